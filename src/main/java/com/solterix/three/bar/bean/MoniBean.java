/*
 * Wraps a result string, a msg string and one DataBean that describes an exam setup. The DataBean
 * holds counts and double values for the choice, trueFalse and related kinds, along with totalNum,
 * aggregateScore, pass, examtime, eorder, timestamps and a list of strategy items. Neither class
 * has logic. Every field starts at 0, 0.0 or null and changes only through its setter, so a field
 * that was never set cannot be told apart from one set to zero.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class MoniBean {

    /**
     * Null until setData runs, so a chain such as getData().getTitle() throws NullPointerException
     * on a bean whose data was never set.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as a String, so callers compare it with equals rather than as a number or a boolean.
     */
    private String result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be built and passed around without a MoniBean.
     */
    public static class DataBean {

        /**
         * Counts, ids and times are primitive long, and the per-kind values are double. Neither
         * type can hold null, so an absent value reads as 0 or 0.0.
         */
        private long aggregateScore;
        private String catcode;
        private long catid;
        private long choiceNum;
        private double choiceValue;
        private String code;
        private long createtime;
        private long eorder;
        private long examtime;
        private long id;
        /**
         * A long here, unlike the int isvalid in BuyClassifyBean. Comparing the two widens the int
         * to long.
         */
        private long isvalid;
        private long pass;
        private long relatedNum;
        private double relatedValue;
        private String remark;
        private String title;
        private long totalNum;
        private long trueFalseNum;
        private double trueFalseValue;
        private long updatetime;
        /**
         * Has a wildcard element type, so elements come back as Object and the reader must cast
         * them. No element other than null can be added through this reference.
         */
        private List<?> examStrategyItems;

        public long getAggregateScore() {
            return aggregateScore;
        }

        public void setAggregateScore(long aggregateScore) {
            this.aggregateScore = aggregateScore;
        }

        public String getCatcode() {
            return catcode;
        }

        public void setCatcode(String catcode) {
            this.catcode = catcode;
        }

        public long getCatid() {
            return catid;
        }

        public void setCatid(long catid) {
            this.catid = catid;
        }

        public long getChoiceNum() {
            return choiceNum;
        }

        public void setChoiceNum(long choiceNum) {
            this.choiceNum = choiceNum;
        }

        public double getChoiceValue() {
            return choiceValue;
        }

        public void setChoiceValue(double choiceValue) {
            this.choiceValue = choiceValue;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getEorder() {
            return eorder;
        }

        public void setEorder(long eorder) {
            this.eorder = eorder;
        }

        public long getExamtime() {
            return examtime;
        }

        public void setExamtime(long examtime) {
            this.examtime = examtime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(long isvalid) {
            this.isvalid = isvalid;
        }

        public long getPass() {
            return pass;
        }

        public void setPass(long pass) {
            this.pass = pass;
        }

        public long getRelatedNum() {
            return relatedNum;
        }

        public void setRelatedNum(long relatedNum) {
            this.relatedNum = relatedNum;
        }

        public double getRelatedValue() {
            return relatedValue;
        }

        public void setRelatedValue(double relatedValue) {
            this.relatedValue = relatedValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

        public long getTrueFalseNum() {
            return trueFalseNum;
        }

        public void setTrueFalseNum(long trueFalseNum) {
            this.trueFalseNum = trueFalseNum;
        }

        public double getTrueFalseValue() {
            return trueFalseValue;
        }

        public void setTrueFalseValue(double trueFalseValue) {
            this.trueFalseValue = trueFalseValue;
        }

        public long getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(long updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Returns the stored list itself, or null if the setter never ran.
         */
        public List<?> getExamStrategyItems() {
            return examStrategyItems;
        }

        /**
         * Accepts a List of any element type, since the field's element type is a wildcard.
         */
        public void setExamStrategyItems(List<?> examStrategyItems) {
            this.examStrategyItems = examStrategyItems;
        }
    }
}
