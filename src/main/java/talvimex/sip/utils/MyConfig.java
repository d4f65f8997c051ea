package talvimex.sip.utils;

/**
 * Build switches of the dialer part.
 */
public class MyConfig {
    /** The variant with shorter call delays; this app is not it. */
    public static final boolean iszmjversion = false;

    /** The app has no dialer settings screen. */
    public static boolean useMenuSettings() {
        return false;
    }

    /** The app has no about screen. */
    public static boolean useMenuAbout() {
        return false;
    }

    /** The app's folder on external storage. */
    public static String getSDCardFolder() {
        return "notarize";
    }
}
