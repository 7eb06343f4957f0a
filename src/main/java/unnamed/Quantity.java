/*
 * Wraps one int quantity that is fixed at construction.
 */
package unnamed;

public class Quantity {
    private int quantity;

    public Quantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
