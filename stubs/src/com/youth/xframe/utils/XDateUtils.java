// Stand-in for the XFrame library's XDateUtils: time formatting and the local-file validity
// countdown.
package com.youth.xframe.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XDateUtils {
    /** How long a file recorded on the device stays valid for upload: one day. */
    private static final long VALIDITY_MILLIS = 24L * 60 * 60 * 1000;

    public static String millis2String(long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time left of the validity window, given the time elapsed since the file was made, as
     * {hours, minutes, seconds}. Once the window is over the hours are negative.
     */
    public static int[] getDiffTime(long elapsedMillis) {
        long leftSeconds = Math.floorDiv(VALIDITY_MILLIS - elapsedMillis, 1000L);
        return new int[]{
                (int) Math.floorDiv(leftSeconds, 3600L),
                (int) Math.floorMod(leftSeconds, 3600L) / 60,
                (int) Math.floorMod(leftSeconds, 60L)};
    }
}
