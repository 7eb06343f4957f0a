/*
 * Holds msg and a list of question records. Each record crosses a Parcel as one JSON string and is
 * parsed back, so every field, the nested options map included, survives without per-field parcel
 * code. Other beans reuse the record: MoniTestBean subclasses it and TrainReportBean embeds it.
 */
package com.solterix.three.bar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class QuestionBean {

    private String result;
    private String msg;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    /**
     * Parcelled as its JSON text.
     */
    public static class DataBean implements Parcelable {

        /**
         * Reads the single string that writeToParcel wrote and parses it back with a fresh Gson;
         * the read must match that one write exactly.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), DataBean.class); }

            @Override
            public DataBean[] newArray(int size) { return new DataBean[size]; }
        };

        private long qid;
        private long catid;
        private String catcode;
        private String qcode;
        private int qorder;
        private long createtime;
        private int isnew;
        private int isvalid;
        private String title;
        private String topic;
        private OptionsMapBean optionsMap;
        private String answer;
        private String analysis;
        private int otype;
        private String pic;
        private String voUrl;

        public long getQid() { return qid; }

        public long getCatid() { return catid; }

        public String getCatcode() { return catcode; }

        public String getQcode() { return qcode; }

        public int getQorder() { return qorder; }

        public long getCreatetime() { return createtime; }

        public int getIsnew() { return isnew; }

        public int getIsvalid() { return isvalid; }

        public String getTitle() { return title; }

        public String getTopic() { return topic; }

        public OptionsMapBean getOptionsMap() { return optionsMap; }

        public String getAnswer() { return answer; }

        public String getAnalysis() { return analysis; }

        public int getOtype() { return otype; }

        public String getPic() { return pic; }

        public String getVoUrl() { return voUrl; }

        /**
         * Returns 0 because the parcel holds only text and no file descriptors.
         */
        @Override
        public int describeContents() { return 0; }

        /**
         * Serializes the whole object, nested optionsMap included, through Gson reflection, so a
         * new field needs no change here. The static CREATOR is not written, because Gson skips
         * static fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

        /**
         * Exactly four options, A to D, matched by key name; Gson drops extra keys by default, and
         * a missing option reads as null.
         */
        public static class OptionsMapBean {

            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() { return A; }

            public String getB() { return B; }

            public String getC() { return C; }

            public String getD() { return D; }
        }
    }
}
