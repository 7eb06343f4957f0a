/*
 * Read-only reply whose data holds a single discount value. It is kept as a String rather than a
 * number, so callers must parse it.
 */
package com.solterix.three.bar.bean;

public class BuyMoneyBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private String discount;

        public String getDiscount() { return discount; }
    }
}
