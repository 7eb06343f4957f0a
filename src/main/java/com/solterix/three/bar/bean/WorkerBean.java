/*
 * Holds msg and a list whose DataBean adds nothing to SchoolBean's id and name; it is its own type
 * only to keep the lists apart.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class WorkerBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean extends SchoolBean.DataBean {
    }
}
