/*
 * An answer without data: result and msg, with only msg readable.
 */
package com.solterix.three.bar.bean;

public class RegisterBean {

    private String result;
    private String msg;

    public String getMsg() { return msg; }
}
