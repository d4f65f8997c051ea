/*
 * Reads resultStatus, result and memo from an Alipay authorization result map once, in the
 * constructor. A null map or a missing key leaves that field null. With removeBrackets, a value
 * wrapped in braces loses them.
 */
package com.qualanix.notarize.pay;

import java.util.Map;

/**
 * The result map of an Alipay authorization; removeBrackets strips the braces around its values.
 */
public class AuthResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = value(rawResult, "resultStatus", removeBrackets);
        result = value(rawResult, "result", removeBrackets);
        memo = value(rawResult, "memo", removeBrackets);
    }

    private static String value(Map<String, String> map, String key, boolean removeBrackets) {
        String v = map == null ? null : map.get(key);
        // Strips only when both ends are braces: "{abc}" becomes "abc", while "{abc" stays
        // unchanged.
        if (v != null && removeBrackets && v.startsWith("{") && v.endsWith("}")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "authCode={" + result + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}";
    }
}
