package unnamed;

/** Marks a view class that is built and refreshed for the day / night mode even without attributes. */
public interface UiModeView {
}
