/*
 * Draws the image exactly as a normal ImageView would, then paints maskColor over it, but only
 * while the current configuration reports night mode. Both mask settings are read once from XML
 * attributes in the constructor and never change afterwards.
 */
package com.obribex.uimode.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obribex.uimode.R;

import unnamed.UiModeView;

/**
 * An ImageView that lays maskColor over its image in night mode: over the image's own pixels
 * when maskUnion is set, else over the whole view.
 */
public class MaskImageView extends ImageView implements UiModeView {
    private final int maskColor;
    private final boolean maskUnion;

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskImageView);
        // If the attribute is absent, the color falls back to 0x66000000 and maskUnion falls back
        // to false, which gives the whole-view mode.
        maskColor = a.getColor(R.styleable.MaskImageView_maskColor, 0x66000000);
        maskUnion = a.getBoolean(R.styleable.MaskImageView_maskUnion, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Masking keeps only the night bits of uiMode. The check runs on every draw, so a
        // night-mode change shows on the next redraw.
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (night == Configuration.UI_MODE_NIGHT_YES) {
            // SRC_ATOP keeps the canvas's existing alpha, so the color lands only where pixels
            // were already drawn. SRC_OVER covers every pixel of the canvas.
            canvas.drawColor(maskColor, maskUnion ? PorterDuff.Mode.SRC_ATOP : PorterDuff.Mode.SRC_OVER);
        }
    }
}
