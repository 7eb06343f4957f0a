/*
 * Read-only pair of a course id and a count; the constructor always replaces the zero initializer.
 */
package unnamed;

public class CourseCount {
    private long courseId = 0;
    private int count;

    public CourseCount(long courseId, int count) {
        this.courseId = courseId;
        this.count = count;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getCount() {
        return count;
    }
}
