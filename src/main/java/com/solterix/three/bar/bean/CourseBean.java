/*
 * Read-only reply that splits courses under data into notexpired and expire lists. Each entry
 * holds a name with starttime and endtime as longs.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class CourseBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<NotexpiredBean> notexpired;
        private List<ExpireBean> expire;

        public List<NotexpiredBean> getNotexpired() { return notexpired; }

        public List<ExpireBean> getExpire() { return expire; }

        public static class ExpireBean {

            private String name;
            private long starttime;
            private long endtime;

            public String getName() { return name; }

            public long getStarttime() { return starttime; }

            public long getEndtime() { return endtime; }
        }

        /**
         * A not-expired entry adds catid to the expired shape, so only entries from the notexpired
         * list carry a category id.
         */
        public static class NotexpiredBean extends ExpireBean {

            private long catid;

            public long getCatid() { return catid; }
        }
    }
}
