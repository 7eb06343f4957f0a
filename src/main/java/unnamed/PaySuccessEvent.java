package unnamed;

/** Posted when an Alipay payment succeeded. */
public class PaySuccessEvent {
}
