/*
 * Serves the call log and contacts to the app from one in-memory SQLite database. install
 * registers a single instance for both authorities. The helpers call, contact and sip write rows
 * straight into the tables. The app's queries reach query, where source maps each URI to a table
 * or a filtered sub-query and the other arguments become the SQL. Each cursor handed out is
 * remembered so that a test can count those still open, and a resolver's inserts and updates are
 * refused.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's call log and contacts for the tests: one SQLite database behind the authorities
 * call_log and com.android.contacts, answering the URIs the app queries with the test's rows.
 */
public class PhoneProvider extends ContentProvider {
    private SQLiteDatabase db;
    /**
     * Holds every cursor returned by query for openCursors; entries are never removed during a
     * test.
     */
    private final List<Cursor> cursors = new ArrayList<>();

    public static PhoneProvider install() {
        ProviderInfo info = new ProviderInfo();
        // A semicolon separates authorities in ProviderInfo.authority, so this one provider
        // answers both authorities.
        info.authority = CallLog.AUTHORITY + ";" + ContactsContract.AUTHORITY;
        return Robolectric.buildContentProvider(PhoneProvider.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        // Passing null opens an in-memory database, fresh for each installed provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, numbertype INTEGER,"
                + " date INTEGER, type INTEGER, duration INTEGER)");
        // One data table holds all kinds of contact data, told apart by mimetype. data1 carries
        // the phone number or SIP address, and data2 carries the phone type.
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, display_name TEXT,"
                + " sort_key TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data5 INTEGER, data6 TEXT, photo_id INTEGER,"
                + " photo_uri TEXT, lookup TEXT, custom_ringtone TEXT)");
        // in_visible_group defaults to 1, so each contact inserted here counts as visible.
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, sort_key TEXT,"
                + " has_phone_number INTEGER, in_visible_group INTEGER DEFAULT 1)");
        return true;
    }

    /** A row of the call log; type is CallLog.Calls.INCOMING_TYPE etc., date in milliseconds. */
    public void call(String number, String cachedName, int type, long date, long duration) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("name", cachedName);
        v.put("type", type);
        v.put("date", date);
        v.put("duration", duration);
        db.insert("calls", null, v);
    }

    /** A contact with its phone numbers (type Phone.TYPE_MOBILE), or none. */
    public void contact(long id, String name, String sortKey, String... numbers) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("display_name", name);
        v.put("sort_key", sortKey);
        // A contact without numbers still gets a contacts row, with has_phone_number 0, but no
        // data row.
        v.put("has_phone_number", numbers.length > 0 ? 1 : 0);
        db.insert("contacts", null, v);
        // The values object is reused. Clearing it drops _id, so each data row gets its own rowid,
        // and each pass overwrites mimetype, data1 and data2. For example, contact 2 with
        // 13900001111 and 020-12345678 gives two data rows with contact_id 2.
        v.clear();
        v.put("contact_id", id);
        v.put("display_name", name);
        v.put("sort_key", sortKey);
        for (String number : numbers) {
            v.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            v.put("data1", number);
            v.put("data2", String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));
            db.insert("data", null, v);
        }
    }

    /** A SIP address of a contact. */
    public void sip(long id, String name, String address) {
        // Only a data row is written, so a contact known by its SIP address alone has no row in
        // the contacts table.
        ContentValues v = new ContentValues();
        v.put("contact_id", id);
        v.put("display_name", name);
        v.put("mimetype", ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE);
        v.put("data1", address);
        db.insert("data", null, v);
    }

    /** How many of the cursors this provider handed out are still open. */
    public int openCursors() {
        return (int) cursors.stream().filter(c -> !c.isClosed()).count();
    }

    public int count(String table) {
        // The table name is concatenated into the SQL, so it must name one of the tables created
        // in onCreate.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The table or sub-query a URI reads. */
    private String source(Uri uri) {
        // Any call-log URI reads calls, whatever its path.
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            return "calls";
        }
        String path = uri.getPath();
        // This keeps only the data rows with the phone mimetype and leaves SIP rows out.
        String phones = "(SELECT * FROM data WHERE mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "')";
        if (path.startsWith("/data/phones/filter/")) {
            // The last path segment is wrapped in percent signs and quoted, so a filter of 138
            // matches any number or name containing 138.
            String key = DatabaseUtils.sqlEscapeString("%" + uri.getLastPathSegment() + "%");
            return "(SELECT * FROM " + phones + " WHERE data1 LIKE " + key + " OR display_name LIKE " + key + ")";
        }
        if (path.equals("/data/phones")) {
            return phones;
        }
        // Only the exact path /contacts reads the contacts table; every other contacts path reads
        // the whole data table, SIP rows included.
        return path.equals("/contacts") ? "contacts" : "data";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String columns = projection == null ? "*" : String.join(", ", projection);
        String sql = "SELECT " + columns + " FROM " + source(uri)
                + (selection == null ? "" : " WHERE " + selection)
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder.replace("COLLATE LOCALIZED", ""));
        // The args bind to the ? placeholders of the selection; the cursor stays open for the
        // caller to close.
        Cursor cursor = db.rawQuery(sql, args);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The URI is resolved as in query, so a call-log URI deletes rows of calls.
        return db.delete(source(uri), selection, args);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows are added only through call, contact and sip.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
