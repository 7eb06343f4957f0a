/*
 * Holds msg and a list of entries, each four strings read as given: name, qq, key and pic; result
 * is stored without a getter.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class QQGroupBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String name;
        private String qq;
        private String key;
        private String pic;

        public String getName() { return name; }

        public String getQq() { return qq; }

        public String getKey() { return key; }

        public String getPic() { return pic; }
    }
}
