/*
 * Callback HttpRequester uses to return a reply body together with the caller's action tag.
 */
package unnamed;

public interface ResultListener extends BaseView {

    void onResult(String result, String action);

}
