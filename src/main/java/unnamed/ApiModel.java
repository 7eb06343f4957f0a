package unnamed;

/**
 * Marks the screens that hand themselves to a presenter as its model.
 */
public interface ApiModel {
}
