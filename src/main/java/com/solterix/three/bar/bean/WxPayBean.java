/*
 * Holds payment parameters nested under data then wxpaydata. All six are strings, and names such
 * as mch_id and prepay_id keep their underscores so they match input keys by field name.
 */
package com.solterix.three.bar.bean;

public class WxPayBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private WxpaydataBean wxpaydata;

        public WxpaydataBean getWxpaydata() { return wxpaydata; }

        public static class WxpaydataBean {

            private String appid;
            private String mch_id;
            private String prepay_id;
            private String nonce_str;
            /**
             * Kept as a String rather than a long, so the value is carried in the exact text form
             * it arrived in.
             */
            private String timestamp;
            private String sign;

            public String getAppid() { return appid; }

            public String getMch_id() { return mch_id; }

            public String getPrepay_id() { return prepay_id; }

            public String getNonce_str() { return nonce_str; }

            public String getTimestamp() { return timestamp; }

            public String getSign() { return sign; }
        }
    }
}
