/*
 * Read-only reply that sorts coupons under data into four lists, cc0 to cc3. Each entry has an id,
 * a long endtime and a nested couponCash with an amount and a name.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class CashCouponBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<Cc0Bean> cc0;
        private List<Cc1Bean> cc1;
        private List<Cc2Bean> cc2;
        private List<Cc3Bean> cc3;

        public List<Cc0Bean> getCc0() { return cc0; }

        public List<Cc1Bean> getCc1() { return cc1; }

        public List<Cc2Bean> getCc2() { return cc2; }

        public List<Cc3Bean> getCc3() { return cc3; }

        public static class Cc0Bean {

            private long id;
            private long endtime;
            private CouponCashBean couponCash;

            public long getId() { return id; }

            public long getEndtime() { return endtime; }

            public CouponCashBean getCouponCash() { return couponCash; }
        }

        /**
         * Cc1Bean, Cc2Bean and Cc3Bean add no fields, so all four lists share one shape; the
         * subclasses only give each list its own element type.
         */
        public static class Cc1Bean extends Cc0Bean {
        }

        public static class Cc2Bean extends Cc0Bean {
        }

        public static class Cc3Bean extends Cc0Bean {
        }

        public static class CouponCashBean {

            /**
             * amount is an int, so it holds only whole values.
             */
            private int amount;
            private String name;

            public int getAmount() { return amount; }

            public String getName() { return name; }
        }
    }
}
