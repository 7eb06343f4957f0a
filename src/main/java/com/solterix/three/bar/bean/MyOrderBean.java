/*
 * Holds msg and a list of orders, each an OrderInitBean.DataBean, so order fields are defined once
 * for both answers.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class MyOrderBean {

    private String result;
    private String msg;
    private List<OrderInitBean.DataBean> data;

    public String getMsg() { return msg; }

    public List<OrderInitBean.DataBean> getData() { return data; }
}
