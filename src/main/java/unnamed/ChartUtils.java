/*
 * Turns stored exam reports into score and day lists and hands them to the chart. The label is one
 * static field shared by all callers, so setLabel must run before showChart for the chart to carry
 * the right description.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.solterix.three.bar.bean.DBReportBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/** Draws the score line of ReportActivity. */
public final class ChartUtils {
    private static String label = "";

    private ChartUtils() {
    }

    /** Name of the y values; the chart carries it as its content description. */
    public static void setLabel(String name) {
        label = name;
    }

    /** cj holds the score and time the start of the exam (yyyy-MM-dd  HH:mm:ss). */
    public static ScoreChartData buildData(List<DBReportBean> reports) throws ParseException {
        // Each point's label keeps only month and day, so reports from different years on the same
        // day get the same label.
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        ScoreChartData data = new ScoreChartData();
        for (DBReportBean report : reports) {
            // Points follow the order of the list, and a cj that is not a number throws
            // NumberFormatException, which is not caught here.
            data.add(Float.parseFloat(report.getCj()), day.format(stored.parse(report.getTime())));
        }
        return data;
    }

    /** A null data (the records could not be read) leaves the chart empty. */
    public static void showChart(LineChart chart, ScoreChartData data, Context context) {
        if (data != null) {
            chart.setData(data.getScores(), data.getDays());
        }
        chart.setContentDescription(label);
    }
}
