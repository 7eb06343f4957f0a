/*
 * Sets the given layout as its content when it is created and clears the window background so the
 * layout's own shape shows; the dim behind it can be changed afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/**
 * Dialog showing one layout. Its views exist once show() has run; callers then look them up by
 * id (the ids passed name those views) and set their own click listeners.
 */
public class ConfirmDialog extends Dialog {
    /**
     * Read in onCreate, which Dialog runs on the first show().
     */
    private final int layoutId;

    public ConfirmDialog(boolean cancelable, Context context, int layoutId) {
        this(cancelable, context, layoutId, new int[0]);
    }

    public ConfirmDialog(boolean cancelable, Context context, int layoutId, int[] viewIds) {
        super(context);
        this.layoutId = layoutId;
        // A dialog that is not cancelable is not closed by the back key.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // The theme's window background would otherwise be drawn behind the layout; a transparent
        // one lets the layout's own edges show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Dim of what lies behind the dialog, 0 (none) to 1 (black). */
    public void setBackgroundAlpha(float alpha) {
        // The value is passed to the window without a range check.
        getWindow().setDimAmount(alpha);
    }
}
