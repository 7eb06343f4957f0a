/*
 * Answers sign-in with an openid held in a static field, whatever the platform. When no openid is
 * set, it shows a failure toast and never calls the callback. Otherwise it passes that openid on
 * at once.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Plain stand-in for Umeng's QQ / WeChat sign-in: no platform answers here, so it reports failure,
 * unless a test has given it the openid to answer with.
 */
public final class ShareAuthHelper {
    private static String openId;

    private ShareAuthHelper() {
    }

    /** For tests: the openid the next sign-ins answer with; null makes them fail. */
    public static void setOpenIdForTest(String id) {
        openId = id;
    }

    public static void authorizeAndGetOpenId(Activity activity, SHARE_MEDIA platform, OpenIdCallback callback) {
        // On failure the callback is skipped entirely, so a caller waiting on it hears nothing
        // back.
        if (openId == null) {
            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
        } else {
            callback.onOpenId(openId);
        }
    }

    public interface OpenIdCallback {
        void onOpenId(String openid);
    }
}
