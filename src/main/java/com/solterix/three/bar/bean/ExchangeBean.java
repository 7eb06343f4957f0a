/*
 * Read-only reply with two coupon lists under data, cc0 and cc2. Each entry has an id, a long
 * endtime and a nested coupon.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class ExchangeBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<Cc0Bean> cc0;
        private List<Cc2Bean> cc2;

        public List<Cc0Bean> getCc0() { return cc0; }

        public List<Cc2Bean> getCc2() { return cc2; }

        public static class Cc0Bean {

            private long id;
            private long endtime;
            private CouponBean coupon;

            public long getId() { return id; }

            public long getEndtime() { return endtime; }

            public CouponBean getCoupon() { return coupon; }
        }

        /**
         * Adds no fields, so both lists share one entry shape.
         */
        public static class Cc2Bean extends Cc0Bean {
        }

        public static class CouponBean {

            /**
             * This coupon carries an int num, whereas CashCouponBean's couponCash carries an int
             * amount.
             */
            private int num;
            private String name;

            public int getNum() { return num; }

            public String getName() { return name; }
        }
    }
}
