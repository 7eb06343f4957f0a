/*
 * Holds msg and a list of id-and-name records; RoomBean reuses this DataBean for a single record,
 * and WorkerBean extends it unchanged.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class SchoolBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private long id;
        private String name;

        public long getId() { return id; }

        public String getName() { return name; }
    }
}
