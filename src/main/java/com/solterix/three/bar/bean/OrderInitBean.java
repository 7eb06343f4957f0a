/*
 * Holds one order record under data. MyOrderBean lists this same record type, amounts are doubles,
 * createtime is a long, and paystatus is an int code.
 */
package com.solterix.three.bar.bean;

import java.io.Serializable;

public class OrderInitBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    /**
     * Serializable, so a record can be written whole with Java serialization; with no
     * serialVersionUID declared, the id is computed from the class shape, so adding or removing a
     * field changes it.
     */
    public static class DataBean implements Serializable {

        private long id;
        private String ocode;
        private String title;
        private double oamount;
        private double total;
        private int paystatus;
        private long createtime;

        public long getId() { return id; }

        public String getOcode() { return ocode; }

        public String getTitle() { return title; }

        public double getOamount() { return oamount; }

        public double getTotal() { return total; }

        public int getPaystatus() { return paystatus; }

        public long getCreatetime() { return createtime; }
    }
}
