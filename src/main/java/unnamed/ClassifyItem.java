/*
 * Wraps either a section title or one CAT3 course, so the sectioned list adapter can tell header
 * rows from course rows by isHeader.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.solterix.three.bar.bean.ClassifyBean;

/** A row of the classify list: a header with a name, or a course. */
public class ClassifyItem extends SectionEntity<ClassifyBean.DataBean.CAT3Bean> {
    public ClassifyItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassifyItem(ClassifyBean.DataBean.CAT3Bean course) {
        super(course);
    }
}
