/*
 * Runs an update check as soon as it is built, and on a newer version guides a dialog through
 * download and install. OkHttp callbacks run off the main thread, so every UI step (showing the
 * dialog, moving the bar, dismissing, starting the installer) is posted through the main Handler.
 * The call field holds whichever request is current, first the check and then the download. All
 * settings come from the builder and must be set before build, because the constructor uses them
 * at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solterix.three.bar.R;
import com.vector.update_app.view.NumberProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stands for the update library's check (com.vector.update_app): asks the update address when built. Its answer's
 * data is {versionCode, new_version, apk_file_url, update_log, constraint}. When new_version is newer than the
 * installed version name a dialog offers it; "立即更新" downloads the APK into the save path with its progress, then
 * hands it to the installer. The same or an older version shows nothing.
 */
public class AppUpdater {
    /**
     * The MIME type the install intent needs to mark the file as an APK.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private final Activity activity;
    private final String savePath;
    /**
     * Bound to the main looper, so posted work may touch views whatever thread the network
     * callback runs on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Replaced by the download's call once the download starts; release cancels whichever call is
     * stored.
     */
    private Call call;
    /**
     * Null until a newer version is offered, which is why release checks it.
     */
    private ConfirmDialog dialog;

    private AppUpdater(AppUpdaterBuilder builder) {
        activity = builder.context;
        savePath = builder.savePath;
        // The check is sent from the constructor, so build alone starts network traffic; the
        // activity and save path must already be set.
        call = HttpRequest.getInstance().client.newCall(post(builder.updateUrl));
        call.enqueue(new Callback() {
            // A failed check is dropped and nothing is shown.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Expects a JSON object with a data member; a body without one throws
                    // JSONException, which is only printed, so no dialog appears.
                    final JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                    // The comparison runs on the network thread; only the dialog step moves to the
                    // main thread.
                    if (isNewer(data.optString("new_version"), installedVersion())) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                offer(data);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** True when the dotted version offered is above the installed one, part by part: 1.0.1 > 1.0 = 1.0.0. */
    public static boolean isNewer(String offered, String installed) {
        // Splits on literal dots; the escape matters, because a bare dot as a regex matches every
        // character.
        String[] a = offered.split("\\."), b = installed.split("\\.");
        // Runs to the longer length and pads the shorter with 0. Offered 1.2 against installed
        // 1.10 compares 1 with 1, then 2 with 10, and returns false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                // The first part that differs decides; if all parts are equal the result is false,
                // so the same version is never offered.
                return x > y;
            }
        }
        return false;
    }

    /**
     * Non-numeric parts count as 0 instead of failing, so 2.beta compares equal to 2.
     */
    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String installedVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void offer(final JSONObject data) {
        // The answer may arrive while the activity is finishing, in which case no dialog is shown
        // on it.
        if (activity.isFinishing()) {
            return;
        }
        // The constraint flag is passed negated as ConfirmDialog's first argument, and it also
        // hides the cancel button below.
        dialog = new ConfirmDialog(!data.optBoolean("constraint"), activity, R.layout.update_dialog);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_update_title)).setText("发现新版本 " + data.optString("new_version"));
        ((TextView) dialog.findViewById(R.id.tv_update_log)).setText(data.optString("update_log"));
        final TextView cancel = dialog.findViewById(R.id.tv_update_cancel);
        final TextView ok = dialog.findViewById(R.id.tv_update_ok);
        cancel.setVisibility(data.optBoolean("constraint") ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button and hiding cancel prevent a second download, or a
                // dismissal, while one is running.
                ok.setText("正在下载");
                ok.setClickable(false);
                cancel.setVisibility(View.GONE);
                download(data.optString("apk_file_url"));
            }
        });
    }

    private void download(String url) {
        final NumberProgressBar bar = dialog.findViewById(R.id.update_bar);
        bar.setVisibility(View.VISIBLE);
        // The file name is the URL's last path segment under savePath: a URL ending in app-2.apk
        // saves as savePath/app-2.apk.
        final File apk = new File(savePath, Uri.parse(url).getLastPathSegment());
        // A GET on the shared client; storing it in call lets release cancel the download.
        call = HttpRequest.getInstance().client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success answer is closed and reported as a failure, so no partial file
                // reaches the installer.
                if (!response.isSuccessful()) {
                    response.close();
                    finish(null);
                    return;
                }
                // contentLength is -1 when the size is unknown; the percentage then stays 0 and
                // the bar does not move.
                final long total = response.body().contentLength();
                // Creates the save folder if it is absent, because FileOutputStream does not
                // create folders.
                apk.getParentFile().mkdirs();
                // try-with-resources closes both streams before finish runs, so the file is fully
                // written when it is installed.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Computed in longs before the cast, so 5,000,000 bytes of 20,000,000
                        // gives 25; as an int, done times 100 would overflow past about 21 million
                        // bytes.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // One post per chunk of up to 8 KB, applied on the main thread in order.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                bar.setProgress(percent);
                            }
                        });
                    }
                }
                // Reached only after the whole body has been copied and the streams closed.
                finish(apk);
            }
        });
    }

    /** On the main thread: installs the downloaded file, or says the download failed. */
    private void finish(final File apk) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Dismissed on both paths, so a forced-update dialog also closes when the download
                // fails.
                dialog.dismiss();
                if (apk == null) {
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                // A file URI with the APK type routes the intent to the package installer;
                // NEW_TASK starts it in its own task.
                install.setDataAndType(Uri.fromFile(apk), APK_TYPE);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(install);
            }
        });
    }

    private static Request post(String url) {
        // The check is a POST with an empty JSON-typed body, so no parameters are sent.
        return new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/json"), "")).build();
    }

    /** Stops a check or download still running. */
    public void release() {
        // OkHttp's cancel does nothing on a call that has already finished, so this can be called
        // at any point after build.
        call.cancel();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Collects the activity, update address and save path; the constructor copies them all once,
     * so later setter calls do not affect an updater already built.
     */
    public static class AppUpdaterBuilder {
        private String savePath;
        private String updateUrl;
        private Activity context;

        public AppUpdaterBuilder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public AppUpdaterBuilder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public AppUpdaterBuilder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /**
         * Starts the check immediately; keep the result so release can be called when the activity
         * closes.
         */
        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }
}
