/*
 * Holds msg and a list of code and description string pairs, kept in input order; result is stored
 * without a getter.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class NationCodeBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String code;
        private String desc;

        public String getCode() { return code; }

        public String getDesc() { return desc; }
    }
}
