/*
 * Keeps captured files that await upload in one SQLite table. getInstance hands out one helper per
 * application context. The inner FileInfoDao, reached through fileInfo(), maps rows to
 * FileInfoModel and back. The SELECT, the cursor reads and the inserts all share the column
 * positions in COLUMNS.
 */
package com.qualanix.notarize.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualanix.notarize.mode.FileInfoModel;

import java.util.ArrayList;
import java.util.List;

import talvimex.sip.ui.MyApplication;

/**
 * The app's local database: the captured files that are not uploaded yet.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "FILE_INFO";
    /**
     * The order matters: queryRaw reads cursor columns by these positions and insert writes by the
     * same indexes, so moving a column here shifts both.
     */
    private static final String[] COLUMNS = {"_id", "FILE_PATH", "FILE_TYPE", "FILE_NAME", "FILE_SIZE",
            "LATITUDE", "LONGITUDE", "ADDRESS", "DATE_TIME"};
    private static DbHelper instance;
    private final Context context;
    private final FileInfoDao fileInfoDao = new FileInfoDao();

    private DbHelper(Context context) {
        super(context, "notarize.db", null, 1);
        this.context = context;
    }

    /** The helper of the running application. */
    public static synchronized DbHelper getInstance() {
        // A new helper is made whenever the application context differs from the one the cached
        // helper holds.
        if (instance == null || instance.context != MyApplication.getContext()) {
            instance = new DbHelper(MyApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DATE_TIME is the only INTEGER data column; the size and the coordinates are kept as
        // TEXT, as the model holds them.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, FILE_PATH TEXT,"
                + " FILE_TYPE TEXT, FILE_NAME TEXT, FILE_SIZE TEXT, LATITUDE TEXT, LONGITUDE TEXT,"
                + " ADDRESS TEXT, DATE_TIME INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public FileInfoDao fileInfo() {
        return fileInfoDao;
    }

    public class FileInfoDao {

        public List<FileInfoModel> loadAll() {
            // An empty where clause returns every row, newest capture first.
            return queryRaw("");
        }

        /** Rows matching a where clause on the column names (for example "where FILE_PATH = ?"). */
        public List<FileInfoModel> queryRaw(String where, String... args) {
            List<FileInfoModel> list = new ArrayList<>();
            // where is pasted into the SQL text, while the values in args are bound to its ?
            // placeholders. The result is always sorted by DATE_TIME, descending.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT " + String.join(",", COLUMNS) + " FROM "
                    + TABLE + " " + where + " ORDER BY DATE_TIME DESC", args)) {
                while (c.moveToNext()) {
                    FileInfoModel m = new FileInfoModel();
                    m.setId(c.getLong(0));
                    m.setFilePath(c.getString(1));
                    m.setFileType(c.getString(2));
                    m.setFileName(c.getString(3));
                    m.setFileSize(c.getString(4));
                    m.setLatitude(c.getString(5));
                    m.setLongitude(c.getString(6));
                    m.setAddress(c.getString(7));
                    m.setDateTime(c.getLong(8));
                    list.add(m);
                }
            }
            return list;
        }

        public void insert(FileInfoModel m) {
            ContentValues v = new ContentValues();
            v.put(COLUMNS[1], m.getFilePath());
            v.put(COLUMNS[2], m.getFileType());
            v.put(COLUMNS[3], m.getFileName());
            v.put(COLUMNS[4], m.getFileSize());
            v.put(COLUMNS[5], m.getLatitude());
            v.put(COLUMNS[6], m.getLongitude());
            v.put(COLUMNS[7], m.getAddress());
            v.put(COLUMNS[8], m.getDateTime());
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. Either
            // value is written into the model, and delete later matches on it.
            m.setId(getWritableDatabase().insert(TABLE, null, v));
        }

        public void delete(FileInfoModel m) {
            // Deletes by id only. A model never inserted has a null id, which String.valueOf turns
            // into "null", and that matches no row.
            getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(m.getId())});
        }
    }
}
