/*
 * An answer whose data is one bare string beside msg.
 */
package com.solterix.three.bar.bean;

public class ShareBean {

    private String result;
    private String msg;
    private String data;

    public String getMsg() { return msg; }

    public String getData() { return data; }
}
