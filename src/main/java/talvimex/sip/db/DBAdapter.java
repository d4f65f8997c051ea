/*
 * Keeps the dialer's SQLite data: a table that maps a number prefix to a place, and a table of
 * call records. open() must come before any query or write, because db stays null until then. The
 * place table is filled only once, when the database is created, from an asset CSV read inside
 * onCreate. A version change drops both tables and builds them again.
 */
package talvimex.sip.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The dialer's SQLite database: the place of a number (from a mobile prefix or an area code, filled
 * once from the asset phone_places.csv) and the call numbers of CallNumUtil.
 */
public class DBAdapter {
    /**
     * Public, so other code can find the database file by this name.
     */
    public static final String DB_NAME = "talvimex.db";
    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade, which drops all tables, call records
     * included, and refills the places.
     */
    private static final int DB_VERSION = 1;
    private static final String PLACES_ASSET = "phone_places.csv";
    private static final String TABLE_PLACE = "place";
    private static final String TABLE_CALLNUM = "callnum";

    private final Context context;
    private Helper helper;
    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        // The application context is held because an activity context would be kept alive as long
        // as this adapter.
        this.context = context.getApplicationContext();
    }

    public DBAdapter open() {
        helper = new Helper(context);
        // The first call creates the database and runs onCreate, reading the whole places asset,
        // so it can be slow on first use.
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Calling close twice, or before open, does nothing. After close, a new open() is needed
        // before further queries.
        if (helper != null) {
            helper.close();
            helper = null;
            db = null;
        }
    }

    /** The place of a seven-digit mobile prefix or an area code such as "010"; "" when unknown. */
    public String getLocal(String prefix) {
        // An exact match on the primary key, so there is at most one row. Try-with-resources
        // closes the cursor on every path.
        try (Cursor c = db.query(TABLE_PLACE, new String[]{"place"}, "prefix = ?", new String[]{prefix},
                null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    public long insertCallNum(ContentValues values) {
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return db.insert(TABLE_CALLNUM, null, values);
    }

    /** Updates the rows of this call id and number; returns how many changed. */
    public int updateCallNum(String callid, String number, ContentValues values) {
        // Only rows with both the same call id and the same number change. Zero means no such row.
        return db.update(TABLE_CALLNUM, values, "callid = ? AND number = ?", new String[]{callid, number});
    }

    private static class Helper extends SQLiteOpenHelper {
        private final Context context;

        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_PLACE + " (prefix TEXT PRIMARY KEY, place TEXT NOT NULL)");
            // end is quoted because END is an SQL keyword. All columns except _id are TEXT, so
            // times and results are stored as strings.
            db.execSQL("CREATE TABLE " + TABLE_CALLNUM + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, callid TEXT,"
                    + " number TEXT, status TEXT, callresult TEXT, start TEXT, \"end\" TEXT, called TEXT,"
                    + " calltime TEXT, cp_name TEXT, cp_remark TEXT)");
            // SQLiteOpenHelper runs onCreate inside a transaction. An exception here rolls back
            // the tables as well, and the next open tries again.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(PLACES_ASSET), StandardCharsets.UTF_8))) {
                // One ContentValues is reused for all rows; both keys are overwritten on every
                // line.
                ContentValues row = new ContentValues();
                for (String line; (line = in.readLine()) != null; ) {
                    // A limit of 2 splits only at the first comma, so a place that contains commas
                    // stays whole. For example, "010,Beijing, China" gives the prefix "010" and
                    // the place "Beijing, China".
                    String[] f = line.split(",", 2);
                    // Lines starting with # and lines with no comma are skipped.
                    if (line.startsWith("#") || f.length < 2) {
                        continue;
                    }
                    row.put("prefix", f[0].trim());
                    row.put("place", f[1].trim());
                    // A prefix that occurs twice breaks the primary key and throws, so the whole
                    // creation fails rather than keeping one of the two.
                    db.insertOrThrow(TABLE_PLACE, null, row);
                }
            } catch (IOException e) {
                // Wrapped unchecked, because onCreate cannot throw IOException. This also aborts
                // creation, as described above.
                throw new IllegalStateException("cannot read " + PLACES_ASSET, e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLACE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALLNUM);
            onCreate(db);
        }
    }
}
