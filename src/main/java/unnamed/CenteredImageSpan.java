/*
 * Draws a bitmap inside text so that the image's vertical middle sits on the middle of the text's
 * ascent-to-descent span. getSize widens the line to fit a tall image, and draw uses the same
 * centre, so the two must change together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image set in text, centred on the line's text instead of sitting on the baseline. */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int half = drawable.getBounds().height() / 2;
            // Ascent is negative: for ascent -40 and descent 10 the middle is -15, so a 60-pixel
            // image needs ascent -45 and descent 15, and both widen the line.
            int middle = (font.ascent + font.descent) / 2;
            fm.ascent = Math.min(font.ascent, middle - half);
            fm.descent = Math.max(font.descent, middle + half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The span's width is the right edge of the drawable's bounds, which for bounds starting
        // at 0 is the image's width.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // y is the baseline; moving down by the text's middle and up by half the image puts the
        // image's centre where getSize placed it.
        int transY = y + (font.ascent + font.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
