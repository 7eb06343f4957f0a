/*
 * Pairs a resource id with its entry name, looked up once when built; the name is null when the
 * context's resources have no entry for that id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** A resource a view attribute refers to: its id and entry name. */
public class UiModeAttr {
    private final int resId;
    private String value;

    public UiModeAttr(int resId, Context context) {
        this.resId = resId;
        try {
            // The entry name alone, without package or type, such as "bg_main" rather than a full
            // resource name.
            value = context.getResources().getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            value = null;
        }
    }

    public int getResId() {
        return resId;
    }

    /** The entry name, null when the id names no resource. */
    public String getValue() {
        return value;
    }
}
