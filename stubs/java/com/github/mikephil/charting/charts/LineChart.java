// Stand-in for MPAndroidChart's LineChart: draws one line of values over labelled x points, with a description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View with no touch handling, so unlike the library chart it cannot be dragged, zoomed or
 * highlighted.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> values = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private String description = "";

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Text written in the lower right corner. */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    /** One point per value, left to right; labels.get(i) is written under point i. */
    public void setData(List<Float> values, List<String> labels) {
        this.values = new ArrayList<>(values);
        this.labels = new ArrayList<>(labels);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize();
        float left = text * 3, top = text * 2, right = getWidth() - text * 2, bottom = getHeight() - text * 3;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawText(description, right - paint.measureText(description), getHeight() - text / 2, paint);
        if (values.isEmpty()) {
            canvas.drawText("No chart data available.", left + text, (top + bottom) / 2, paint);
            return;
        }
        // The y range always includes 0 and 1; for values {3, 5} it spans 0..5, so 3 plots at
        // three fifths of the height.
        float min = 0, max = 1;
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // A single value gets a step of 0 and sits half a text height right of the y axis.
        float step = values.size() > 1 ? (right - left - text) / (values.size() - 1) : 0;
        Path line = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = left + text / 2 + i * step;
            float y = bottom - (values.get(i) - min) / (max - min) * (bottom - top);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            paint.setColor(Color.DKGRAY);
            String value = String.valueOf(values.get(i));
            canvas.drawText(value, x - paint.measureText(value) / 2, y - text / 2, paint);
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x - paint.measureText(labels.get(i)) / 2, bottom + text * 1.3f, paint);
            }
            paint.setColor(0xFF2F8FF0);
            canvas.drawCircle(x, y, 5, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
