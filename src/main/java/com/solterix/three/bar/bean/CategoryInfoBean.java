/*
 * Read-only reply describing one category under data: a numeric cid, its cname, and a cversion
 * held as a String rather than a number.
 */
package com.solterix.three.bar.bean;

public class CategoryInfoBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private long cid;
        private String cname;
        private String cversion;

        public long getCid() { return cid; }

        public String getCname() { return cname; }

        public String getCversion() { return cversion; }
    }
}
