// Stands for OkGo's Response: the converted body of a call.
package unnamed;

/**
 * Holds only the converted body, while OkGo's Response also keeps the exception, the raw response
 * and whether the body came from cache.
 */
public class ApiResponse<T> {
    private final T body;

    ApiResponse(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
