/*
 * Read-only reply whose data holds a list of messages, a list of honors and one category.
 * HonorsBean is shared with HonorBean, whose DataBean extends it, so any field added here also
 * appears in that reply.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class HomeBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<MessagesBean> messages;
        private List<HonorsBean> honors;
        private CategoryBean category;

        public List<MessagesBean> getMessages() { return messages; }

        public List<HonorsBean> getHonors() { return honors; }

        public CategoryBean getCategory() { return category; }

        public static class MessagesBean {

            private String title;
            private String img;
            private String content;
            private long createtime;

            public String getTitle() { return title; }

            public String getImg() { return img; }

            public String getContent() { return content; }

            public long getCreatetime() { return createtime; }
        }

        /**
         * Each honor pairs a nested user with a double score.
         */
        public static class HonorsBean {

            private UserBean user;
            private double score;

            public UserBean getUser() { return user; }

            public double getScore() { return score; }
        }

        /**
         * Also reached from HonorBean.DataBean through HonorsBean, so a change here alters both
         * replies.
         */
        public static class UserBean {

            private String userName;
            private String headImage;

            public String getUserName() { return userName; }

            public String getHeadImage() { return headImage; }
        }

        /**
         * A category here also carries describe, questionNum and updateTime, which ClassifyBean's
         * entries lack. Its parentId is a number, like CAT3Bean's.
         */
        public static class CategoryBean {

            private long cid;
            private String cname;
            private long parentId;
            private String describe;
            /**
             * This questionNum has no setter, unlike the one on CAT4Bean, which callers can
             * change.
             */
            private int questionNum;
            private long updateTime;

            public long getCid() { return cid; }

            public String getCname() { return cname; }

            public long getParentId() { return parentId; }

            public String getDescribe() { return describe; }

            public int getQuestionNum() { return questionNum; }

            public long getUpdateTime() { return updateTime; }
        }
    }
}
