// Stands for OkGo (HTTP helper over OkHttp): global settings and post(url).
package unnamed;

import android.app.Application;

import okhttp3.OkHttpClient;

public class HttpRequest {
    private static final HttpRequest INSTANCE = new HttpRequest();
    Application application;
    OkHttpClient client = new OkHttpClient();
    CacheMode cacheMode = CacheMode.NO_CACHE;
    long cacheTime = -1;
    /**
     * Starts at 0, so a failed call is not tried again unless a count is set, while OkGo starts
     * its retry count at 3.
     */
    int retryCount;

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public HttpRequest init(Application application) {
        this.application = application;
        return this;
    }

    public HttpRequest setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public HttpRequest setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Milliseconds a stored body stays usable; -1 keeps it for ever. */
    public HttpRequest setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** Times a call that failed on the network is tried again. */
    public HttpRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
