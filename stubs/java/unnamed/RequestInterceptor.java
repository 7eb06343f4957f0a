// Stands for OkRx2's ObservableResponse adapter: a request as an Observable that runs it when subscribed.
package unnamed;

import io.reactivex.Observable;

public class RequestInterceptor {
    public Observable<ApiResponse<String>> adapt(PostRequest request) {
        return Observable.fromCallable(request::execute);
    }
}
