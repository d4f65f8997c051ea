/*
 * Saves dialed numbers in the call-number table and later writes a status for them when their call
 * ends. setNumber inserts the row and remembers the number in a list held only by this instance.
 * NumberCallEnd updates a row only if this same instance has seen the number, and it opens and
 * closes a database adapter for each write.
 */
package talvimex.sip.ui.utils;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

import talvimex.sip.db.DBAdapter;
import talvimex.sip.models.CallnumInfo;

public class CallNumUtil {

	private ArrayList<CallnumInfo> nums = new ArrayList<CallnumInfo>();

	public void NumberCallEnd(String callid, String number, String status,
			Context context) {
		// Each list entry matching the number triggers one update, so a number added twice is
		// updated twice with the same values.
		for (int i = 0; i < nums.size(); i++) {
			if (nums.get(i).getNumber().equals(number)) {
				ContentValues cv = new ContentValues();
				cv.put("status", status);
				DBAdapter db = new DBAdapter(context);
				db.open();
				db.updateCallNum(callid,number, cv);
				db.close();
			}
		}
	}

	public void setNumber(Context context, ContentValues contentValues) {
		DBAdapter db = new DBAdapter(context);
		db.open();
		db.insertCallNum(contentValues);
		db.close();
		// Remembered so that NumberCallEnd finds the number when the call ends.
		CallnumInfo info = new CallnumInfo();
		info.setNumber(contentValues.getAsString("number"));
		nums.add(info);

	}
}
