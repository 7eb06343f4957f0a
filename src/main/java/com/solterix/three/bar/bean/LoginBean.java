/*
 * Read-only reply whose data holds a user, a city and a school.
 */
package com.solterix.three.bar.bean;

public class LoginBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private UserBean user;
        private CityBean city;
        private SchoolBean school;

        public UserBean getUser() { return user; }

        public CityBean getCity() { return city; }

        public SchoolBean getSchool() { return school; }

        /**
         * The user carries identity fields and a token: id and time are longs, and the rest are
         * Strings. None of them has a setter, so they are only read once the reply arrives.
         */
        public static class UserBean {

            private String headImage;
            private long id;
            private String sharecode;
            private String telephone;
            private long time;
            /**
             * token is a plain String with a getter; nothing in this class stores or clears it
             * elsewhere.
             */
            private String token;
            private String ucode;
            private String userName;

            public String getHeadImage() { return headImage; }

            public long getId() { return id; }

            public String getSharecode() { return sharecode; }

            public String getTelephone() { return telephone; }

            public long getTime() { return time; }

            public String getToken() { return token; }

            public String getUcode() { return ucode; }

            public String getUserName() { return userName; }
        }

        public static class CityBean {

            private String name;

            public String getName() { return name; }
        }

        /**
         * Adds no field, so a school is described only by the name it inherits from CityBean.
         */
        public static class SchoolBean extends CityBean {
        }
    }
}
