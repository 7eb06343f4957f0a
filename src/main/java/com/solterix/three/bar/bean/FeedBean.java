/*
 * Request body filled in by callers: only setters exist, and data wraps the catid and content
 * being sent.
 */
package com.solterix.three.bar.bean;

public class FeedBean {

    private DataBean data;

    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {

        private long catid;
        private String content;

        public void setCatid(long catid) { this.catid = catid; }

        public void setContent(String content) { this.content = content; }
    }
}
