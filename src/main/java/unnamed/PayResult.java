/*
 * Wraps the key-value map returned for a payment, keeping only resultStatus and result. A key that
 * is missing gives null.
 */
package unnamed;

import java.util.Map;

/** Alipay's answer to a payment: resultStatus ("9000" = paid) and result. */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> answer) {
        resultStatus = answer.get("resultStatus");
        result = answer.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
