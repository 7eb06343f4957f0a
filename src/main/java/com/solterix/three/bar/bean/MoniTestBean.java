/*
 * Holds an answer whose data carries an id and a list of questions, each shaped like
 * QuestionBean's items. Only msg and data have getters; result is stored but never exposed.
 */
package com.solterix.three.bar.bean;

import android.os.Parcel;

import com.google.gson.Gson;

import java.util.List;

public class MoniTestBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private long id;
        private List<QuestionsBean> questions;

        public long getId() { return id; }

        public List<QuestionsBean> getQuestions() { return questions; }

        /**
         * A question of the same shape as QuestionBean's.
         */
        public static class QuestionsBean extends QuestionBean.DataBean {

            /**
             * Own CREATOR, so a parcel read back builds a QuestionsBean: without it, lookup would
             * find the inherited DataBean.CREATOR and build the parent type. It parses the JSON
             * text that the inherited writeToParcel writes.
             */
            public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
                @Override
                public QuestionsBean createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), QuestionsBean.class); }

                @Override
                public QuestionsBean[] newArray(int size) { return new QuestionsBean[size]; }
            };
        }
    }
}
