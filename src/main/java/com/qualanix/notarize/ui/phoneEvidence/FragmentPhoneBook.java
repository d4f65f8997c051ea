/*
 * Shows the device contacts as a list grouped under first-letter headers, with a fast letter index
 * bar, and filters them by the text in the search field. Both onCreate and every text change fetch
 * contacts from ContactsWrapper (all of them when the field is empty, filtered otherwise) and
 * rebuild the adapter. Building the adapter also hands a letter-to-first-row map to the index bar.
 * Tapping a row hides the keyboard and passes the row's shown number to the dialer tab; when no
 * number is shown, it asks ContactsWrapper to resolve one from the contact id. The delete button
 * trims one character, which runs the same refilter.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.contacts.ContactsWrapper;
import com.youth.xframe.base.XActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import talvimex.sip.utils.StringTools;

public class FragmentPhoneBook extends XActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Set in onCreate once the views exist and cleared in onDestroy, so getInstance returns null
	 * outside that span.
	 */
	private static FragmentPhoneBook instance;

	private ListView personList;
	// 响应onTouch中的字母显示以及列表项的选择
	private QuickAlphabeticBar alpha;
	private BaseAdapter adapter;
	private EditText search_view;

	public static FragmentPhoneBook getInstance() {
		return instance;
	}

	@Override
	protected void bindEvent() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_phonebook);
		initView();

		// Assigned after initView, so callers reaching the activity through getInstance find its
		// views already bound.
		instance = this;
		
		List<ContentValues> list = ContactsWrapper.getInstance().getAllContactsList(this);
		// With an empty list no adapter or click listener is set here, and the index bar keeps
		// whatever visibility the layout gives it; the hint shows the count either way.
		if (list.size() > 0) {
			setAdapter(list);
			// 设置item的监听 
			personList.setOnItemClickListener(this);
			search_view.setHint(getString(R.string.contacts_num, list.size()));
		} else {
			search_view.setHint(getString(R.string.contacts_num, list.size()));
		}
		
	}

	@Override
	protected void initData() {

	}

	/**
	 * 隐藏快速索引条
	 */
	public void hideAlphaIndex() {
		if (alpha != null) {
			alpha.setDialogTextVisibile(false);
		}
	}

	@Override
	public void onPause() {
		// Hides the letter popup so it is not left on screen while the activity is paused.
		hideAlphaIndex();
		super.onPause();
	}

	@Override
	public void initView() {
		// 初始化控件
		personList = findViewById(R.id.listView);
		alpha = findViewById(R.id.fast_scroller);
		search_view = findViewById(R.id.edit_input_number);
		search_view.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Reads the whole field again rather than using s; both hold the same text at this
				// point.
				String filterStr = search_view.getText().toString();
				List<ContentValues> list_search = null;
				// An empty filter, as StringTools.isNull judges it, reloads the full list instead
				// of querying with it.
				if (StringTools.isNull(filterStr)) {
					list_search = ContactsWrapper.getInstance().getAllContactsList(FragmentPhoneBook.this);
				} else {
					list_search = ContactsWrapper.getInstance().getContactsList(FragmentPhoneBook.this, filterStr);
				}
				// A filter with no matches gets an empty list, so no earlier results stay listed.
				setAdapter(list_search);
				// Re-attached here because onCreate skips it when the first load finds no
				// contacts.
				personList.setOnItemClickListener(FragmentPhoneBook.this);
			}
		});
		// The delete button is the only click source handled by onClick.
		findViewById(R.id.search_del).setOnClickListener(this);
	}

	/**
	 * A new adapter is built on every call; its constructor pushes the letter map into the index
	 * bar, so init and setListView run after it with the fresh data.
	 */
	private void setAdapter(List<ContentValues> list) {
		adapter = new ListAdapter(this, list);
		personList.setAdapter(adapter);
		alpha.init(findViewById(R.id.fast_position));
		alpha.setListView(personList);
		alpha.setVisibility(View.VISIBLE);
	}

	/**
	 * Maps a sort key to a section letter. For example "  zhang" gives "Z", while a key starting
	 * with a digit or a non-Latin character gives "#", as does a null or empty key.
	 */
	private String getAlpha(String str) {
		if (StringTools.isNull(str)) {
			return "#";
		}
		String trimmed = str.trim();
		String firstChar = "" + trimmed.charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(firstChar).matches()) {
			return firstChar.toUpperCase();
		} else {
			return "#";
		}
	}

	/**
	 * Holds one contact per row; each row reads the "sort_key", "id", "name" and "number" fields
	 * of its ContentValues.
	 */
	private class ListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		/** 联系人的集合 */
		private List<ContentValues> list;
		private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
		private String[] sections;// 存放存在的汉语拼音首字母

		public ListAdapter(Context context, List<ContentValues> list) {
			inflater = LayoutInflater.from(context);
			this.list = list;
			alphaIndexer = new HashMap<String, Integer>();
			// Only the first position of each letter is kept, so A, A, B, then a digit-led key
			// give {A=0, B=2, #=3}.
			for (int i = 0; i < list.size(); i++) {
				ContentValues map = list.get(i);
				String first_alpha = getAlpha(map.getAsString("sort_key"));
				if (!alphaIndexer.containsKey(first_alpha)) {
					alphaIndexer.put(first_alpha, i);
				}
			}
			Set<String> sectionLetters = alphaIndexer.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			// String order puts "#" before the letters, so the example above sorts to {"#", "A",
			// "B"}.
			Collections.sort(sectionList);
			sections = new String[sectionList.size()];
			sectionList.toArray(sections);
			alpha.setAlphaIndexer(alphaIndexer);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * The first row is compared with " ", which getAlpha never returns, so row 0 always gets a
		 * header; later rows get one only when their letter differs from the row above.
		 */
		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			// 显示拼音的首字母
			String currentStr = getAlpha(list.get(position).getAsString("sort_key"));
			// 上一个拼音的首字母，如果不存在，为" "
			String previousStr = (position - 1) >= 0 ? getAlpha(list.get(position - 1).getAsString("sort_key")) : " ";
			View view = null;
			TextView alphaText = null;
			if (!previousStr.equals(currentStr)) {
				view = inflater.inflate(R.layout.phonebook_item, null);
				alphaText = view.findViewById(R.id.alpha);
			} else {
				view = inflater.inflate(R.layout.phonebook_item2, null);
			}
			// Stays null for phonebook_item2 rows, which have no header view.
			if (alphaText != null) {
				alphaText.setText(currentStr);
			}
			ViewHolder holder = new ViewHolder();
			holder.contactHeader = view.findViewById(R.id.contact_picture);
			holder.name = view.findViewById(R.id.contact_name);
			holder.number = view.findViewById(R.id.contact_number);
			// The holder is read back from the tag in onItemClick to get the contact id and shown
			// number.
			view.setTag(holder);

			ContentValues contact = list.get(position);
			String id = contact.getAsString("id");
			String name = contact.getAsString("name");
			String number = contact.getAsString("number");
			holder.contactId = id;
			// Rows with a number get both texts highlighted against the current filter and a 16sp
			// name. Rows without one keep the number view empty and hidden, and onItemClick then
			// resolves the number from the contact id.
			if(!StringTools.isNull(number)) {
				String filterNumber = search_view.getText().toString();
				SpannableStringBuilder spannableNameBuilder = ContactsWrapper.getInstance().getSpanNameString(name, filterNumber);
				holder.name.setText(spannableNameBuilder);
				SpannableStringBuilder spannableNumberBuilder = ContactsWrapper.getInstance().getSpanNumberString(number, filterNumber);
				holder.number.setText(spannableNumberBuilder);
				holder.number.setVisibility(View.VISIBLE);
				holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			} else {
				holder.name.setText(name);
				holder.number.setText(number);
				holder.number.setVisibility(View.GONE);
				holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			}

			return view;
		}
	}

	/**
	 * Carries the row's views plus the contact id that onItemClick needs.
	 */
	private static class ViewHolder {
		ImageView contactHeader;
		TextView name;
		TextView number;
		String contactId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the keyboard that the search field may have opened before moving on.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		ViewHolder holder = (ViewHolder) view.getTag();
		String contactId = holder.contactId;
		// Takes the number from the displayed text, which is built from the stored number.
		String contactNumber = holder.number.getText().toString();
		if (!StringTools.isNull(contactNumber)) {
			TabHomeActivity.setNumberToDial(contactNumber);
		} else {
			final Context context = view.getContext();
			// method for treat the numbers
			ContactsWrapper.getInstance().treatContactPickerPositiveResult(context, contactId.toString(),
					number -> TabHomeActivity.getInstance().setAddressAndGoToDialer(number, null, null));
		}
	}

	@Override
	public void onClick(View v) {
		if ((v.getId() == R.id.search_del)) {
			String numberText = search_view.getText().toString();
			if (numberText.length() > 0) {
				// Drops the last character; setTextKeepState fires the TextWatcher, so the list
				// refilters.
				String subText = numberText.substring(0, numberText.length() - 1);
				search_view.setTextKeepState(subText);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared before the super call so getInstance stops returning a destroyed activity.
		instance = null;
		super.onDestroy();
	}
}
