/*
 * Read-only holder of msg, a result with no getter, and a data block of two double amounts; no
 * setters exist, so fields are filled by name.
 */
package com.solterix.three.bar.bean;

public class MoneyBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private double serviceCharge;
        private double targetAmount;

        public double getServiceCharge() { return serviceCharge; }

        public double getTargetAmount() { return targetAmount; }
    }
}
