/*
 * Holds one head chapter for purchase, together with the CourseInfo child entries under it. Each
 * level carries ids, names, isvalid flags, month and quarter prices, month and quarter ids, check
 * flags and counts. Nothing is computed here: every value, including the all* totals and both
 * counts, is whatever a caller last set. Changing a check flag updates no count or total. toString
 * prints every field, and through the list it prints each CourseInfo.
 */
package com.solterix.three.bar.bean;

import java.util.List;

/**
 * 购买大章节排序
 */
public class BuyClassifyBean {

    private long headCatid;                                 //大章id
    private String headName;
    private int isvalid;                                    //如果为1(小于等于0，代表已经购买)
    /**
     * Stored as a plain double, so prices such as 0.1 are held as binary fractions. No summing of
     * these prices into the all* fields is done in this class.
     */
    private double monthSprice;
    private double quartSprice;

    private long monthId;                                   //该大章monthid
    private long quartId;                                   //该大章quartId
    private boolean isHeadCheck;                            //大章是否选中
    /**
     * These totals are not derived from courseInfos. getAllMonthMoney returns exactly the last
     * value passed to setAllMonthMoney, or 0.0 if the setter never ran.
     */
    private double allMonthMoney;
    private double allQuartMoney;

    private double allMonthPrice;
    private double allQuartPrice;
    /**
     * Starts at 1, not 0, so a new bean reports a count of 1 before any setter runs. setHeadCheck
     * leaves this count unchanged.
     */
    private int countHead = 1;                              //大章选中的个数
    /**
     * Defaults to 0 and changes only through setType. Nothing here checks that the value is 0 or
     * 1.
     */
    private int type=0;//是否全选                                  //1、全选
    /**
     * Null until setCourseInfos runs, and toString then prints courseInfos=null. The getter
     * returns the same list object, so edits made through it change this bean.
     */
    private List<CourseInfo> courseInfos;                   //当前大章下小章


    public long getHeadCatid() {
        return headCatid;
    }

    public void setHeadCatid(long headCatid) {
        this.headCatid = headCatid;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public double getMonthSprice() {
        return monthSprice;
    }

    public void setMonthSprice(double monthSprice) {
        this.monthSprice = monthSprice;
    }

    public double getQuartSprice() {
        return quartSprice;
    }

    public void setQuartSprice(double quartSprice) {
        this.quartSprice = quartSprice;
    }

    public long getMonthId() {
        return monthId;
    }

    public void setMonthId(long monthId) {
        this.monthId = monthId;
    }

    public long getQuartId() {
        return quartId;
    }

    public void setQuartId(long quartId) {
        this.quartId = quartId;
    }

    /**
     * The accessor pair follows the JavaBeans boolean pattern. Accessor-based tools therefore see
     * a property named headCheck, while the field itself is isHeadCheck.
     */
    public boolean isHeadCheck() {
        return isHeadCheck;
    }

    public void setHeadCheck(boolean headCheck) {
        isHeadCheck = headCheck;
    }

    public double getAllMonthMoney() {
        return allMonthMoney;
    }

    public void setAllMonthMoney(double allMonthMoney) {
        this.allMonthMoney = allMonthMoney;
    }

    public double getAllQuartMoney() {
        return allQuartMoney;
    }

    public void setAllQuartMoney(double allQuartMoney) {
        this.allQuartMoney = allQuartMoney;
    }

    public double getAllMonthPrice() {
        return allMonthPrice;
    }

    public void setAllMonthPrice(double allMonthPrice) {
        this.allMonthPrice = allMonthPrice;
    }

    public double getAllQuartPrice() {
        return allQuartPrice;
    }

    public void setAllQuartPrice(double allQuartPrice) {
        this.allQuartPrice = allQuartPrice;
    }

    public int getCountHead() {
        return countHead;
    }

    public void setCountHead(int countHead) {
        this.countHead = countHead;
    }

    public List<CourseInfo> getCourseInfos() {
        return courseInfos;
    }

    public void setCourseInfos(List<CourseInfo> courseInfos) {
        this.courseInfos = courseInfos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists the fields in declaration order, except that courseInfos comes before type. Only
     * headName is wrapped in single quotes, so a null name prints as 'null'.
     */
    @Override
	public String toString() {
		return "BuyClassifyBean{" +
				"headCatid=" + headCatid +
				", headName='" + headName + '\'' +
				", isvalid=" + isvalid +
				", monthSprice=" + monthSprice +
				", quartSprice=" + quartSprice +
				", monthId=" + monthId +
				", quartId=" + quartId +
				", isHeadCheck=" + isHeadCheck +
				", allMonthMoney=" + allMonthMoney +
				", allQuartMoney=" + allQuartMoney +
				", allMonthPrice=" + allMonthPrice +
				", allQuartPrice=" + allQuartPrice +
				", countHead=" + countHead +
				", courseInfos=" + courseInfos +
				", type=" + type +
				'}';
	}

	/**
	 * A static nested class, so instances are created without a BuyClassifyBean. It holds no
	 * reference back to its head; the link exists only through the head's courseInfos list.
	 */
	public static class CourseInfo {

        private long childCatid;                                //当前小章id
        private String childName;                               //当前小章name
        private int isvalid;                                    //如果为1(小于等于0),代表已经购买
        private double childMonthSprice;                        //当前小章月度原价
        private double childQuartSprice;                        //当前小章季度原价

        private long monthChildId;                              //月度childId
        private long quartChildId;                              //季度childId
        private boolean isChildCheck;                           //当前小章是否选中
        /**
         * Stored on each child even though it counts across the whole head. setChildCheck does not
         * adjust it, and nothing here keeps it in step with the isChildCheck flags of sibling
         * entries.
         */
        private int countChild;                                 //当前大章下小章选中的个数

        public long getChildCatid() {
            return childCatid;
        }

        public void setChildCatid(long childCatid) {
            this.childCatid = childCatid;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public double getChildMonthSprice() {
            return childMonthSprice;
        }

        public void setChildMonthSprice(double childMonthSprice) {
            this.childMonthSprice = childMonthSprice;
        }

        public double getChildQuartSprice() {
            return childQuartSprice;
        }

        public void setChildQuartSprice(double childQuartSprice) {
            this.childQuartSprice = childQuartSprice;
        }

        public long getMonthChildId() {
            return monthChildId;
        }

        public void setMonthChildId(long monthChildId) {
            this.monthChildId = monthChildId;
        }

        public long getQuartChildId() {
            return quartChildId;
        }

        public void setQuartChildId(long quartChildId) {
            this.quartChildId = quartChildId;
        }

        public boolean isChildCheck() {
            return isChildCheck;
        }

        public void setChildCheck(boolean childCheck) {
            isChildCheck = childCheck;
        }

        public int getCountChild() {
            return countChild;
        }

        public void setCountChild(int countChild) {
            this.countChild = countChild;
        }

		/**
		 * Prints all nine fields in declaration order and quotes childName, so a null name appears
		 * as 'null'.
		 */
		@Override
		public String toString() {
			return "CourseInfo{" +
					"childCatid=" + childCatid +
					", childName='" + childName + '\'' +
					", isvalid=" + isvalid +
					", childMonthSprice=" + childMonthSprice +
					", childQuartSprice=" + childQuartSprice +
					", monthChildId=" + monthChildId +
					", quartChildId=" + quartChildId +
					", isChildCheck=" + isChildCheck +
					", countChild=" + countChild +
					'}';
		}
	}

}
