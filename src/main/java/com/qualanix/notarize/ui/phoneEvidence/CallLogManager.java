/*
 * Reads and deletes rows of the system call log through the ContentResolver, and turns call-log
 * cursors into the row maps that a SimpleAdapter binds to the call_log_entry2 layout. The
 * list-building methods read cursors in the column order of the query methods' shared seven-column
 * projection. Both createListSort variants merge rows that share a number into one entry with a
 * repeat count in its name, while createList keeps one entry per row. Each entry holds the five
 * LIST_ITEM keys, whose order matches the view ids in createSimpleAdapter.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.text.format.DateUtils;
import android.widget.SimpleAdapter;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.contacts.ContactsWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * notes：通话工具类
 */

public class CallLogManager {
	
	/**
	 * These keys are the map keys written by the list builders and the "from" names in
	 * createSimpleAdapter, so renaming one means changing both places.
	 */
	public static final String LIST_ITEM_NAME = "item_name";
	public static final String LIST_ITEM_NUMBER = "item_number";
	public static final String LIST_ITEM_TYPE = "item_type";
	public static final String LIST_ITEM_DATE = "item_date";
	public static final String LIST_ITEM_DURATION = "item_duration";
	
	//本地通话记录表
	private static final Uri CALLLOG_URL = CallLog.Calls.CONTENT_URI;
	
	/**
	 * 获取所有通话记录
	 */
	public static Cursor getAllCallLog(Context context){
		// The order matters: the list builders read column 5 as Calls.TYPE, so _ID, CACHED_NAME,
		// CACHED_NUMBER_TYPE, DATE and NUMBER must stay ahead of it.
		String[] projection = new String[] { 
				Calls._ID, Calls.CACHED_NAME,Calls.CACHED_NUMBER_TYPE,
				Calls.DATE, Calls.NUMBER, Calls.TYPE,Calls.DURATION
		};
		// Numbers starting with '-' are the private-number rows that deletePrivateCallLog removes,
		// and they are left out here. The trailing space lets the optional AND clause be appended.
		String sel = Calls.NUMBER + " NOT LIKE '-%' ";
		String[] args = null;
		String incoming = CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_incoming_key");
		// When the "pref_incoming_key" preference holds a number, rows for that exact number are
		// also excluded. It is passed as a bound argument rather than spliced into the SQL.
		if (!StringTools.isNull(incoming)){
			sel += "AND "+Calls.NUMBER+" != ?";
			args = new String[] {incoming};
		}
		ContentResolver resolver = context.getContentResolver();
		return resolver.query(CALLLOG_URL, projection, sel, args,Calls.DEFAULT_SORT_ORDER);
	}
	public static Cursor getCallLog(Context context,int type){
		String[] projection = new String[] { 
				Calls._ID, Calls.CACHED_NAME,Calls.CACHED_NUMBER_TYPE,
				Calls.DATE, Calls.NUMBER, Calls.TYPE,Calls.DURATION
		};
		// type is a Calls type constant such as Calls.INCOMING_TYPE. As an int, it can be
		// concatenated into the selection directly.
		String sel = Calls.NUMBER + " NOT LIKE '-%' AND "+Calls.TYPE+"="+type;
		ContentResolver resolver = context.getContentResolver();
		return resolver.query(CALLLOG_URL, projection, sel, null,Calls.DEFAULT_SORT_ORDER);
	}
	/**
	 * sel is a raw selection passed straight to the provider with no bound arguments, so the
	 * caller must build it complete.
	 */
	public static Cursor getCallLog(Context context,String sel){
		String[] projection = new String[] { 
				Calls._ID, Calls.CACHED_NAME,Calls.CACHED_NUMBER_TYPE,
				Calls.DATE, Calls.NUMBER, Calls.TYPE,Calls.DURATION
		};
		ContentResolver resolver = context.getContentResolver();
		return resolver.query(CALLLOG_URL, projection, sel, null, Calls.DEFAULT_SORT_ORDER);
	}
	/**
	 * 通过来电号码获取通话记录
	 */
	public static Cursor getCallLogByCaller(Context context,String number){
		// This projection has only four columns, so a cursor from this method has no column 5 for
		// the list builders to read.
		String[] projection = new String[] {Calls.NUMBER,Calls.DURATION,Calls.DATE,Calls.TYPE};
		String sel = Calls.NUMBER+" = ?";
		ContentResolver resolver = context.getContentResolver();
		// Calls.DEFAULT_SORT_ORDER is newest first, so appending " limit 1" returns at most the
		// most recent call for the number. String.valueOf turns a null number into the literal
		// "null".
		return resolver.query(CALLLOG_URL, projection, sel, new String[] {String.valueOf(number)},Calls.DEFAULT_SORT_ORDER+" limit 1");
	}

	/**
	 * 根据条件删除通话记录
	 */
	public static void deleteCallLog(Context context,String whereClause,String[] whereArgs){
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(CALLLOG_URL, whereClause, whereArgs);
	}
	
	/**
	 * 根据联系人ID删除跟该联系人相关的通话记录
	 */
	public static void deleteContactCallLogs(Context context,Long contact_id){
		// Builds one "number = ?" clause per phone of the contact, joined by OR. The final " 1 !=
		// 1" closes the dangling OR and matches nothing. For two phones, the selection is "number
		// = ? OR number = ? OR  1 != 1" with two arguments. With no phones it is just " 1 != 1",
		// so nothing is deleted.
		String sel = "";
		List<String> args = new ArrayList<String>();
		List<ContactsWrapper.PhoneInfo> listPhone = ContactsWrapper.getInstance().getPhoneNumbers(context, contact_id.toString());
		for (ContactsWrapper.PhoneInfo pi: listPhone) {
			sel += Calls.NUMBER+" = ? OR ";
			args.add(String.valueOf(pi.getNumber()));
		}
		sel += " 1 != 1";
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(CALLLOG_URL, sel, args.toArray(new String[0]));
	}
	
	/**
	 * 删除所有通话记录列表中的私人号码记录
	 */
	public static void deletePrivateCallLog(Context context){
		String sel = Calls.NUMBER+" LIKE '-%'";
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(CALLLOG_URL, sel, null);
	}
	/**
	 * 根据号码删除对应的通话记录
	 */
	public static void deleteCallLog(Context context,String number){
		String sel = Calls.NUMBER+" = ?";
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(CALLLOG_URL, sel, new String[] {String.valueOf(number)});
	}
	
	/**
	 * 删除所有通话记录
	 */
	public static void deleteAllCallLogs(Context context){
		ContentResolver resolver = context.getContentResolver();
		// A null where clause deletes every row the provider exposes at this URI.
		resolver.delete(CALLLOG_URL, null, null);
	}
	/**
	 * 返回通话记录提供的数据给适配器
	 */
	public static SimpleAdapter createSimpleAdapter(Context context,Cursor c,boolean isSort) {
		String[] from = new String[] {
				CallLogManager.LIST_ITEM_NAME,
				CallLogManager.LIST_ITEM_NUMBER,
				CallLogManager.LIST_ITEM_TYPE,
				CallLogManager.LIST_ITEM_DATE,
				CallLogManager.LIST_ITEM_DURATION };
		int[] to = new int[] { 
				R.id.call_log_name,
				R.id.call_log_number,
				R.id.call_log_type_icon,
				R.id.call_log_date,
				R.id.call_log_duration };
		
		ArrayList<Map<String, Object>> data = null;
		// isSort chooses between merging rows that share a number (createListSort) and listing
		// every row (createList).
		if (isSort){
			data = createListSort(context,c);
		}else{
			data = createList(context,c);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(context, data,R.layout.call_log_entry2, from, to);
		return adapter;
	}

	/**
	 * 返回通话记录提供的数据给适配器
	 */
	public static SimpleAdapter createSimpleAdapter(Context context,Cursor c,boolean isSort,int num) {
		String[] from = new String[] {
				CallLogManager.LIST_ITEM_NAME,
				CallLogManager.LIST_ITEM_NUMBER,
				CallLogManager.LIST_ITEM_TYPE,
				CallLogManager.LIST_ITEM_DATE,
				CallLogManager.LIST_ITEM_DURATION };
		int[] to = new int[] {
				R.id.call_log_name,
				R.id.call_log_number,
				R.id.call_log_type_icon,
				R.id.call_log_date,
				R.id.call_log_duration };

		ArrayList<Map<String, Object>> data = null;
		// num only limits the merged list. The unmerged branch ignores it and reads the whole
		// cursor.
		if (isSort){
			data = createListSort(context,c,num);
		}else{
			data = createList(context,c);
		}

		SimpleAdapter adapter = new SimpleAdapter(context, data,R.layout.call_log_entry2, from, to);
		return adapter;
	}


	/**
	 * 根据游标对象cursor得到数据列表data
	 */
	public static ArrayList<Map<String, Object>> createListSort(Context context,Cursor cursor) {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// Holds the exact trimmed numbers already given an entry. A repeat is detected by this
		// exact match, and the entry to update is then found by comparing numbers after
		// Remove0ToPhoneNumber.
		ArrayList<String> numberList = new ArrayList<String>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				String number = cursor.getString(cursor.getColumnIndex(Calls.NUMBER)).trim();
				if (numberList.contains(number)){
					Iterator<Map<String, Object>> it = data.iterator();
					while (it.hasNext()) {
						Map<String, Object> pair = it.next();
						String entry_number = pair.get(LIST_ITEM_NUMBER).toString().trim();
						if (StringTools.Remove0ToPhoneNumber(entry_number).equals(StringTools.Remove0ToPhoneNumber(number))){
							String name = pair.get(LIST_ITEM_NAME).toString();
							// The repeat count lives in the last "(n)" of the displayed name.
							// "Alice" becomes "Alice(2)", then "Alice(3)". If the text inside the
							// last parentheses is not a number, "(2)" is appended to the whole
							// name instead.
							if (name.indexOf("(")>-1 && name.indexOf(")")>-1 && name.lastIndexOf("(")<name.lastIndexOf(")")){
								String s_count = name.substring(name.lastIndexOf("(")+1, name.lastIndexOf(")"));
								try {
									Integer count = Integer.parseInt(s_count)+1;
									name = name.substring(0, name.lastIndexOf("("));
									name = name+"("+count+")";
									pair.put(LIST_ITEM_NAME, name);
								} catch (Exception e) {
									pair.put(LIST_ITEM_NAME, name+"(2)");
								}
							}else{
								pair.put(LIST_ITEM_NAME, name+"(2)");
							}
							break;
						}
					}
				}else{
					numberList.add(number);
					Map<String, Object> item = new HashMap<String, Object>();
					String name = null;
					int type = 0;
					// The name shown falls back to the number when the call log has no cached
					// name. The name variable is then reused to build the duration text.
					name = cursor.getString(cursor.getColumnIndex(Calls.CACHED_NAME));
					if (StringTools.isNull(name))
						name = number;
					item.put(LIST_ITEM_NAME, name);
					item.put(LIST_ITEM_NUMBER, number);
					// Reads Calls.TYPE by position 5, so the cursor must use the seven-column
					// projection. Types other than outgoing, incoming and missed get the generic
					// icon but the missed-call label.
					switch (Integer.parseInt(cursor.getString(5))){
						case Calls.OUTGOING_TYPE:
							type = R.drawable.icon_outgoing_call;
							name = context.getString(R.string.text_outgoing_call);
							break;
						case Calls.INCOMING_TYPE:
							type = R.drawable.icon_incoming_call;
							name = context.getString(R.string.text_incoming_call);
							break;
						case Calls.MISSED_TYPE:
							type = R.drawable.icon_missed_call;
							name = context.getString(R.string.text_missed_call);
							break;
						default:
							type = R.drawable.icon_all_call;
							name = context.getString(R.string.text_missed_call);
							break;
					}
					item.put(LIST_ITEM_TYPE,type);
					long dura = cursor.getLong(cursor.getColumnIndex(Calls.DURATION));
					// The date is rendered relative to now by DateUtils, with no abbreviated form,
					// from the epoch-millisecond DATE column.
					CharSequence date = DateUtils.getRelativeTimeSpanString(context,cursor.getLong(cursor.getColumnIndex(Calls.DATE)),false);
					item.put(LIST_ITEM_DATE,date);
					// Duration is in seconds and appended to the type label. For 3725 seconds, the
					// hour format gets 1, 2 and 5. For 61 seconds, the minute format gets 1 and 1.
					// Exactly 3600 seconds takes the minute branch with 60 and 0, and exactly 60
					// takes the seconds branch.
					if (dura>3600){
						name += context.getString(R.string.text_time_hour,dura/3600,(dura%3600)/60,(dura%3600)%60);
					}else if (dura>60){
						name += context.getString(R.string.text_time_minute,dura/60,dura%60);
					}else if (dura>0){
						name += context.getString(R.string.text_time_second, dura);
					}else{
						// For a zero duration, the missed-call label is kept. This covers missed
						// calls and unknown types. Any other type is replaced by the no-duration
						// text.
						if (!name.equals(context.getString(R.string.text_missed_call))){
							name = context.getString(R.string.text_time_no_second);
						}
					}
					item.put(LIST_ITEM_DURATION, name);
					data.add(item);
				}
			} while (cursor.moveToNext());
		}
		return data;
	}

	/**
	 * Same merging as the two-argument version, but count goes up for every row read, duplicates
	 * included. Reading stops once num rows have been consumed, so fewer than num entries may come
	 * back. With rows A, A, B, C and num 3, only A(2) and B are returned. The do-while always
	 * reads the first row, even when num is 0.
	 */
	public static ArrayList<Map<String, Object>> createListSort(Context context,Cursor cursor,int num) {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		ArrayList<String> numberList = new ArrayList<String>();
		if (cursor != null && cursor.moveToFirst()) {
			int count=0;
			do {
				count ++;
				String number = cursor.getString(cursor.getColumnIndex(Calls.NUMBER)).trim();
				if (numberList.contains(number)){
					Iterator<Map<String, Object>> it = data.iterator();
					while (it.hasNext()) {
						Map<String, Object> pair = it.next();
						String entry_number = pair.get(LIST_ITEM_NUMBER).toString().trim();
						if (StringTools.Remove0ToPhoneNumber(entry_number).equals(StringTools.Remove0ToPhoneNumber(number))){
							String name = pair.get(LIST_ITEM_NAME).toString();
							if (name.indexOf("(")>-1 && name.indexOf(")")>-1 && name.lastIndexOf("(")<name.lastIndexOf(")")){
								String s_count = name.substring(name.lastIndexOf("(")+1, name.lastIndexOf(")"));
								try {
									Integer times = Integer.parseInt(s_count)+1;
									name = name.substring(0, name.lastIndexOf("("));
									name = name+"("+times+")";
									pair.put(LIST_ITEM_NAME, name);
								} catch (Exception e) {
									pair.put(LIST_ITEM_NAME, name+"(2)");
								}
							}else{
								pair.put(LIST_ITEM_NAME, name+"(2)");
							}
							break;
						}
					}
				}else{
					numberList.add(number);
					Map<String, Object> item = new HashMap<String, Object>();
					String name = null;
					int type = 0;
					name = cursor.getString(cursor.getColumnIndex(Calls.CACHED_NAME));
					if (StringTools.isNull(name))
						name = number;
					item.put(LIST_ITEM_NAME, name);
					item.put(LIST_ITEM_NUMBER, number);
					switch (Integer.parseInt(cursor.getString(5))){
						case Calls.OUTGOING_TYPE:
							type = R.drawable.icon_outgoing_call;
							name = context.getString(R.string.text_outgoing_call);
							break;
						case Calls.INCOMING_TYPE:
							type = R.drawable.icon_incoming_call;
							name = context.getString(R.string.text_incoming_call);
							break;
						case Calls.MISSED_TYPE:
							type = R.drawable.icon_missed_call;
							name = context.getString(R.string.text_missed_call);
							break;
						default:
							type = R.drawable.icon_all_call;
							name = context.getString(R.string.text_missed_call);
							break;
					}
					item.put(LIST_ITEM_TYPE,type);
					long dura = cursor.getLong(cursor.getColumnIndex(Calls.DURATION));
					CharSequence date = DateUtils.getRelativeTimeSpanString(context,cursor.getLong(cursor.getColumnIndex(Calls.DATE)),false);
					item.put(LIST_ITEM_DATE,date);
					if (dura>3600){
						name += context.getString(R.string.text_time_hour,dura/3600,(dura%3600)/60,(dura%3600)%60);
					}else if (dura>60){
						name += context.getString(R.string.text_time_minute,dura/60,dura%60);
					}else if (dura>0){
						name += context.getString(R.string.text_time_second, dura);
					}else{
						if (!name.equals(context.getString(R.string.text_missed_call))){
							name = context.getString(R.string.text_time_no_second);
						}
					}
					item.put(LIST_ITEM_DURATION, name);
					data.add(item);
				}
			} while (cursor.moveToNext() && count<num);
		}
		return data;
	}



	/**
	 * 根据游标对象cursor得到数据列表data
	 */
	private static ArrayList<Map<String, Object>> createList(Context context,Cursor cursor) {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// The number is not trimmed here, unlike in the sorted builders.
				String number = cursor.getString(cursor.getColumnIndex(Calls.NUMBER));
				
				Map<String, Object> item = new HashMap<String, Object>();
				String name = null;
				int type = 0;
				name = cursor.getString(cursor.getColumnIndex(Calls.CACHED_NAME));
				// With a cached name, the row shows "name(number)". Without one, it shows the bare
				// number. Every cursor row becomes its own entry, with no merging.
				if (StringTools.isNull(name))
					name = number;
				else
					name = name + "("+ number+ ")";
				item.put(LIST_ITEM_NAME, name);
				item.put(LIST_ITEM_NUMBER, number);
				switch (Integer.parseInt(cursor.getString(5))){
					case Calls.OUTGOING_TYPE:
						type = R.drawable.icon_outgoing_call;
						name = context.getString(R.string.text_outgoing_call);
						break;
					case Calls.INCOMING_TYPE:
						type = R.drawable.icon_incoming_call;
						name = context.getString(R.string.text_incoming_call);
						break;
					case Calls.MISSED_TYPE:
						type = R.drawable.icon_missed_call;
						name = context.getString(R.string.text_missed_call);
						break;
					default:
						type = R.drawable.icon_all_call;
						name = context.getString(R.string.text_missed_call);
						break;
				}
				item.put(LIST_ITEM_TYPE,type);
				long dura = cursor.getLong(cursor.getColumnIndex(Calls.DURATION));
				CharSequence date = DateUtils.getRelativeTimeSpanString(context,cursor.getLong(cursor.getColumnIndex(Calls.DATE)),false);
				item.put(LIST_ITEM_DATE,date);
				// Same duration and label rules as createListSort: seconds above 3600 use the hour
				// format, above 60 the minute format, above 0 the seconds format. Zero keeps the
				// missed label only for missed or unknown types.
				if (dura>3600){
					name += context.getString(R.string.text_time_hour,dura/3600,(dura%3600)/60,(dura%3600)%60);
				}else if (dura>60){
					name += context.getString(R.string.text_time_minute,dura/60,dura%60);
				}else if (dura>0){
					name += context.getString(R.string.text_time_second, dura);
				}else{
					if (!name.equals(context.getString(R.string.text_missed_call))){
						name = context.getString(R.string.text_time_no_second);
					}
				}
				item.put(LIST_ITEM_DURATION, name);
				data.add(item);
			} while (cursor.moveToNext());
		}
		return data;
	}
}
