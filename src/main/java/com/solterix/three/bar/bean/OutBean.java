/*
 * Holds only result and msg, and only msg is readable.
 */
package com.solterix.three.bar.bean;

public class OutBean {

    private String result;
    private String msg;

    public String getMsg() { return msg; }
}
