/*
 * Holds four lists under data, keyed by upper-case names. Three lists hold bare qid and catid
 * pairs. The training list holds an opt string, an int status and a full QuestionBean record, so a
 * question read here can be parcelled like any other.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class TrainReportBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Gson matches fields by name, so these upper-case names must stay spelled exactly as the
         * input keys; renaming one leaves its list null.
         */
        private List<KEYUNCERBean> KEY_UNCER;
        private List<KEYTRAININGITEMBean> KEY_TRAINING_ITEM;
        private List<KEYFAVORITEBean> KEY_FAVORITE;
        private List<KEYWRONGBean> KEY_WRONG;

        public List<KEYUNCERBean> getKEY_UNCER() { return KEY_UNCER; }

        public List<KEYTRAININGITEMBean> getKEY_TRAINING_ITEM() { return KEY_TRAINING_ITEM; }

        public List<KEYFAVORITEBean> getKEY_FAVORITE() { return KEY_FAVORITE; }

        public List<KEYWRONGBean> getKEY_WRONG() { return KEY_WRONG; }

        /**
         * KEYUNCERBean, KEYFAVORITEBean and KEYWRONGBean have the same two fields but are separate
         * types, so a list of one cannot be passed where another is expected.
         */
        public static class KEYUNCERBean {

            private long qid;
            private long catid;

            public long getQid() { return qid; }

            public long getCatid() { return catid; }
        }

        public static class KEYFAVORITEBean {

            private long qid;
            private long catid;

            public long getQid() { return qid; }

            public long getCatid() { return catid; }
        }

        public static class KEYWRONGBean {

            private long qid;
            private long catid;

            public long getQid() { return qid; }

            public long getCatid() { return catid; }
        }

        /**
         * Embeds the full QuestionBean.DataBean rather than ids, so each item carries its
         * question's text, options and answer with it.
         */
        public static class KEYTRAININGITEMBean {

            private String opt;
            private int status;
            private QuestionBean.DataBean question;

            public String getOpt() { return opt; }

            public int getStatus() { return status; }

            public QuestionBean.DataBean getQuestion() { return question; }
        }
    }
}
