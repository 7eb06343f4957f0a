// Stand-in for CityPicker's OnPickListener: what the city picker reports.
package unnamed;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The user asked to locate the current city. */
    default void onLocate() {
    }

    default void onCancel() {
    }
}
