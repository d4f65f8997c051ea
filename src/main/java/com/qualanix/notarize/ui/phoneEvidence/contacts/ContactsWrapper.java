/*
 * Reads and writes the Android contacts provider for the calling and SIP screens. The work splits
 * between concrete query and insert helpers here and abstract methods left to the single subclass
 * that getInstance creates lazily and shares through a static field. Contact-picker results flow
 * through treatContactPickerPositiveResult, which calls the subclass's getPhoneNumbers and strips
 * prefixes. It then normalizes through formatNumber and passes the result to the listener directly
 * or through a choice dialog. The inner ContactInfo2 and PhoneInfo classes are non-static, so each
 * instance needs an enclosing ContactsWrapper, normally the singleton.
 */
package com.qualanix.notarize.ui.phoneEvidence.contacts;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.SimpleCursorAdapter;

import com.qualanix.notarize.R;

import java.util.ArrayList;
import java.util.List;

import talvimex.sip.models.CallerInfo;
import talvimex.sip.ui.DialogChooseNumber;
import talvimex.sip.ui.TalvimexDialog;
import talvimex.sip.ui.MyApplication;
import talvimex.sip.utils.StringTools;

/** APIs to deal with contacts. */
public abstract class ContactsWrapper {
  /**
   * Holds the one instance that getInstance creates on its first call and returns to every later
   * caller.
   */
  private static ContactsWrapper instance = null;

    /**
     * Column positions in PHONES_PROJECTION, so they must follow its order: 0 display_name, 1
     * data1, 2 photo_id, 3 contact_id. searchContactsList reuses the first two with its own
     * projection, which lists DISPLAY_NAME then NUMBER in the same order.
     */
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    private static final int PHONES_NUMBER_INDEX = 1;
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    private static final int PHONES_CONTACT_ID_INDEX = 3;

    /**
     * Public key constants. searchContactsList uses NUMBER and NAME as the keys of each returned
     * ContentValues row.
     */
    public static final String CONTACT_ID = "id";
    /**
     * Sorts ascending on the primary sort key with locale-aware collation.
     */
    private static final String SORT_ORDER = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
            + " COLLATE LOCALIZED ASC";

    public static final String SORT_KEY = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;
    public static final String NUMBER = "number";
    public static final String NAME = "name";
    /**
     * Raw column names for the Phone table, where data1 holds the phone number of each row.
     */
    private static final String[] PHONES_PROJECTION = new String[] {
            "display_name", "data1", "photo_id", "contact_id" };

    /** Used for callback after a contact selection from contacts app. */
    public interface OnPhoneNumberSelected {

        /** Called when a contact has been selected with its phone number. */
        void onTrigger(String number);
    }

    /** Gets the singleton instance. */
    public static ContactsWrapper getInstance() {
        // Created on first call. The app's minimum SDK (21) is above 14, so the API 14 one is the
        // only implementation.
        if (null == instance) {
            instance = new ContactsUtils14();
        }
        return instance;
    }

    /**
     * Protected, so instances come only from subclasses, in practice the one getInstance builds.
     */
    protected ContactsWrapper() {
    }

  public abstract String getContactIdByName(Context aContext, String name);

  /** Creates a spannable string for a name. */
  public abstract android.text.SpannableStringBuilder getSpanNameString(String name, String filter);

  /** Creates a spannable string for a number. */
  public abstract android.text.SpannableStringBuilder getSpanNumberString(String number,
      String filter);

  /**
   * Finds the caller info from a phone number. The returned object may be empty but cannot be null.
   */
  public CallerInfo findCallerInfoForUri(Context aContext, String tel) {

    // Created up front and returned even when no row matches, so callers get default fields
    // instead of null.
    CallerInfo callerInfo = new CallerInfo();

    String[] projection;
    // PHOTO_URI is requested only on Honeycomb or later. The later read checks containsKey, so the
    // shorter projection still works.
    if (MyApplication.isCompatible(Build.VERSION_CODES.HONEYCOMB)) {
        projection = new String[] {
                    ContactsContract.Data._ID,
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.DATA1,
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data.PHOTO_ID,
                    ContactsContract.Data.CUSTOM_RINGTONE,
                    ContactsContract.Data.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Photo.PHOTO_URI
            };
    } else {
        projection = new String[] {
                    ContactsContract.Data._ID,
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.DATA1,
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data.PHOTO_ID,
                    ContactsContract.Data.CUSTOM_RINGTONE,
                    ContactsContract.Data.LOOKUP_KEY
            };
    }

    String dataUri = ContactsContract.Data.CONTENT_URI.toString();

        String filter = "";

        // On Gingerbread or later the match is limited to SIP address rows, so tel is compared
        // against stored SIP addresses, not phone numbers.
        if( MyApplication.isCompatible(Build.VERSION_CODES.GINGERBREAD) ) {
            filter += " AND (" +
                ContactsContract.Data.MIMETYPE + "='" + "vnd.android.cursor.item/sip_address'" //$NON-NLS-1$ //$NON-NLS-2$
                + ")"; //$NON-NLS-1$
        }

        // Builds, for example, "display_name IS NOT NULL  AND
        // (mimetype='vnd.android.cursor.item/sip_address') AND data1=?". Here tel is bound as the
        // argument, so the match is exact and quoting in tel cannot change the SQL.
        String selection = "" + ContactsContract.Data.DISPLAY_NAME + " IS NOT NULL "
                + filter //$NON-NLS-1$ //$NON-NLS-2$
                + " AND " + ContactsContract.Data.DATA1 + "=?" //$NON-NLS-1$ //$NON-NLS-2$
                ;

        String sortOrder = ContactsContract.Data.DISPLAY_NAME + " ASC"; //$NON-NLS-1$

        // The provider may return null, in which case the empty CallerInfo is returned unchanged.
        Cursor c = aContext.getContentResolver().query(
                Uri.parse(dataUri),
                projection,
                selection,
                new String[] { tel }, sortOrder);

        if (c != null) {
            // Any exception while reading the row is swallowed, so the fields set before it stay
            // and the rest keep their defaults. The finally block still closes the cursor.
            try {

                if (c.getCount() > 0) {

                    // Only the first row is used. With the display-name sort, that row is the
                    // alphabetically first matching contact.
                    c.moveToFirst();

                    // temp ContentValues to received column values
                    ContentValues cv = new ContentValues();

                    // Copies the row into ContentValues so the containsKey checks below can tell
                    // which projected columns came back.
                    DatabaseUtils.cursorRowToContentValues(c, cv);

                    // phones exists in the contact book
                    callerInfo.contactExists = true;

                    // get the name
                    if (cv.containsKey(ContactsContract.Data.DISPLAY_NAME)) {
                        callerInfo.name = cv.getAsString(ContactsContract.Data.DISPLAY_NAME);
                    }

                    callerInfo.phoneNumber = tel;

                    // Both labels are fixed to "sip" because the selection matches only SIP
                    // address rows.
                    callerInfo.numberLabel = "sip";
                    callerInfo.phoneLabel = "sip";

                    if(cv.containsKey(ContactsContract.Data.CONTACT_ID)) {
                        callerInfo.personId = cv.getAsLong(ContactsContract.Data.CONTACT_ID);

                        callerInfo.contactContentUri = ContentUris.withAppendedId(
                                ContactsContract.Contacts.CONTENT_URI, callerInfo.personId);
                    }

                    if (cv.containsKey(ContactsContract.Data.CUSTOM_RINGTONE)) {

                        String ringtone = cv.getAsString(ContactsContract.Data.CUSTOM_RINGTONE);

                        if(!TextUtils.isEmpty(ringtone))
                            callerInfo.contactRingtoneUri = Uri.parse(ringtone);
                    }

                    // getAsLong returns null for a NULL column, so the check keeps photoId at its
                    // default for contacts without a photo.
                    if (cv.containsKey(ContactsContract.Data.PHOTO_ID)
                            && cv.getAsLong(ContactsContract.Data.PHOTO_ID) != null) {

                        callerInfo.photoId = cv.getAsLong(ContactsContract.Data.PHOTO_ID);
                    }

                    if (cv.containsKey(ContactsContract.CommonDataKinds.Photo.PHOTO_URI)) {

                        String photouri = cv.getAsString(ContactsContract.CommonDataKinds.Photo.PHOTO_URI);

                        if(!TextUtils.isEmpty(photouri))
                            callerInfo.photoUri = Uri.parse(photouri);
                    }

                    // Normalizes the name so that "" becomes null, while a non-empty name is kept.
                    if (callerInfo.name != null && callerInfo.name.length() == 0) {

                        // Don't let display names be empty strings
                        // (expecting either null or a non-empty string).
                        callerInfo.name = null;
                    }
                }
            } catch (Exception e) { }
            finally {
                c.close();
            }
        }

    return callerInfo;
  }

  /** Gets the caller information from itself. */
  public abstract CallerInfo findSelfInfo(Context aContext);

  /** Gets the app context and tries to find a contact photo based on a photo id. */
  public abstract Bitmap getContactPhoto(Context aContext, Uri photo, boolean isIncoming,
      Integer def);

  /** Adds a contact. */
  public void addContact(Context context, String number) {
      // Opens the system insert screen prefilled with the number. The user saves the contact
      // there; nothing is written here.
      Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
      intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
      context.startActivity(intent);
  }

    /**
     * Builds one ContactInfo2 per phone row, not per contact, so a contact with three numbers
     * appears three times. Only name and numberInfo are set.
     */
    public ArrayList<ContactInfo2> getContacts(Activity activity){
        ArrayList<ContactInfo2> list=new ArrayList<ContactInfo2>();



        ContentResolver resolver = activity.getContentResolver();
        // There is no selection or sort order, so rows come back in the provider's default order.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);



        if(cursor!=null){
            while(cursor.moveToNext()){

                //得到手机号码
                String name = "";
                String phoneNumber = cursor.getString(PHONES_NUMBER_INDEX);
                phoneNumber=StringTools.convertToCallPhoneNumber(phoneNumber);
                // Skips rows whose number is empty after normalization.
                if (TextUtils.isEmpty(phoneNumber)){
                    continue;
                }
                name=cursor.getString(PHONES_DISPLAY_NAME_INDEX);

                ContactInfo2 contact2 = new ContactInfo2();
                contact2.setName(name);
                // The type is passed as "", so getType on these entries is not usable because it
                // parses type as an integer.
                PhoneInfo numberInfo = new PhoneInfo(phoneNumber, "");
                contact2.setNumberInfo(numberInfo);
                list.add(contact2);

            }
            cursor.close();
        }



        return list;
    }

    /**
     * 根据输入的号码获取对应的联系人姓名，如果姓名为空，则显示为输入的号码
     */
    public String getContactNameByNumber(Context mContext, String phoneNumber) {
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);
        String name = "";
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(PHONES_NUMBER_INDEX);
                number = StringTools.convertToCallPhoneNumber(number);
                if (TextUtils.isEmpty(number)) {
                    continue;
                } else if (number.equals(phoneNumber)) {
                    name =cursor.getString(PHONES_DISPLAY_NAME_INDEX);
                }
            }
            cursor.close();
        }

        // Falls back to the number itself, so the caller always gets something to display.
        if (StringTools.isNull(name)) {
            name = phoneNumber;
        }

        return name;
    }

    /**
     * Holds only a contact name. It is the return type of getContactInfoById.
     */
    public class ContactInfo {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
    /**
     * Fields start as empty strings or null, so unset values read as "" or null instead of
     * failing.
     */
    public class ContactInfo2 {
        private String contactId="";
        private String name="";
        private Bitmap contactPhoto=null;
        private PhoneInfo numberInfo=null;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PhoneInfo getNumberInfo() {
            return numberInfo;
        }

        public void setNumberInfo(PhoneInfo numberInfo) {
            this.numberInfo = numberInfo;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public Bitmap getContactPhoto() {
            return contactPhoto;
        }

        public void setContactPhoto(Bitmap contactPhoto) {
            this.contactPhoto = contactPhoto;
        }
    }

    /**
     * Holds a number plus its type as a string. The caller-selection code reads the number and
     * type fields directly and can change the number in place.
     */
    public class PhoneInfo {
        private String number;
        private String type;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Requires type to be a decimal phone-type code. Integer.parseInt throws
         * NumberFormatException for values such as "" or "sip". A valid code maps to its localized
         * label, for example Phone.TYPE_MOBILE (2) gives the mobile label.
         */
        public String getType() {
            return switchType(Integer.parseInt(type));
        }

        public void setType(String type) {
            this.type = type;
        }

        // 构造函数
        public PhoneInfo(String number, String type) {
            this.number = number;
            this.type = type;
        }

        private String switchType(int type) {
            // Uses the application-wide context from MyApplication, so labels follow the app's
            // current locale resources.
            return MyApplication.getContext().getString(android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(type));
        }

    }

    /**
     * 得到手机通讯录联系人信息
     **/
    public abstract List<ContentValues> getContactsList(Activity activity, String key);

    /**
     * Finds phone rows whose stored number contains key and returns them as ContentValues with
     * NAME and NUMBER keys, with the number normalized.
     */
    public List<ContentValues> searchContactsList(Context context, String key){
        List<ContentValues> list=new ArrayList<ContentValues>();

        String[] projection = new String[] {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Photo.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        };

        String selection =ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?";
        // Wraps key in % for a substring match. For example, "138" matches "+86 138 0000 0000" if
        // those digits are stored in a row. A % or _ inside key acts as a wildcard, and a null key
        // becomes the literal text "null".
        String[] selectionArgs = new String[] { "%" + key + "%" };

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                 projection, selection, selectionArgs, null);
        if(cursor!=null){
            while(cursor.moveToNext()){
                //得到手机号码
                String name = "";
                String phoneNumber = cursor.getString(PHONES_NUMBER_INDEX);
                phoneNumber=StringTools.convertToCallPhoneNumber(phoneNumber);
                if (TextUtils.isEmpty(phoneNumber)){
                    continue;
                }
                else if(phoneNumber.startsWith("+86")){
                    phoneNumber=phoneNumber.substring(3);
                }
                //得到联系人名称
                phoneNumber=StringTools.convertToCallPhoneNumber(phoneNumber);
                name=cursor.getString(PHONES_DISPLAY_NAME_INDEX);

                    ContentValues cv = new ContentValues();
                    cv.put(NAME, name);
                    cv.put(NUMBER, phoneNumber);
                    list.add(cv);
            }
            cursor.close();
        }
        return  list;
    }

    /**
     * Inserts a device-local contact in one batch. Operation 0 creates the raw contact, and the
     * later data rows use withValueBackReference(RAW_CONTACT_ID, 0) to take the id that operation
     * produces, so the raw contact insert must stay first.
     */
    public void insertContact(Context context, String name ,String mobileNumber) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();//创建插入集合
        ContentProviderOperation operation = ContentProviderOperation
                .newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts._ID, 0)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .withValue(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DISABLED)//保存联系人方式  「不自动聚合」
                .build();            //“ContentProviderOperation” 类 保存联系人信息
        operations.add(operation);       //把联系人信息放入到“ContentProviderOperation”队列里面

        // An empty name or number skips that data row. Both arguments must be non-null because
        // equals is called on them.
        if(!name.equals(""))
        {
            operation = ContentProviderOperation
                    .newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)//插入的索引位置
                    .withValue(Data.MIMETYPE,
                            StructuredName.CONTENT_ITEM_TYPE)

                    .withValue(StructuredName.DISPLAY_NAME, name).build();            //“ContentProviderOperation” 类 保存联系人姓名信息
            operations.add(operation); //把联系人姓名信息放入到“ContentProviderOperation”队列里面
        }

        if(!mobileNumber.equals(""))
        {
            operation = ContentProviderOperation
                    .newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE,
                            Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, mobileNumber)
                    .withValue(Phone.TYPE,
                            Phone.TYPE_MOBILE).build();      //“ContentProviderOperation” 类 保存联系人号码信息
            operations.add(operation);      //把联系人号码信息放入到“ContentProviderOperation”队列里面
        }

        // Failures from applyBatch are caught and ignored, so the caller cannot tell whether the
        // contact was saved.
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);          //真正向数据库执行添加联系人操作
        } catch (Exception e) {

        }
    }

    /**
     * Adds a single phone row to an existing raw contact. The type string goes into Phone.TYPE,
     * and value goes into DATA1, which holds the number for phone rows.
     */
    public void insertContact(Context mContext, int rawContactId, String type, String value) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, type);
        values.put(ContactsContract.Data.DATA1, value);
        mContext.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Builds a contact with three separate inserts instead of a batch. A failure after the first
     * insert can leave a raw contact without a name or number.
     */
    public void insertContact2(Context context, String name, String mobileNumber) {
        ContentResolver resolver = context.getContentResolver();
        // 首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
        ContentValues values = new ContentValues();
        // An empty insert makes the provider create a raw contact row, and parseId reads its id
        // from the returned URI. A null URI would make parseId throw.
        Uri rawContactUri = resolver.insert(RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);

        // 往data表Name.
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(android.provider.ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // Stores the name as the given name only, not as the full display name.
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);

        // 往data表入Phone.
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, mobileNumber);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /** Queries the database and returns cursors on the matching entries. */
  public abstract Cursor searchContact(Context context, CharSequence str);

    public abstract ArrayList<PhoneInfo> getPhoneNumbers(Context context, String contactID);

  /** Generic method useful to add a result to a parent intent. */
  public void treatContactPickerPositiveResult(Context context,
      Intent data, final OnPhoneNumberSelected listener) {
    final List<String> completePath = data.getData().getPathSegments();
    final String contactId = completePath.get(completePath.size() - 1);
    treatContactPickerPositiveResult(context, contactId, listener);
  }

    /** Generic method useful to add a result to a parent intent. */
    public void treatContactPickerPositiveResult(final Context context, final String contactId, final OnPhoneNumberSelected listener) {
        // There are three branches by count. No numbers shows an information dialog, and exactly
        // one goes straight to the listener. More than one shows DialogChooseNumber, which passes
        // the chosen label to the listener.
        final ArrayList<PhoneInfo> numbers = getPhoneNumbers(context, contactId);
        if (numbers.size() == 0) {
            (new TalvimexDialog(context, null, context.getString(R.string.choose_phone),
                    context.getString(R.string.no_phone_found), true, false, false)).show();
        } else if (numbers.size() == 1) {
            if (null != listener) {
                // The two prefix checks run in sequence, so "+8612593138..." loses "+86" and then
                // "12593", ending as "138...". The PhoneInfo object is changed in place.
                if (numbers.get(0).number.startsWith("+86")) {
                    numbers.get(0).number = numbers.get(0).number.substring(3);
                }
                if (numbers.get(0).number.startsWith("12593")) {
                    numbers.get(0).number = numbers.get(0).number.substring(5);
                }

                // Reads the raw type field, not getType, so a "sip" type reaches formatNumber
                // without being parsed as an integer.
                listener.onTrigger(formatNumber(numbers.get(0).getNumber(), numbers.get(0).type));
            }
        } else {
            final ArrayList<String> labels = new ArrayList<String>();
            for (PhoneInfo p : numbers) {
                if (p.number.startsWith("+86")) {
                    p.number = p.number.substring(3);
                }
                if (p.number.startsWith("12593")) {
                    p.number = p.number.substring(5);
                }

                // Each dialog label is the final formatted number, so the chosen label can go to
                // the listener unchanged.
                labels.add(formatNumber(p.getNumber(), p.type));
            }

            DialogChooseNumber dialog = new DialogChooseNumber(context, labels, new DialogChooseNumber.DialogChooseNumberListener() {

                @Override
                public void onItemClick(String number) {
                    listener.onTrigger(number);
                }
            });
            dialog.show();
        }
    }

    /**
     * A "sip" type gets a "sip:" prefix, so number 100 gives "sip:100", and a number that already
     * starts with "sip:" is kept as is. Otherwise keypad letters become digits and separators are
     * removed, so "1-800-FLOWERS" gives "18003569377".
     */
    private String formatNumber(String number, String type) {
        if (null != type && type.equals("sip")) {
            return "sip:" + number;
        }

        if(!number.startsWith("sip:"))
            return PhoneNumberUtils.stripSeparators(PhoneNumberUtils.convertKeypadLettersToDigits(number));
        else
            return number;
    }

  /** Checks if a CharSequence is valid to represent a phone number. */
  protected boolean usefulAsDigits(CharSequence number) {
    // Accepts digits, space, -, (, ), ., +, #, * and ASCII letters, and returns false at the first
    // other character. For example, "(555) 123-4567" passes and "12_3" fails. An empty sequence
    // returns true.
    final int len = number.length();
    char cur;
    for (int i = 0; i < len; ++i) {
      cur = number.charAt(i);
      if (cur < '0' || cur > '9') { // not digits
        if (' ' != cur && '-' != cur && '(' != cur && ')' != cur && '.' != cur && '+' != cur
            && '#' != cur && '*' != cur) { // other where not allowed chars
          if ((cur < 'A' || cur > 'Z') && (cur < 'a' || cur > 'z')) { // letters
            return false;
          }
        }
      }
    }
    return true;
  }

    /** Gets the info of the contact given by ID. */
    public abstract ContactInfo getContactInfoById(Context mContext, String contactId);

    /** Gets a list of all contacts. */
    public abstract List<ContentValues> getAllContactsList(Activity activity);


    /** Gets a simple cursor adapter of all contacts. */
    public abstract SimpleCursorAdapter getAllContactsAdapter(Activity a, int layout, int[] to);

    /** Gets a simple cursor adapter of all contacts starting by given string. */
    public abstract SimpleCursorAdapter searchContactsAdapter(Activity a, int layout, int[] to,
                                                              String startsWith);

    /** Checks whether the cursor is empty or not. */
    public boolean isCursorNull(Cursor cursor) {
        // Moves the cursor to its first row as a side effect and returns true only when it has no
        // rows. The cursor must be non-null.
        return !cursor.moveToFirst();
    }

  /**
   * This method is used to start activity that will allow to send sms.
   * Parameters may be null or empty then it will be taken into account
   * only param that are not null or empty.
   */
  public void startSmsActivity(final Context context,final String number,
      final String sms) {

    // Addresses the SMS app through an smsto URI with the number as its scheme-specific part. The
    // message text goes in the sms_body extra.
    final Intent smsto = new Intent(Intent.ACTION_SENDTO,
        Uri.fromParts("smsto", number, null));

    smsto.putExtra("sms_body", sms);

    context.startActivity(smsto);
  }

}
