package talvimex.sip.models;

import android.net.Uri;

import androidx.collection.LruCache;

/**
 * Plain holder for one caller's details. All fields are public and set directly, with no checks on
 * what is stored.
 */
public class CallerInfo {
    // caller人相关属性
    /**
     * Name.
     */
    public String name;
    /**
     * Phone number.
     */
    public String phoneNumber;
    /**
     * type of Phone number.
     */
    public int numberType;
    /**
     * Sub-label for the caller's phone number, like "Home" or "Work".
     */
    public String numberLabel;
    /** Caller's contact row ID */
    public long personId;
    /**
     * photoid in databases
     */
    public long photoId;
    /**
     * Contact photo resource, if available.
     */
    public Uri photoUri;
    /**
     * Text label to display in place of the phone number, if possible.
     */
    public String phoneLabel;
    /**
     * Caller's custom ringtone.
     */
    public Uri contactRingtoneUri;
    /**
     * URI for the contact of the original number. May be null.
     */
    public Uri contactContentUri;
    /**
     * Whether a bound contact exists for this caller.
     */
    public boolean contactExists;
    /**
     * Empty caller info instance
     */
    public static final CallerInfo EMPTY = new CallerInfo();
    private static final String THIS_FILE = "CallerInfo";
    private static LruCache<String, CallerInfo> callerCache;

}
