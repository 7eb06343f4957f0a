/*
 * Immutable event carrying the plan, total price and quantity chosen on the buy screen.
 */
package unnamed;

/** The buy screen's price: the plan (0 quarter, 1 month), the total and the quantity. */
public class PriceEvent {
    /**
     * Despite its name, it holds the plan code 0 or 1, not a subject.
     */
    private final int subjectId;
    /**
     * A double, so totals carry binary rounding and need formatting before they are displayed.
     */
    private final double totalPrice;
    private final int quantity;

    public PriceEvent(int subjectId, double totalPrice, int quantity) {
        this.subjectId = subjectId;
        this.totalPrice = totalPrice;
        this.quantity = quantity;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getQuantity() {
        return quantity;
    }
}
