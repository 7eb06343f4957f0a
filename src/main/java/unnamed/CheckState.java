/*
 * Holds one check flag that is fixed by the constructor.
 */
package unnamed;

public class CheckState {
    private boolean checked = false;

    public CheckState(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
