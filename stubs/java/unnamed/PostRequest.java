// Stands for OkGo's PostRequest: a POST with headers and a JSON or multipart body, sent with HttpRequest's client.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private String json;
    private String cacheKey;
    private CacheMode cacheMode = HttpRequest.getInstance().cacheMode;
    private ResponseConverter converter = new ResponseConverter();

    PostRequest(String url) {
        this.url = url;
        this.cacheKey = url;
    }

    /** A null value leaves the header out. */
    public PostRequest headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /** Sends the request as multipart/form-data with each file as a part named key. */
    public PostRequest addFileParams(String key, List<File> fileList) {
        files.put(key, fileList);
        return this;
    }

    public PostRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public PostRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public PostRequest converter(ResponseConverter converter) {
        this.converter = converter;
        return this;
    }

    public Observable<ApiResponse<String>> adapt(RequestInterceptor adapter) {
        return adapter.adapt(this);
    }

    ApiResponse<String> execute() throws IOException {
        HttpRequest http = HttpRequest.getInstance();
        SharedPreferences cache = cacheMode == CacheMode.NO_CACHE ? null
                : http.application.getSharedPreferences("http_cache", Context.MODE_PRIVATE);
        try {
            String body = call(http);
            if (cache != null) {
                // Stored here in the SharedPreferences file "http_cache", while OkGo keeps its
                // cache in its own database.
                cache.edit().putString(cacheKey, body).putLong(cacheKey + "@time", System.currentTimeMillis()).apply();
            }
            return new ApiResponse<>(body);
        } catch (IOException e) {
            String stored = cache == null ? null : cache.getString(cacheKey, null);
            if (stored == null || http.cacheTime >= 0
                    && System.currentTimeMillis() - cache.getLong(cacheKey + "@time", 0) > http.cacheTime) {
                throw e;
            }
            return new ApiResponse<>(stored);
        }
    }

    private String call(HttpRequest http) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(body());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        Response response = null;
        for (int tried = 0; response == null; tried++) {
            try {
                response = http.client.newCall(request).execute();
            } catch (IOException e) {
                if (tried >= http.retryCount) throw e;
            }
        }
        try (Response r = response) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
            return converter.convert(r);
        }
    }

    private RequestBody body() {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<File>> part : files.entrySet()) {
                for (File file : part.getValue()) {
                    // Every file goes as application/octet-stream, while OkGo guesses each part's
                    // media type from the file name.
                    multipart.addFormDataPart(part.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            return multipart.build();
        }
        if (json != null) return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return new FormBody.Builder().build();
    }
}
