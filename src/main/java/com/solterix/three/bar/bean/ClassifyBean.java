/*
 * Read-only reply holding a category tree in four lists, CAT_1 to CAT_4. Every class is
 * Serializable, so a whole reply or a single entry can be handed to openActivity as its
 * Serializable extra.
 */
package com.solterix.three.bar.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean implements Serializable {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {

        private List<CAT1Bean> CAT_1;
        private List<CAT2Bean> CAT_2;
        private List<CAT3Bean> CAT_3;
        private List<CAT4Bean> CAT_4;

        public List<CAT1Bean> getCAT_1() { return CAT_1; }

        public List<CAT2Bean> getCAT_2() { return CAT_2; }

        public List<CAT3Bean> getCAT_3() { return CAT_3; }

        public List<CAT4Bean> getCAT_4() { return CAT_4; }

        /**
         * Each deeper level extends the one above and inherits Serializable from here. A CAT4Bean
         * therefore also answers getCid, getCname, getCcode, getParentCode, getParentId and
         * getIsfree.
         */
        public static class CAT1Bean implements Serializable {

            private long cid;
            private String cname;
            private String ccode;

            public long getCid() { return cid; }

            public String getCname() { return cname; }

            public String getCcode() { return ccode; }
        }

        /**
         * parentCode is a String code, while CAT3Bean adds a numeric parentId; an entry at level 3
         * or deeper carries both.
         */
        public static class CAT2Bean extends CAT1Bean {

            private String parentCode;

            public String getParentCode() { return parentCode; }
        }

        public static class CAT3Bean extends CAT2Bean {

            private long parentId;
            private int isfree;

            public long getParentId() { return parentId; }

            public int getIsfree() { return isfree; }
        }

        public static class CAT4Bean extends CAT3Bean {

            private int questionNum;

            public int getQuestionNum() { return questionNum; }

            /**
             * This is the only setter in the tree, so questionNum is the one value callers can
             * change after the reply is read.
             */
            public void setQuestionNum(int questionNum) { this.questionNum = questionNum; }
        }
    }
}
