/*
 * Holds msg and a list of score entries, each with two long times, createtime and ctime, and a
 * double score.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class ReportBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private long createtime;
        private long ctime;
        private double score;

        public long getCreatetime() { return createtime; }

        public long getCtime() { return ctime; }

        public double getScore() { return score; }
    }
}
