/*
 * Read-only reply whose data is a bare string. Unlike the other replies here, it also has a getter
 * for result.
 */
package com.solterix.three.bar.bean;

public class CheckBean {

    private String result;
    private String msg;
    private String data;

    public String getResult() { return result; }

    public String getMsg() { return msg; }

    public String getData() { return data; }
}
