/*
 * Read-only reply whose data wraps an order of type OrderInitBean.DataBean. Any change to that
 * class therefore changes the shape of this reply too.
 */
package com.solterix.three.bar.bean;

public class CashOrderBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private OrderInitBean.DataBean order;

        public OrderInitBean.DataBean getOrder() { return order; }
    }
}
