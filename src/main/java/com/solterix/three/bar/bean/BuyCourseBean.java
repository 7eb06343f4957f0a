/*
 * Read-only reply that lists purchasable entries under data in two lists, months and weeks.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class BuyCourseBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<MonthsBean> months;
        private List<WeeksBean> weeks;

        public List<MonthsBean> getMonths() { return months; }

        public List<WeeksBean> getWeeks() { return weeks; }

        public static class WeeksBean {

            private long id;
            private long catid;
            private double sprice;

            public long getId() { return id; }

            public long getCatid() { return catid; }

            public double getSprice() { return sprice; }
        }

        /**
         * A month entry carries everything a week entry has (id, catid and sprice) plus name and
         * isvalid. Code that reads only the shared getters can therefore handle both lists alike.
         */
        public static class MonthsBean extends WeeksBean {

            private String name;
            private int isvalid;

            public String getName() { return name; }

            public int getIsvalid() { return isvalid; }
        }
    }
}
