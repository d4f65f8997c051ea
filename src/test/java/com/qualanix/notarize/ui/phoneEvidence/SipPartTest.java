/*
 * Calls classes of the SIP package one at a time on the test application. It covers a call-log
 * adapter over provider rows, a message activity fed by extras, call records written and updated
 * in the app database, a parcel round trip, a recording saved to a file, and a preferences
 * wrapper's defaults, writes and reset. Only the call-log test uses the provider that the base
 * class installs.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.provider.CallLog.Calls;
import android.widget.ListView;

import com.qualanix.notarize.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import talvimex.sip.db.DBAdapter;
import talvimex.sip.models.CallnumInfo;
import talvimex.sip.ui.ActivityDialog;
import talvimex.sip.ui.CallLogsCursorAdapter;
import talvimex.sip.ui.utils.CallNumUtil;
import talvimex.sip.ui.utils.LuYinUtil;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.ConstValues;

/** The talvimex.sip part's own classes, called as the app would call them. */
public class SipPartTest extends PhoneTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void callLogsCursorAdapterBindsRows() {
        // The first row is the newer one (date 1000 ms against 500) and binds at position 0.
        phone.call("13800138000", "张三", Calls.INCOMING_TYPE, 1000, 30);
        // Number -1 with no cached name shows the label asserted below in place of a name.
        phone.call("-1", null, Calls.MISSED_TYPE, 500, 0);
        Cursor cursor = CallLogManager.getCallLog(context, (String) null);
        CallLogsCursorAdapter adapter = new CallLogsCursorAdapter(context, cursor);
        ListView parent = new ListView(context);
        List<String> first = texts(adapter.getView(0, null, parent));
        // Only the first two texts of each row are compared.
        assertEquals(List.of("张三", "呼入"), first.subList(0, 2));
        List<String> second = texts(adapter.getView(1, null, parent));
        assertEquals(List.of("未知号码", "未接"), second.subList(0, 2));
    }

    @Test
    public void activityDialogShowsExtras() {
        // Title and content are passed as intent extras, and both must appear in the window.
        ActivityDialog dialog = start(ActivityDialog.class, new Intent()
                .putExtra(ConstValues.DATA_NEWS_TITLE, "通知").putExtra(ConstValues.DATA_NEWS_CONTENT, "余额不足"));
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("通知", "余额不足")));
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void callNumbersStoredAndUpdated() {
        CallNumUtil util = new CallNumUtil();
        ContentValues values = new ContentValues();
        values.put("callid", "c1");
        values.put("number", "13800138000");
        values.put("status", "calling");
        // setNumber stores the row with status calling, and NumberCallEnd then changes the status
        // of the row with callid c1.
        util.setNumber(context, values);
        util.NumberCallEnd("c1", "13800138000", "answered", context);
        // Opening the database file read-only and directly checks what was written to disk; both
        // resources close when the block ends.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DBAdapter.DB_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT status FROM callnum WHERE callid = ?", new String[]{"c1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("answered", c.getString(0));
        }
    }

    @Test
    public void callNumberReadBackFromParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new CallnumInfo("7", "13800138000", "answered", null, null, null, null, null, null, null), 0);
        // The parcel must be rewound to position 0 before the value just written can be read back.
        parcel.setDataPosition(0);
        CallnumInfo info = parcel.readParcelable(CallnumInfo.class.getClassLoader());
        parcel.recycle();
        assertEquals(List.of("7", "13800138000", "answered"), List.of(info.getNumberId(), info.getNumber(), info.getStatus()));
    }

    @Test
    public void luYinRecordsToFile() {
        LuYinUtil recorder = new LuYinUtil();
        recorder.LuYin();
        recorder.stop();
        // Exactly one file matching YY, eight digits, an underscore, six digits and .amr must be
        // left in the external files directory after stop.
        File[] files = context.getExternalFilesDir(null).listFiles((dir, name) -> name.matches("YY\\d{8}_\\d{6}\\.amr"));
        assertEquals(1, files.length);
    }

    @Test
    public void preferencesKept() {
        CallBackPreferencesWrapper prefs = CallBackPreferencesWrapper.getInstance();
        assertEquals(false, prefs.getPreferenceBooleanValue(CallBackPreferencesWrapper.PREF_PLAY_TIPS_KEY));
        prefs.setPreferenceBooleanValue(CallBackPreferencesWrapper.PREF_PLAY_TIPS_KEY, true);
        prefs.setPreferenceStringValue(CallBackPreferencesWrapper.PREF_INCOMING_NUMBER, "10086");
        // Reading through the literal key shows that PREF_PLAY_TIPS_KEY names it, and the reset
        // then brings it back to false.
        assertEquals(true, prefs.getPreferenceBooleanValue("pref_play_tips_key"));
        assertEquals("10086", prefs.getPreferenceStringValue(CallBackPreferencesWrapper.PREF_INCOMING_NUMBER));
        prefs.resetAllDefaultValues();
        assertEquals(false, prefs.getPreferenceBooleanValue("pref_play_tips_key"));
    }
}
