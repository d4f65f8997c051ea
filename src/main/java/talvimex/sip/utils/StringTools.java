package talvimex.sip.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * Phone number and search-match helpers of the dialer part.
 */
public class StringTools {
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int HIGHLIGHT = Color.rgb(0x2E, 0x9E, 0x5B);
    /** Whether the current search condition holds Chinese characters; set by checkHanzi. */
    private static Boolean conditionHanzi;

    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Call log numbers for unknown, private and pay-phone callers are negative or empty. */
    public static boolean isUnKnownPhoneNumber(String number) {
        return isNull(number) || number.startsWith("-");
    }

    /** Keeps only what can be dialled: digits, '+', '*' and '#'. */
    public static String convertToCallPhoneNumber(String number) {
        if (number == null) {
            return null;
        }
        return number.replaceAll("[^0-9+*#]", "");
    }

    public static boolean isChinaMobilePhoneNumber(String number) {
        return number != null && CHINA_MOBILE.matcher(number).matches();
    }

    /** The number without its leading zeros, so that "013812345678" and "13812345678" compare equal. */
    public static String Remove0ToPhoneNumber(String number) {
        return number == null ? "" : number.replaceFirst("^0+", "");
    }

    public static void resetCache() {
        conditionHanzi = null;
    }

    /** Whether the text holds a Chinese character; remembered for the following span calls. */
    public static boolean checkHanzi(String text) {
        conditionHanzi = text != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
        return conditionHanzi;
    }

    /** The name with the part that matches the condition highlighted. */
    public static SpannableStringBuilder getSpanNameString(String name, String condition) {
        if (conditionHanzi == null) {
            checkHanzi(condition);
        }
        String key = conditionHanzi ? condition : condition == null ? null : condition.toLowerCase();
        return highlight(name, conditionHanzi ? name : name == null ? null : name.toLowerCase(), key);
    }

    /** The number with the digits that match the condition highlighted. */
    public static SpannableStringBuilder getSpanNumberString(String number, String condition) {
        return highlight(number, number, condition);
    }

    private static SpannableStringBuilder highlight(String text, String searchIn, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (searchIn != null && !isNull(key)) {
            int start = searchIn.indexOf(key);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
