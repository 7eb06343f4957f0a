/*
 * Dialog whose only content is a ProgressBar; the cancelable flag decides whether the back key
 * dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinning progress wheel in a dialog. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
    }
}
