/*
 * Holds one float ratio; the constructor always replaces the 0.8 initializer.
 */
package unnamed;

public class RatioHolder {
    private float ratio = 0.8f;

    public RatioHolder(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }
}
