/*
 * Pairs a pic string with a picError flag, with no logic; the defaults are null and false.
 */
package com.solterix.three.bar.bean;

public class PicBean {

    private String pic;
    private boolean picError;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isPicError() {
        return picError;
    }

    public void setPicError(boolean picError) {
        this.picError = picError;
    }
}
