/*
 * Read-only reply carrying smscode and telephone under data. Both are Strings, so any leading
 * zeros are kept.
 */
package com.solterix.three.bar.bean;

public class CodeBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private String smscode;
        private String telephone;

        public String getSmscode() { return smscode; }

        public String getTelephone() { return telephone; }
    }
}
