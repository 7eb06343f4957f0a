/*
 * Read-only reply exposing only msg; result is held but has no getter.
 */
package com.solterix.three.bar.bean;

public class FeedBackBean {

    private String result;
    private String msg;

    public String getMsg() { return msg; }
}
