// Stands for the hjq Toast library: shows an android.widget.Toast, in the set layout when there is one.
package com.hjq.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static int layoutId;
    private static Toast toast;

    /**
     * The style argument is ignored in this stub, unlike the hjq library, which applies it to
     * every toast.
     */
    public static void init(Application app, IToastStyle style) {
        application = app;
    }

    /** The layout's TextView android:id/message takes the text. */
    public static void setView(int layout) {
        layoutId = layout;
    }

    public static void show(CharSequence text) {
        if (toast != null) toast.cancel();
        if (layoutId == 0) {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        } else {
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast = new Toast(application);
            toast.setView(view);
        }
        toast.show();
    }
}
