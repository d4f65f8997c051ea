/*
 * Wraps the Android contacts provider for a dialer screen: it reads contact photos, names, phone
 * numbers and SIP addresses, searches contacts by typed text, and builds list adapters with
 * alphabet section indexes. Searches first query the phone filter URI. When isCursorNull reports
 * that cursor, they fall back to a display-name LIKE query over the Data table. Results come back
 * either as cursors bound by the two inner adapters, or as lists of ContentValues keyed id, name,
 * number and sort_key. Both adapters load each row's photo through the outer getContactPhoto, and
 * their click handlers pass a number on to TabHomeActivity. findSelfInfo reads the device owner's
 * profile into a CallerInfo.
 */
package com.qualanix.notarize.ui.phoneEvidence.contacts;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Profile;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.TabHomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import talvimex.sip.models.CallerInfo;
import talvimex.sip.ui.MyApplication;
import talvimex.sip.utils.StringTools;

/**
 * ContactsWrapper implementation built on ContactsContract, including the Profile table and
 * SORT_KEY_PRIMARY column that arrived with API level 14.
 */
public class ContactsUtils14  extends ContactsWrapper  {

	
    /**
     * Column positions in PROJECTION_PHONE, which getContactsList uses to read the searchContact
     * cursor.
     */
    public static final int CONTACT_ID_INDEX = 1;
    public static final int TYPE_INDEX = 2;
    public static final int NUMBER_INDEX = 3;
    public static final int LABEL_INDEX = 4;
    public static final int NAME_INDEX = 5;
    /**
     * Positions 0 and 7 both hold Data._ID, so getContactsList reads the data row id from index 7
     * and the sort key from index 6.
     */
    private static final String PROJECTION_PHONE[] = new String[] {
        ContactsContract.Data._ID,                      // 0
        ContactsContract.Data.CONTACT_ID,               // 1
        ContactsContract.CommonDataKinds.Phone.TYPE,    // 2
        ContactsContract.CommonDataKinds.Phone.NUMBER,  // 3
        ContactsContract.CommonDataKinds.Phone.LABEL,   // 4
        ContactsContract.Contacts.DISPLAY_NAME,         // 5
        ContactsContract.Contacts.SORT_KEY_PRIMARY,     // 6
        ContactsContract.Data._ID,                      // 7
    };
    
    /**
     * Orders rows by the provider's sort key with locale-aware collation;
     * searchContactByChineseName reuses it.
     */
    private static final String SORT_ORDER = "sort_key COLLATE LOCALIZED ASC";
    
    /**
     * MIME type of SIP address data rows, matched against Data.MIMETYPE in getPhoneNumbers.
     */
    private static final String GINGER_SIP_TYPE = "vnd.android.cursor.item/sip_address";
	
    
	/**
	 * Decodes the contact's stored photo and closes the stream quietly. If no bitmap results, it
	 * falls back to the drawable resource def, which must be a BitmapDrawable or the cast throws.
	 */
	@Override
	public Bitmap getContactPhoto(Context context, Uri uri, boolean thumbnail, Integer def) {
		InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),uri);
		Bitmap photo = BitmapFactory.decodeStream(stream);
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
		if (photo == null) {
			BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(def);
			if (drawable != null) {
				photo = drawable.getBitmap();
			}
		}
		return photo;
	}



	/**
	 * Takes the display name from the first phone row of the contact, so a contact without phone
	 * rows yields a ContactInfo whose name is never set.
	 */
	@Override
	public ContactInfo getContactInfoById(Context context, String contactId) {
		ContactInfo contactInfo = new ContactInfo();
		Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{contactId}, null); 
		if (phones.moveToFirst()) {
			contactInfo.setName(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
		}
		phones.close();		
		return contactInfo;
	}
	/**
	 * Gathers addresses from up to three queries, in this order: phone rows (number plus TYPE read
	 * as a string), IM rows whose custom protocol is sip, then SIP address rows. For example, a
	 * contact with one mobile number and one SIP address yields two entries, the mobile first and
	 * then one typed "sip".
	 */
	@Override
	public ArrayList<PhoneInfo> getPhoneNumbers(Context context, String contactId) {
		
		ArrayList<PhoneInfo> listPhones = new ArrayList<ContactsWrapper.PhoneInfo>();
		Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{contactId}, null); 
		while (phones.moveToNext()) {
			listPhones.add(new PhoneInfo(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)), phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))));			
		}
		phones.close();
		
		//SIP
		Cursor sips = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND "+ ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE}, null);
		
		while(sips.moveToNext()) {
			int protocol = sips.getInt(sips.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL));
			// Only custom-protocol IM entries count, and only when their label equals sip ignoring
			// case, so "SIP" also matches.
			if(protocol == ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM) {
				String type = sips.getString(sips.getColumnIndex(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL));
				if("sip".equalsIgnoreCase(type)) {
					listPhones.add(new PhoneInfo(sips.getString(sips.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA)), "sip"));	
				}				
			}
		}
		
		sips.close();

		// The SipAddress data kind exists from Gingerbread on, so this query runs only where
		// isCompatible accepts that level.
		if(MyApplication.isCompatible(Build.VERSION_CODES.GINGERBREAD)){
			sips = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND "+ ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, GINGER_SIP_TYPE}, null);			
			while(sips.moveToNext()) {
				listPhones.add(new PhoneInfo(sips.getString(sips.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS)), "sip"));
			}			
			sips.close();
		}
		
		return listPhones;
		

		
	}
	/**
	 * Sends the text to the phone filter URI, where the provider matches it against names and
	 * numbers, and returns that cursor sorted by SORT_ORDER.
	 */
	@Override
	public Cursor searchContact(Context context, CharSequence constraint) {
		String query = null;
        String queryPhone =  "";
        if (constraint != null) {
        	query = constraint.toString();
        	// Converts keypad letters to digits. queryPhone stays empty when the conversion
        	// changes nothing, for example "555"; "ABC" would become "222".
        	if (usefulAsDigits(query)) {
        		final String queryString = PhoneNumberUtils.convertKeypadLettersToDigits(query);
        		queryPhone = queryString.equals(query)? "":queryString.trim();
        	}        	
        }
        Uri contacts = ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI;	        
        // The text is encoded as a single path segment, so spaces and slashes stay part of the
        // filter.
        contacts =  Uri.withAppendedPath(contacts, Uri.encode(query));
		Cursor c = context.getContentResolver().query(contacts, PROJECTION_PHONE, null, null, SORT_ORDER);
        
        
        final int phoneLength = queryPhone.length();
        if (phoneLength > 0) {
            MatrixCursor.RowBuilder showPhone = new MatrixCursor(PROJECTION_PHONE, 1).newRow();
            final int type = ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
            showPhone.add(Integer.valueOf(0));
            showPhone.add(Long.valueOf(0x7));
            showPhone.add(Integer.valueOf(type));
            showPhone.add(query);
            showPhone.add("\u00a0");
            showPhone.add(query);
            Log.i("search", "phone.length() > 0");
        } else {
        	 Log.i("search", "phone.length() <= 0");
        }
        
		return c;
	}
	
	/**
	 * Matches names containing the text anywhere, for example "li" matches both "Li Wei" and
	 * "Julie". Only rows that are phone numbers with data1 set qualify, or custom-protocol IM rows
	 * (data5 -1) labelled sip or csip. The name is a bound argument, so quotes cannot break the
	 * SQL, but % and _ inside it still act as wildcards. managedQuery hands the cursor's lifecycle
	 * to the activity.
	 */
	public Cursor searchContactByChineseName(Activity activity,String name) {
		
		Uri contentUri = ContactsContract.Data.CONTENT_URI;
		contentUri = Uri.withAppendedPath(contentUri, "");
		 
		String nameSelection = "display_name LIKE ?";
		String sql = "(mimetype='vnd.android.cursor.item/phone_v2' AND data1 IS NOT NULL ) ";
		sql += " OR (mimetype='vnd.android.cursor.item/im'  AND data5=-1 AND data6='sip')";
		sql += " OR (mimetype='vnd.android.cursor.item/im'  AND data5=-1 AND data6='csip')";
		String where = "display_name IS NOT NULL  AND (" + sql + ") AND  ( " + nameSelection + " ) " ;
		
		String [] projection = new String[]{
				Data._ID,
				Data.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
                Data.DISPLAY_NAME,
				Data.PHOTO_ID,
				Data.LOOKUP_KEY,
				Data.SORT_KEY_PRIMARY
				};
		String[]  selectionArgs = new String[]{"%" + name + "%"};
		String sortOrder = SORT_ORDER;
		Cursor c = activity.managedQuery( contentUri, projection, where, selectionArgs, sortOrder);
		
		return c;
	}
	
	/**
	 * Binds search-result data rows, highlighting condition in both the name and the number; a
	 * click dials the number shown.
	 */
	private class SearchContactCursorAdapter extends SimpleCursorAdapter implements SectionIndexer,OnClickListener{

		@SuppressWarnings("deprecation")
		private AlphabetIndexer alphaIndexer;
		private String condition;
		
		@SuppressWarnings("deprecation")
		public SearchContactCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to,String condition) {
			super(context, layout, c, from, to);
			// Builds the sections from the display-name column of the initial cursor, using a
			// space followed by A–Z, 27 sections in all.
			alphaIndexer = new AlphabetIndexer(c, c.getColumnIndex( Data.DISPLAY_NAME), " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
			this.condition = condition;
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			super.bindView(view, context, cursor);
			
			// Replaces the Integer tag set in newView with a Long contact id; this adapter's
			// onClick does not read the tag.
			Long id = cursor.getLong(cursor.getColumnIndex(Data.CONTACT_ID));
			view.setTag( id);
			ImageView image = view.findViewById(R.id.contact_picture);
			
			Uri trueUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, id);
			Bitmap bm = ContactsUtils14.this.getContactPhoto(context, trueUri, false,R.drawable.placeholder_large);
			image.setImageBitmap(bm);
			
			TextView name = view.findViewById(R.id.friend_name);
			name.setVisibility(View.VISIBLE);
			// Spaces are removed before highlighting, so "Li Wei" is shown as "LiWei".
			String nameString = cursor.getString(cursor.getColumnIndex(Data.DISPLAY_NAME)).trim().replace(" ", "");
			
			SpannableStringBuilder nameBuilder = StringTools.getSpanNameString(nameString, condition);
			name.setText(nameBuilder);
			
			
			TextView number = view.findViewById(R.id.friend_number);
			number.setVisibility(View.VISIBLE);
			
			// Normalises the number through StringTools before highlighting, so the view shows the
			// converted form.
			String numberString = StringTools.convertToCallPhoneNumber(cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
			SpannableStringBuilder numberBuilder = StringTools.getSpanNumberString(numberString, condition);
			number.setText(numberBuilder);
			
		}
		
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View view = super.newView(context, cursor, parent);
			int  contact_id = cursor.getInt(cursor.getColumnIndex(Data.CONTACT_ID));
			view.setTag(contact_id);
			view.setOnClickListener(this);
			return view;
		}
		
		@Override
        public int getPositionForSection(int section) {
            return alphaIndexer.getPositionForSection(section);
        }

        @Override
        public int getSectionForPosition(int position) {
            return alphaIndexer.getSectionForPosition(position);
        }

        @Override
        public Object[] getSections() {
            return alphaIndexer.getSections();
        }

		/**
		 * Takes the number text as displayed, with spans dropped by toString, and hands it to
		 * TabHomeActivity.
		 */
		@Override
		public void onClick(View v) {
			TextView number = v.findViewById(R.id.friend_number);
			TabHomeActivity.setNumberToDial(number.getText().toString());
			
		}
	}
	
	
	/**
	 * Lists contacts in visible groups that have at least one phone number, sorted by display
	 * name, and binds only DISPLAY_NAME to the views.
	 */
	@Override
	public SimpleCursorAdapter getAllContactsAdapter(Activity activity, int layout, int[] to) {
      
        Cursor c = activity.managedQuery(Contacts.CONTENT_URI,new String[] {Contacts._ID,Contacts.DISPLAY_NAME},Contacts.IN_VISIBLE_GROUP +" = '1' and "+Contacts.HAS_PHONE_NUMBER+" = '1'", null, Contacts.DISPLAY_NAME  + " COLLATE LOCALIZED ASC");		
		SimpleCursorAdapter adapter = new ContactCursorAdapter(activity, layout, c, new String[]{Contacts.DISPLAY_NAME}, to);
		return adapter;
	}
	
	
	/**
	 * Binds whole-contact rows with no number column. A click resolves the contact's number
	 * through the picker flow and opens the dialer with it.
	 */
	private class ContactCursorAdapter extends SimpleCursorAdapter implements SectionIndexer ,OnClickListener{

		@SuppressWarnings("deprecation")
		private AlphabetIndexer alphaIndexer;
		
		@SuppressWarnings("deprecation")
		public ContactCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to) {
		
			super(context, layout, c, from, to);
			 alphaIndexer = new AlphabetIndexer(c, c.getColumnIndex( Contacts.DISPLAY_NAME), " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		}
		
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			
			super.bindView(view, context, cursor);
			// onClick casts this tag to Long. That cast holds only because bindView runs after
			// newView and replaces the Integer tag set there.
			Long id = cursor.getLong(cursor.getColumnIndex(Contacts._ID));
			view.setTag( id);
			ImageView image = view.findViewById(R.id.contact_picture);
			Uri trueUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, id);
			Bitmap bm = ContactsUtils14.this.getContactPhoto(context, trueUri, false,R.drawable.placeholder_large);
			image.setImageBitmap(bm);
			
			
			TextView number = view.findViewById(R.id.friend_number);
			// Hidden because this cursor carries only the id and display name.
			number.setVisibility(View.GONE);
			
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View view = super.newView(context, cursor, parent);
			int  contact_id = cursor.getInt(cursor.getColumnIndex(Contacts._ID));
			view.setTag(contact_id);
			view.setOnClickListener(this);
			return view;
		}
		
		
		@Override
        public int getPositionForSection(int section) {
            return alphaIndexer.getPositionForSection(section);
        }

        @Override
        public int getSectionForPosition(int position) {
            return alphaIndexer.getSectionForPosition(position);
        }

        @Override
        public Object[] getSections() {
            return alphaIndexer.getSections();
        }
		

		/**
		 * Passes the contact id to treatContactPickerPositiveResult. Its callback sends the chosen
		 * number to the dialer with both extra arguments null.
		 */
		@Override
		public void onClick(View v) {
			Long contact_id = (Long) v.getTag();
			Context context = v.getContext();
			ContactsWrapper.getInstance().treatContactPickerPositiveResult(context, contact_id.toString(), new OnPhoneNumberSelected() {
						
				@Override
				public void onTrigger(String number) {
					TabHomeActivity.getInstance().setAddressAndGoToDialer(number,null,null);
				}
			});
		}

	}
	
	/**
	 * Returns the id of the first contact that has a phone and whose display name matches exactly.
	 * With duplicate names, the provider's default order decides which one wins. Returns "" when
	 * nothing matches or the query returns null.
	 */
	@Override
	public String getContactIdByName(Context context, String name) {
		Uri uri = ContactsContract.Contacts.CONTENT_URI;
		String[] projection = new String[] {
				Contacts._ID,ContactsContract.Contacts.DISPLAY_NAME
		};
		String selection = Contacts.HAS_PHONE_NUMBER + " = '1' AND "+ContactsContract.Contacts.DISPLAY_NAME + " = ?";
		String[] selectionArgs = new String[]{name};
		Cursor c = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
		String id = "";
		if(c != null && c.moveToFirst()){
			id = c.getString(0);
		}	
		if(c != null){
			c.close();
		}
		
		return id;
	}

	
	/**
	 * Lists every contact that has a phone, ordered by sort key. number is always "" because no
	 * phone rows are read here. The managed cursor is left for the activity to close.
	 */
	@Override
	public List<ContentValues> getAllContactsList(Activity activity) {
		Cursor c = activity.managedQuery(Contacts.CONTENT_URI,new String[] {Contacts._ID,Contacts.DISPLAY_NAME,Contacts.SORT_KEY_PRIMARY},Contacts.HAS_PHONE_NUMBER+" = '1'", null, Contacts.SORT_KEY_PRIMARY  + " COLLATE LOCALIZED ASC");
		 
		List<ContentValues> contacts = new ArrayList<ContentValues>();
		if(c != null && c.getCount() > 0 && c.moveToFirst()){
			do{
				ContentValues values = new ContentValues();
				String id = c.getString(0);
				String name = c.getString(1);
				String index = c.getString(2);
				String number = "";
				values.put("id", id);
				values.put("name", name);
				values.put("number", number);
				values.put("sort_key", index);
				contacts.add(values);
			} while(c.moveToNext());
		}
		return contacts;
	}
	
	/**
	 * Blank names return the full list. Otherwise it tries the filter search and, when
	 * isCursorNull rejects that cursor, falls back to the LIKE search. StringTools.resetCache runs
	 * before checkHanzi on either path.
	 */
	@Override
	public List<ContentValues> getContactsList(Activity activity, String name) {
		
		if(StringTools.isNull(name)){
			return getAllContactsList(activity);
		}
		
		List<ContentValues> contacts = new ArrayList<ContentValues>();
		Cursor c = searchContact(activity, name);
		if(!isCursorNull(c)){
			StringTools.resetCache();
			StringTools.checkHanzi(name);
			if(c != null && c.getCount() > 0 && c.moveToFirst()){
				do{
					ContentValues values = new ContentValues();
					// Index 7 is Data._ID, so id here is the phone data row id, not the contact id
					// at index 1.
					String id = c.getString(7);
					String nameString = c.getString(NAME_INDEX);
					String number = c.getString(NUMBER_INDEX).trim();
					String sort_key = c.getString(6);
					
					// Drops the +86 country prefix, for example "+8612345678901" becomes
					// "12345678901"; other numbers are stored unchanged.
					if(number.startsWith("+86")){
						values.put("id", id);
						values.put("name", nameString);
						values.put("number", number.substring(3));
						values.put("sort_key", sort_key);
					} else {
						values.put("id", id);
						values.put("name", nameString);
						values.put("number", number);
						values.put("sort_key", sort_key);
					}
					
					contacts.add(values);
				} while(c.moveToNext());
			}
			c.close();
		} else {
			c.close();
			c = searchContactByChineseName(activity, name);
			StringTools.resetCache();
			StringTools.checkHanzi(name);
			if(c != null && c.getCount() > 0 && c.moveToFirst()){
				do{
					ContentValues values = new ContentValues();
					// In the fallback cursor, index 0 is Data._ID, index 3 is the display name and
					// index 6 is the sort key. The number is found by the DATA1 column name, the
					// same column as Phone.NUMBER. Unlike the first branch, the number is
					// normalised before the prefix check, and the managed cursor is not closed
					// here.
					String id = c.getString(0);
					String nameString = c.getString(3);
					String number = c.getString(c.getColumnIndex(Phone.DATA1));
					String sort_key = c.getString(6);
					
					number = StringTools.convertToCallPhoneNumber(number);
					if(number.startsWith("+86")){
						values.put("id", id);
						values.put("name", nameString);
						values.put("number", number.substring(3));
						values.put("sort_key", sort_key);
					} else {
						values.put("id", id);
						values.put("name", nameString);
						values.put("number", number);
						values.put("sort_key", sort_key);
					}
					
					contacts.add(values);
				} while(c.moveToNext());
			}
		}
		
		return contacts;
	}

	
	/**
	 * Delegates directly to StringTools.
	 */
	@Override
	public SpannableStringBuilder getSpanNumberString(String convertString,String condition){
		return StringTools.getSpanNumberString(convertString,condition);
	}
	
	
	/**
	 * Delegates directly to StringTools.
	 */
	@Override
	public SpannableStringBuilder getSpanNameString(String convertString,String condition){
		return StringTools.getSpanNameString(convertString,condition);
	}

	/**
	 * With a non-empty constraint it searches, falling back to the LIKE query, and binds the
	 * highlighted results. Both cursors carry display_name and data1, so the same from columns
	 * work for either one. A null or empty constraint gives the all-contacts adapter instead.
	 */
	@Override
	public SimpleCursorAdapter searchContactsAdapter(Activity activity, int layout, int[] to, String constraint) {
	  
        SimpleCursorAdapter adapter = null;
        if (constraint != null && constraint.length() >= 1) {
        	Cursor c = searchContact(activity, constraint);
        	if(isCursorNull(c)){
        		c.close();
        		c = searchContactByChineseName(activity, constraint);
        	}
        	
    		StringTools.resetCache();
    		StringTools.checkHanzi(constraint);
    		String[] from = new String[]{Contacts.DISPLAY_NAME,Phone.DATA1}; 
			adapter = new SearchContactCursorAdapter(activity, layout, c, from, to,constraint);	
        } else {
        	adapter =  this.getAllContactsAdapter(activity, layout, to);
        }
        
		return adapter;
	}


	/**
	 * Reads the device owner's profile row. Each field is copied only when present and non-null,
	 * and contactExists is set once a row is found. Any exception leaves whatever was filled so
	 * far, and the cursor is closed in finally.
	 */
	@Override
	public CallerInfo findSelfInfo(Context context) {
		CallerInfo contactInfo = new CallerInfo();
		final String[] projection = {
				Profile._ID,
				Profile.DISPLAY_NAME,
				Profile.PHOTO_ID,
				Profile.PHOTO_URI,
		};
		Cursor c = context.getContentResolver()
				.query(Profile.CONTENT_URI, projection, null, null, null);
		if(c != null){
			try{
				if(c.getCount() > 0){
					c.moveToFirst();
					ContentValues contentValues = new ContentValues();
					DatabaseUtils.cursorRowToContentValues(c, contentValues);
					
					// populate the person's name
		            contactInfo.contactExists = true;
		            if (contentValues.containsKey(Profile.DISPLAY_NAME)) {
		            	contactInfo.name = contentValues.getAsString(Profile.DISPLAY_NAME);
		            }
		            
		            // people table - contact object
		            if (contentValues.containsKey(Profile._ID)) {
		            	contactInfo.personId = contentValues.getAsLong(Profile._ID);
		            	// The content URI is built under Contacts.CONTENT_URI, using the id taken
		            	// from the profile row.
		            	contactInfo.contactContentUri = ContentUris.withAppendedId(
		            			ContactsContract.Contacts.CONTENT_URI, contactInfo.personId);
		            }
		            
		            // people table - photo id
		            if (contentValues.containsKey(Profile.PHOTO_ID)
		            		&& contentValues.getAsLong(Profile.PHOTO_ID) != null) {
		            	contactInfo.photoId = contentValues.getAsLong(Profile.PHOTO_ID);
		            	
		            }
		            
		            // URI to person's photo image
		            if (contentValues.containsKey(Profile.PHOTO_URI)
		            		&& contentValues.getAsString(Profile.PHOTO_URI) != null) {
		            	contactInfo.photoUri = Uri.parse(contentValues.getAsString(Profile.PHOTO_URI));
		            	
		            }
		            
		            // our own empty string to null mapping
		            if ((contactInfo.name != null) && contactInfo.name.length()==0) {
		            	contactInfo.name = null;
		            }		            
		            
				}
			} catch( Exception e){
				
			} finally{
				c.close();
			}
			
		}
		return contactInfo;
	}

}
