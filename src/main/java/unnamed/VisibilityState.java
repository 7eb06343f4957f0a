package unnamed;

/**
 * Three independent flags. All start false, because boolean fields default to false until a setter
 * runs.
 */
public class VisibilityState {
    private boolean visible;
    private boolean enabled;
    private boolean selected;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
