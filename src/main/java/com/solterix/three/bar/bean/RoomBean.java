/*
 * Holds msg and one id-and-name record, the same DataBean type that SchoolBean lists.
 */
package com.solterix.three.bar.bean;

public class RoomBean {

    private String result;
    private String msg;
    private SchoolBean.DataBean data;

    public String getMsg() { return msg; }

    public SchoolBean.DataBean getData() { return data; }
}
