/*
 * Holds one note and a list of other notes under data. Each other note extends the single note's
 * id and content with a HomeBean user, a createtime and a goodnum, so code that reads only id or
 * content handles both alike.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class NoteBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private NotesBean notes;
        private List<OtherNtsBean> otherNts;

        public NotesBean getNotes() { return notes; }

        public List<OtherNtsBean> getOtherNts() { return otherNts; }

        public static class NotesBean {

            private long id;
            private String content;

            public long getId() { return id; }

            public String getContent() { return content; }
        }

        /**
         * Inherits id and content from NotesBean, so any list item can be passed wherever a
         * NotesBean is expected.
         */
        public static class OtherNtsBean extends NotesBean {

            private HomeBean.DataBean.UserBean ngUserModel;
            private long createtime;
            private int goodnum;

            public HomeBean.DataBean.UserBean getNgUserModel() { return ngUserModel; }

            public long getCreatetime() { return createtime; }

            public int getGoodnum() { return goodnum; }
        }
    }
}
