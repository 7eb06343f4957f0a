/*
 * Parses an Alipay sign-in answer once, in the constructor, into three read-only values; the
 * getters only return what it found, and a key that never appeared stays null.
 */
package unnamed;

import java.util.Map;

/**
 * Alipay's answer to a sign-in: resultStatus, and in result the pairs key=value joined by '&'
 * (result_code, auth_code). With stripQuotes the values lose the quotes around them.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> answer, boolean stripQuotes) {
        resultStatus = answer.get("resultStatus");
        String result = answer.get("result");
        // Without a result, only resultStatus is set and resultCode and authCode stay null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' is skipped; for "a=b=c" the split at the first '=' keeps "b=c" as
            // the value.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone '"' from being cut with substring(1, 0), which would
            // throw; "\"9000\"" becomes 9000.
            if (stripQuotes && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are ignored, and a key seen twice keeps its last value.
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
