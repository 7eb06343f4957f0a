/*
 * Holds three independent display flags, all false until set, read and written through plain
 * accessors with no checks or links between them.
 */
package unnamed;

public class VisibilityState {
    private boolean showParse;
    private boolean lookMode;
    private boolean stemHidden;

    public boolean isShowParse() {
        return showParse;
    }

    public void setShowParse(boolean showParse) {
        this.showParse = showParse;
    }

    public boolean isLookMode() {
        return lookMode;
    }

    public void setLookMode(boolean lookMode) {
        this.lookMode = lookMode;
    }

    public void setStemHidden(boolean stemHidden) {
        this.stemHidden = stemHidden;
    }

    public boolean isStemHidden() {
        return stemHidden;
    }
}
