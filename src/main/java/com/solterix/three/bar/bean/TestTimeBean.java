/*
 * Holds msg and a list of entries. Each entry has its own id, a catid, a placeId with a placeName,
 * a long endtime, and a category object whose parents nest.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class TestTimeBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private long id;
        private long catid;
        private long placeId;
        private String placeName;
        private long endtime;
        private CategoryBean category;

        public long getId() { return id; }

        public long getCatid() { return catid; }

        public long getPlaceId() { return placeId; }

        public String getPlaceName() { return placeName; }

        public long getEndtime() { return endtime; }

        public CategoryBean getCategory() { return category; }

        /**
         * Each category points to a parent of the same type, forming a chain that ends at a null
         * parentCategory; code that walks up the chain must stop there.
         */
        public static class CategoryBean {

            private String cname;
            private CategoryBean parentCategory;

            public String getCname() { return cname; }

            public CategoryBean getParentCategory() { return parentCategory; }
        }
    }
}
