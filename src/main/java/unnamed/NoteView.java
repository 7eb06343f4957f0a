/*
 * Lets NotePresenter hand the parsed notes bean to the screen.
 */
package unnamed;

import com.solterix.three.bar.bean.NoteBean;

public interface NoteView extends BaseView {

    void showNotes(NoteBean bean);

}
