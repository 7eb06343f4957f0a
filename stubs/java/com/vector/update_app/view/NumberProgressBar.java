// Stand-in for update-app's NumberProgressBar: a bar with the percent written at its end; only what the app calls.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and text size are fixed here and the layout's attributes are ignored, unlike
        // update-app's NumberProgressBar, which reads them from its styled attributes.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = paint.measureText(text);
        float gap = paint.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float textStart = left + (right - left - textWidth - 2 * gap) * progress / max;
        float y = getHeight() / 2f;
        paint.setStrokeWidth(paint.getTextSize() / 5);
        paint.setColor(0xFFFF3D8A);
        canvas.drawLine(left, y, textStart, y, paint);
        canvas.drawText(text, textStart + gap, y - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(textStart + textWidth + 2 * gap, y, right, y, paint);
    }
}
