/*
 * Read-only pair of a name and a long time value, both fixed at construction.
 */
package unnamed;

public class NamedTime {
    private String name;
    private long time;

    public NamedTime(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
