package unnamed;

/** Chooses which layout attributes follow the day / night mode. */
public interface UiModeFilter {
    /** Whether the attribute (e.g. "background") is looked at at all. */
    boolean acceptAttr(String attrName);

    /** Whether the attribute follows the mode with the resource it names (entry name, e.g. "bg_main"). */
    boolean acceptAttr(String attrName, String resName);

    /** Whether a theme attribute id may be followed. */
    boolean acceptRes(int resId);
}
