/*
 * Draws a grey full circle, then a blue arc over it, then centred text. Each setter stores its
 * value and calls invalidate, so onDraw recomputes stroke, oval, sweep and text size from the
 * current size on every frame. A label from setLabel stays until the next setProgress clears it.
 */
package com.solterix.three.bar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise by progress / total, with a label or the percentage in its middle. */
public class CompletedView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so progress reads as a percentage unless changed; zero or less gives an
     * empty ring showing 0%.
     */
    private int totalProgress = 100;
    private int progress;
    private String label;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTotalProgress(int total) {
        totalProgress = total;
        invalidate();
    }

    /** Shows the progress, in place of a label. */
    public void setProgress(int progress) {
        this.progress = progress;
        label = null;
        invalidate();
    }

    /**
     * colorRes is a colour resource id, resolved now; only this method sets the text colour, so
     * the percentage drawn later uses it too.
     */
    public void setLabel(String text, int colorRes) {
        label = text;
        textPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        ringPaint.setStrokeWidth(stroke);
        // Insets the oval by half the stroke so the stroke stays inside the top-left square of
        // side min(width, height): size 120 gives stroke 10 and an oval from 5 to 115.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF2F8FF0);
        // Clamps progress into 0..totalProgress and guards a zero total: 30 of 120 sweeps 90
        // degrees, 150 of 120 sweeps 360, and -5 sweeps 0.
        float sweep = totalProgress > 0 ? 360f * Math.max(0, Math.min(progress, totalProgress)) / totalProgress : 0;
        // Starts at -90 degrees, the top, because Android's 0 degrees is at three o'clock.
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // Gets the percentage back from the sweep: 90 degrees divided by 3.6 rounds to 25%.
        String text = label != null ? label : Math.round(sweep / 3.6f) + "%";
        textPaint.setTextSize(size / 6);
        // Shifts the baseline by half of descent plus ascent, where ascent is negative, so the
        // text's vertical middle sits on the ring's centre.
        canvas.drawText(text, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
