/*
 * Read-only reply whose data is a list of banner entries. Each entry has pic, title, an int type,
 * cotent, a long updatetime and url.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class ImageBanner {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String pic;
        private String title;
        private int type;
        /**
         * Spelled cotent in both the field and the getter, so callers must use getCotent.
         */
        private String cotent;
        private long updatetime;
        private String url;

        public String getPic() { return pic; }

        public String getTitle() { return title; }

        public int getType() { return type; }

        public String getCotent() { return cotent; }

        public long getUpdatetime() { return updatetime; }

        public String getUrl() { return url; }
    }
}
