/*
 * Keeps finger strokes as Paths and redraws all of them on each frame with one shared paint, so
 * every stroke has the same black, round-jointed style. Touch events build the list: a down opens
 * and adds a new Path, moves extend it, and an up ends it. clear empties the list and reports
 * through the callback.
 */
package com.solterix.three.bar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A board to draw on with the finger: each touch from down to up leaves one stroke. */
public class PaletteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every stroke since the last clear, in drawing order; between clears it only grows.
     */
    private final List<Path> strokes = new ArrayList<>();
    /**
     * The Path that the current gesture extends, or null between gestures.
     */
    private Path stroke;
    private Callback callback;

    /**
     * The drawing screen's callback: the board reports onEmpty when it was cleared; the float-voice
     * calls belong to the same screen and are not made by the board.
     */
    public interface Callback {
        void onEmpty();

        void onFloatVoiceStatus(boolean isOpenFloatMenu);

        void onFloatVoiceReady();
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Six density-independent pixels, so line thickness looks the same at every screen
        // density.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.clear();
        // Dropping the current path as well means the moves of a gesture still under way are
        // ignored until the next down.
        stroke = null;
        invalidate();
        if (callback != null) {
            callback.onEmpty();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(event.getX(), event.getY());
                // Added at the down itself, so a tap with no move still leaves an entry in the
                // list.
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends the gesture; the finished Path stays in strokes.
                stroke = null;
                break;
            default:
                // Other actions, such as cancel, go to View without a redraw and leave the current
                // path in place.
                return super.onTouchEvent(event);
        }
        invalidate();
        // Returning true for the down is what makes the rest of the gesture's moves and up arrive
        // here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
    }
}
