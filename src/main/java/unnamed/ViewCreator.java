/*
 * Builds a view from a layout tag name through the context's LayoutInflater. A name containing a
 * dot is taken as a full class name. A bare name is tried under each prefix in turn, and any
 * failure becomes null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/** Builds a view from its layout tag; short names are taken from android.widget, android.view, android.webkit. */
public final class ViewCreator {
    /**
     * Order matters: "WebView" fails under the first two prefixes and is found under
     * android.webkit.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private ViewCreator() {
    }

    /** Null when no class of that name can be built. */
    public static View create(Context context, String name, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (name.indexOf('.') >= 0) {
            return tryCreate(inflater, name, null, attrs);
        }
        // The first prefix that builds wins: "TextView" becomes android.widget.TextView.
        for (String prefix : PREFIXES) {
            View view = tryCreate(inflater, name, prefix, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View tryCreate(LayoutInflater inflater, String name, String prefix, AttributeSet attrs) {
        try {
            return inflater.createView(name, prefix, attrs);
        } catch (Exception e) {
            return null;
        }
    }
}
