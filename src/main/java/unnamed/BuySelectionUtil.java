/*
 * Tracks which course groups and courses are checked in a grouped purchase list, along with each
 * group's summed monthly and quarterly prices and its count, and turns the checked courses into an
 * order request serialized with Gson. Every method changes the BuyClassifyBean objects in place.
 * Methods that return a list give a new ArrayList holding those same objects in the same order.
 * setGroupChecked and setChildChecked clear every group except the one acted on, resetSelection
 * clears all groups, and buildOrderPostJson reads the course checks they leave behind.
 */
package unnamed;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.BuyClassifyBean;
import com.solterix.three.bar.bean.BuyPostBean;

import java.util.ArrayList;
import java.util.List;

public class BuySelectionUtil {
    /**
     * Checks or unchecks every course of the group at groupPosition, sets that group's totals, and
     * unchecks every other group. The running sums start once per call, but only the chosen group
     * adds to them, so after its last course they hold that group's full sums. For example,
     * monthly prices 10 and 25 give 35 when checked and 0 when unchecked. All writes sit inside
     * the course loop, so a group with no courses keeps its head check and totals. A groupPosition
     * outside the list unchecks every group that has courses.
     */
    public static List<BuyClassifyBean> setGroupChecked(boolean isChecked, int groupPosition, List<BuyClassifyBean> mGroups) {
        List<BuyClassifyBean> datas = new ArrayList<>();
        double monthMoney = 0.00;
        double quartMoney = 0.00;
        for (int i = 0; i < mGroups.size(); i++) {
            BuyClassifyBean classifyBean = mGroups.get(i);
            List<BuyClassifyBean.CourseInfo> childList = mGroups.get(i).getCourseInfos();
            for (int j = 0; j < childList.size(); j++) {
                if (groupPosition == i) {
                    monthMoney = monthMoney + childList.get(j).getChildMonthSprice();
                    quartMoney = quartMoney + childList.get(j).getChildQuartSprice();
                    classifyBean.setHeadCheck(isChecked);
                    childList.get(j).setChildCheck(isChecked);
                    if (isChecked) {
                        classifyBean.setAllMonthMoney(monthMoney);
                        classifyBean.setAllQuartMoney(quartMoney);
                    } else {
                        classifyBean.setAllMonthMoney(0.00);
                        classifyBean.setAllQuartMoney(0.00);
                    }
                } else {
                    classifyBean.setAllMonthMoney(0.00);
                    classifyBean.setAllQuartMoney(0.00);
                    classifyBean.setHeadCheck(false);
                    childList.get(j).setChildCheck(false);
                }
            }
            datas.add(classifyBean);
        }
        return datas;
    }

    /**
     * Sets one course's check, then recomputes its group. The totals sum the prices of all checked
     * courses, and the head check is true only when no course is unchecked, which also holds for a
     * group with no courses. For example, with courses at 10 and 20 a month and the first already
     * checked, checking the second gives 30 and a checked head. Totals are written only when
     * getIsvalid() returns 1; otherwise the previous totals stay. Every other group has its prices
     * and totals zeroed, its count reset to 1 and all checks cleared.
     */
    public static List<BuyClassifyBean> setChildChecked(boolean isChecked, int groupPosition, int childPosition, List<BuyClassifyBean> mGroups) {
        List<BuyClassifyBean> datas = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            BuyClassifyBean classifyBean = mGroups.get(i);
            List<BuyClassifyBean.CourseInfo> childList = mGroups.get(i).getCourseInfos();
            if (groupPosition == i) {
                boolean isEqualChildCheck = true;
                double monthMoney = 0.00;
                double quartMoney = 0.00;
                for (int j = 0; j < childList.size(); j++) {
                    BuyClassifyBean.CourseInfo child = childList.get(j);
                    if (childPosition == j) {
                        child.setChildCheck(isChecked);
                    }
                    if (child.isChildCheck()) {
                        monthMoney = monthMoney + child.getChildMonthSprice();
                        quartMoney = quartMoney + child.getChildQuartSprice();
                    } else {
                        isEqualChildCheck = false;
                    }
                }
                classifyBean.setHeadCheck(isEqualChildCheck);
                if (classifyBean.getIsvalid() == 1) {
                    classifyBean.setAllMonthMoney(monthMoney);
                    classifyBean.setAllQuartMoney(quartMoney);
                }
            } else {
                classifyBean.setAllMonthPrice(0.00);
                classifyBean.setAllQuartPrice(0.00);
                classifyBean.setAllMonthMoney(0.00);
                classifyBean.setAllQuartMoney(0.00);
                classifyBean.setCountHead(1);
                classifyBean.setHeadCheck(false);
                for (int j = 0; j < childList.size(); j++) {
                    childList.get(j).setChildCheck(false);
                }
            }
            datas.add(classifyBean);
        }
        return datas;
    }

    /**
     * Sets the count of the group at groupPosition only; a position outside the list changes no
     * count.
     */
    public static List<BuyClassifyBean> setGroupCount(int groupPosition, int count, List<BuyClassifyBean> mGroups) {
        List<BuyClassifyBean> datas = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            BuyClassifyBean classifyBean = mGroups.get(i);
            if (groupPosition == i) {
                classifyBean.setCountHead(count);
            }
            datas.add(classifyBean);
        }
        return datas;
    }

    /**
     * Returns every group to its start state: zero prices and totals, count 1, and no head or
     * course checks.
     */
    public static void resetSelection(List<BuyClassifyBean> mGroups) {
        for (int i = 0; i < mGroups.size(); i++) {
            mGroups.get(i).setAllMonthMoney(0.00);
            mGroups.get(i).setAllQuartMoney(0.00);
            mGroups.get(i).setAllMonthPrice(0.00);
            mGroups.get(i).setAllQuartPrice(0.00);
            mGroups.get(i).setCountHead(1);
            mGroups.get(i).setHeadCheck(false);
            for (int j = 0; j < mGroups.get(i).getCourseInfos().size(); j++) {
                mGroups.get(i).getCourseInfos().get(j).setChildCheck(false);
            }
        }
    }

    /**
     * Adds one order item per checked course, in group order and then course order, each carrying
     * setmno as text and the plan id chosen by priceType. For a priceType other than 0 or 1, this
     * method sets only setmno on the item. With no checked course the order list is empty but is
     * still serialized.
     */
    public static String buildOrderPostJson(int priceType, int setmno, List<BuyClassifyBean> mGroups) {
        BuyPostBean postBean = new BuyPostBean();
        List<BuyPostBean.OrderItemsBean> orderItems = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            BuyClassifyBean classifyBean = mGroups.get(i);
            for (int j = 0; j < classifyBean.getCourseInfos().size(); j++) {
                BuyClassifyBean.CourseInfo singleBean = classifyBean.getCourseInfos().get(j);
                if (singleBean.isChildCheck()) {
                    BuyPostBean.OrderItemsBean itemsBean = new BuyPostBean.OrderItemsBean();
                    // 0 selects the quarterly plan, 1 the monthly one
                    switch (priceType) {
                        case 0:
                            itemsBean.setSetmid("" + singleBean.getQuartChildId());
                            break;
                        case 1:
                            itemsBean.setSetmid("" + singleBean.getMonthChildId());
                            break;
                        default:
                            break;
                    }
                    itemsBean.setSetmno("" + setmno);
                    orderItems.add(itemsBean);
                }
            }
        }
        postBean.setOrderItems(orderItems);
        return new Gson().toJson(postBean);
    }

    /**
     * Checks exactly the courses in any group whose catid equals childCatId and unchecks all
     * others; head checks and totals are not recomputed here.
     */
    public static List<BuyClassifyBean> selectByCatId(long childCatId, List<BuyClassifyBean> mGroups) {
        List<BuyClassifyBean> datas = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            BuyClassifyBean classifyBean = mGroups.get(i);
            List<BuyClassifyBean.CourseInfo> childList = mGroups.get(i).getCourseInfos();
            for (int j = 0; j < childList.size(); j++) {
                BuyClassifyBean.CourseInfo child = childList.get(j);
                if (childCatId == child.getChildCatid()) {
                    child.setChildCheck(true);
                } else {
                    child.setChildCheck(false);
                }
            }
            datas.add(classifyBean);
        }
        return datas;
    }

    /**
     * Counts the checked courses of one group, giving 0 when none are checked or the group has no
     * courses.
     */
    public static int countCheckedChildren(BuyClassifyBean classifyBean) {
        int countChild = 0;
        for (int i = 0; i < classifyBean.getCourseInfos().size(); i++) {
            BuyClassifyBean.CourseInfo child = classifyBean.getCourseInfos().get(i);
            if (child.isChildCheck()) {
                countChild += 1;
            }
        }
        return countChild;
    }
}
