/*
 * Converts density-independent values to pixels using the system display metrics rather than an
 * app context. The dp and dip pairs use the same unit and give identical results.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtil {

    private final static Resources systemResources = Resources.getSystem();

    /**
     * 将dp单位的像素值转换为float类型的px值
     *
     * @param dpValue 待转换的dp数值
     * @return 转换后的px数值
     */
    public static float dpToFloat(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,
                systemResources.getDisplayMetrics());
    }

    /**
     * 将dp单位的像素值转换为int类型的px值
     *
     * @param dpValue 待转换的dp数值
     * @return 转换后的px数值
     */
    public static int dpToPx(float dpValue) {
        // The cast truncates: with density 2.75, 1 dp gives 2.75f, which becomes 2.
        return (int)dpToFloat(dpValue);
    }

    /**
     * 将dip单位的像素值转换为float类型的px值
     *
     * @param dipValue 待转换的dip数值
     * @return 转换后的px数值
     */
    public static float dipToFloat(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dipValue,
                systemResources.getDisplayMetrics());
    }

    /**
     * 将dip单位的像素值转换为int类型的px值
     *
     * @param dipValue 待转换的dip数值
     * @return 转换后的px数值
     */
    public static int dipToPx(float dipValue) {
        return (int)dipToFloat(dipValue);
    }
}
