/*
 * Read-only record of a category id, title, content and course id, read back through getters whose
 * names differ from the field names.
 */
package unnamed;

public class RecordInfo {
    private long catId = 0;
    private String title = "";
    private String content = "";
    private long courseId;

    public RecordInfo(long courseId, long catId, String title, String content) {
        this.courseId = courseId;
        this.catId = catId;
        this.title = title;
        this.content = content;
    }

    /**
     * Leaves courseId at its default 0, so getParentId returns 0 for records built this way.
     */
    public RecordInfo(long catId, String title, String content) {
        this.catId = catId;
        this.title = title;
        this.content = content;
    }

    public long getParentId() {
        return courseId;
    }

    /**
     * Returns catId boxed as a Long.
     */
    public Long getCid() {
        return catId;
    }

    public String getCname() {
        return title;
    }

    public String getCcode() {
        return content;
    }
}
