/*
 * Builds a plain-text send intent holding the title, description and URL. It either aims the
 * intent at one app by package or wraps it in a chooser. After each start it sends a share report
 * with a numeric sharetype. The report goes out once the activity has been started, not when the
 * user finishes sharing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Plain stand-in for the Umeng share panel: shares a web page as text through Android's share
 * intent, to the platform's app or to the user's choice. Each share handed on is reported to the
 * server (shareItem/iou; sharetype 0 QQ, 1 WeChat and Moments, 2 the share board), whose counts
 * the share record shows.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareWebPage(String url, String title, String description, SHARE_MEDIA platform) {
        Intent intent = text(url, title, description);
        // Every platform other than QQ is sent to WeChat's package, so Moments also lands in the
        // WeChat app.
        intent.setPackage(platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm");
        try {
            // When no app of that package can take the intent, this throws and the catch shows a
            // toast, which also skips the report.
            activity.startActivity(intent);
            report(platform == SHARE_MEDIA.QQ ? 0 : 1);
        } catch (Exception e) {
            Toast.makeText(activity, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }

    public void showShareBoard(String url, String title, String description) {
        // The title doubles as the chooser's header; the report follows whatever the user picks,
        // or if they cancel.
        activity.startActivity(Intent.createChooser(text(url, title, description), title));
        report(2);
    }

    private void report(int sharetype) {
        // sharetype is spliced into the JSON as a bare number, for example {"sharetype":2} for the
        // share board.
        new HttpRequester(null, null).request(activity, ApiUrls.SHARE_ITEM_IOU, "{\"sharetype\":" + sharetype + "}", "分享记录");
    }

    private static Intent text(String url, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Three lines joined with \n: title, description and then the URL.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        return intent;
    }
}
