/*
 * Request body filled in by callers; only setters exist. Each order item holds setmid and setmno
 * as strings, and the list is stored exactly as passed.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class BuyPostBean {

    private List<OrderItemsBean> orderItems;

    public void setOrderItems(List<OrderItemsBean> orderItems) { this.orderItems = orderItems; }

    public static class OrderItemsBean {

        private String setmid;
        private String setmno;

        public void setSetmid(String setmid) { this.setmid = setmid; }

        public void setSetmno(String setmno) { this.setmno = setmno; }
    }
}
