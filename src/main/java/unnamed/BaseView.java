/*
 * The empty default bodies let each screen's interface override only the notices it shows and
 * ignore the rest.
 */
package unnamed;

/**
 * Root of the view interfaces: presenters report the start and end of a request and its error here.
 */
public interface BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showError(String message) {
    }
}
