/*
 * Base of the presenters: it keeps one view and one model, and forwards loading and error notices
 * to the view only while one is attached.
 */
package unnamed;

/**
 * Holds the view and the model of a presenter; getView() is null once the view is detached.
 */
public class BasePresenter<V extends BaseView, M extends ApiModel> {

    private V view;
    private M model;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    /**
     * Replaces the view given to the constructor; a subclass may override this to start loading,
     * as ClassifyPresenter does.
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * After this, getView() returns null and the three forwarding methods do nothing.
     */
    public void detachView() {
        view = null;
    }

    /** A request's start, end and error go on to the view while there is one. */
    public void showLoading() {
        if (view != null)
            view.showLoading();
    }

    public void hideLoading() {
        if (view != null)
            view.hideLoading();
    }

    public void showError(String message) {
        if (view != null)
            view.showError(message);
    }
}
