/*
 * Drawable for an inline image in a TextView, which holds its place in the text before the image
 * is loaded. It starts with square bounds of the given size and draws nothing. load() asks Glide
 * for the bitmap. When the bitmap arrives, the drawable takes the bitmap's own size and sets the
 * text again so the layout makes room for it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A drawable for an image in a text: an empty size x size square until the image arrives, then
 * the image, and the text view lays its text out again.
 */
public class RemoteImageDrawable extends LayerDrawable {
    private final TextView textView;
    private final Context context;
    private Drawable image;

    public RemoteImageDrawable(TextView textView, Context context, int size) {
        // An empty layer list leaves the base class nothing to draw; draw() is overridden to paint
        // the image instead.
        super(new Drawable[0]);
        this.textView = textView;
        this.context = context;
        setBounds(0, 0, size, size);
    }

    public Drawable load(String url) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                image = new BitmapDrawable(context.getResources(), bitmap);
                image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The outer bounds have to change as well, because the text layout sizes the image
                // by this drawable's bounds, not by the inner image's.
                setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Setting the same text again makes the view measure and lay out anew, so the span
                // picks up the new bounds.
                textView.setText(textView.getText());
            }
        });
        // Returned at once, before the image is loaded.
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (image != null) {
            image.draw(canvas);
        }
    }
}
