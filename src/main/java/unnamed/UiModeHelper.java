/*
 * Keeps a map of attribute name to resource on the view's tag and applies it. The map-taking apply
 * stores it and then calls the view-only apply, which reads the tag back. A later view-only call
 * can therefore refresh a view whose caller no longer holds the map. Either call ends by
 * invalidating the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.uimode.R;

import java.util.Map;

/**
 * Sets a view's mode-dependent attributes from their resources, which the current configuration
 * resolves to the day or night variant. The attributes are kept on the view (tag_ui_mode), so a
 * later apply without them refreshes the view.
 */
public final class UiModeHelper {
    private UiModeHelper() {
    }

    public static boolean isValidRes(int resId) {
        // Zero is never a valid Android resource id, so only zero is rejected.
        return resId != 0;
    }

    public static void apply(Context context, View view, Map<String, UiModeAttr> attrs) {
        // Overwrites any map stored before, so the latest call decides which attributes a later
        // refresh reapplies.
        view.setTag(R.id.tag_ui_mode, attrs);
        apply(context, view);
    }

    @SuppressWarnings("unchecked")
    public static void apply(Context context, View view) {
        Map<String, UiModeAttr> attrs = (Map<String, UiModeAttr>) view.getTag(R.id.tag_ui_mode);
        if (attrs != null) {
            for (Map.Entry<String, UiModeAttr> entry : attrs.entrySet()) {
                UiModeAttr attr = entry.getValue();
                if (attr == null) {
                    continue;
                }
                // Only three keys act, and only on a matching view type: "textColor" on a
                // TextView, "src" on an ImageView. Any other key, or a key on the wrong view type,
                // is skipped.
                switch (entry.getKey()) {
                    case "background":
                        view.setBackgroundResource(attr.getResId());
                        break;
                    case "textColor":
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(context.getResources().getColorStateList(attr.getResId()));
                        }
                        break;
                    case "src":
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageResource(attr.getResId());
                        }
                        break;
                }
            }
        }
        // Runs even when no map is stored, so the view is redrawn either way.
        view.invalidate();
    }
}
