package unnamed;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Asks the update address, with the app's OkHttp client, for a new version when built. An answer
 * that is an APK is saved into the save path as update.apk; any other answer means no update.
 */
public class AppUpdater {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private final Call call;

    private AppUpdater(final AppUpdaterBuilder builder) {
        Request request = new Request.Builder().url(builder.updateUrl)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        call = HttpRequest.getInstance().client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MediaType type = response.body().contentType();
                if (response.isSuccessful() && type != null && APK_TYPE.equals(type.type() + "/" + type.subtype())) {
                    File dir = new File(builder.savePath);
                    dir.mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, "update.apk")))) {
                        sink.writeAll(response.body().source());
                    }
                }
                response.close();
            }
        });
    }

    /** Stops a check or download still running. */
    public void release() {
        call.cancel();
    }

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

        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }
}
