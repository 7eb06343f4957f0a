// Stand-in for CustomPopWindow and its PopupWindowBuilder: a PopupWindow that can dim the screen behind it; only what the app calls.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopup implements PopupWindow.OnDismissListener {
    private final Context context;
    private View view;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable;
    private boolean outsideTouchable;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;
    private int animationStyle = -1;
    private int softInputMode = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    private CustomPopup(Context context) {
        this.context = context;
    }

    public CustomPopup showAtLocation(View parent, int gravity, int x, int y) {
        dim(bgDarkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopup showAsDropDown(View anchor, int xOff, int yOff) {
        dim(bgDarkAlpha);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        dim(1f);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private void dim(float alpha) {
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class CustomPopupBuilder {
        private final CustomPopup popup;

        public CustomPopupBuilder(Context context) {
            popup = new CustomPopup(context);
        }

        public CustomPopupBuilder setView(View view) {
            popup.view = view;
            return this;
        }

        public CustomPopupBuilder setSize(int width, int height) {
            popup.width = width;
            popup.height = height;
            return this;
        }

        public CustomPopupBuilder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }

        public CustomPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            popup.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopupBuilder enableBackgroundDark(boolean dark) {
            popup.backgroundDark = dark;
            return this;
        }

        public CustomPopupBuilder setBackgroundAlpha(float alpha) {
            popup.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopupBuilder setAnimationStyle(int animationStyle) {
            popup.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupBuilder setSoftInputMode(int softInputMode) {
            popup.softInputMode = softInputMode;
            return this;
        }

        public CustomPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            popup.onDismissListener = listener;
            return this;
        }

        public CustomPopup create() {
            PopupWindow window = new PopupWindow(popup.view, popup.width, popup.height, popup.focusable);
            window.setOutsideTouchable(popup.outsideTouchable);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (popup.animationStyle != -1) {
                window.setAnimationStyle(popup.animationStyle);
            }
            if (popup.softInputMode != -1) {
                window.setSoftInputMode(popup.softInputMode);
            }
            window.setOnDismissListener(popup);
            popup.popupWindow = window;
            return popup;
        }
    }
}
