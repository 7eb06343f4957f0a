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

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
