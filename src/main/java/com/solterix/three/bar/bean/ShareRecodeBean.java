/*
 * Holds two lists under data. Share items each pair a sharetype code with a count. Unpaid entries
 * each pair an inviting user of HomeBean's user type with an int ispayment. Either list stays null
 * when absent.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class ShareRecodeBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ShareItemsBean> shareItems;
        private List<SaNotPaysBean> saNotPays;

        public List<ShareItemsBean> getShareItems() { return shareItems; }

        public List<SaNotPaysBean> getSaNotPays() { return saNotPays; }

        public static class ShareItemsBean {

            private int sharetype;
            private int num;

            public int getSharetype() { return sharetype; }

            public int getNum() { return num; }
        }

        /**
         * Reuses HomeBean.DataBean.UserBean, so any change to that user type also changes what
         * this entry parses.
         */
        public static class SaNotPaysBean {

            private HomeBean.DataBean.UserBean invitationUser;
            private int ispayment;

            public HomeBean.DataBean.UserBean getInvitationUser() { return invitationUser; }

            public int getIspayment() { return ispayment; }
        }
    }
}
