// Stands for OkGo's StringConvert: reads a response body as a string.
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public class ResponseConverter {
    public String convert(Response response) throws IOException {
        // A response with a null body throws here, while OkGo's StringConvert returns null for it.
        return response.body().string();
    }
}
