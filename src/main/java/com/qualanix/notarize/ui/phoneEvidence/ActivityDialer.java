/*
 * A dialer screen with a number field fed by a keypad and an erase button, a call-log list and a
 * contact-search list. An empty field shows the call log; a non-empty field starts a background
 * contact search on that text and shows the results instead. The wap call button checks for a
 * number and a network connection, then opens ActivityWaiting with the number and empties the
 * field. Call-log rows are rebuilt from CallLogManager whenever the screen resumes or an entry is
 * deleted, and each row looks up a location for its number in a local database. A static instance
 * is set in onCreate and cleared in onDestroy so that other screens can reach this activity.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.contacts.ContactsWrapper;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.XNetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import talvimex.sip.db.DBAdapter;
import talvimex.sip.ui.utils.AddressAware;
import talvimex.sip.ui.utils.AddressText;
import talvimex.sip.ui.utils.EraseButton;
import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

public class ActivityDialer extends XActivity implements View.OnClickListener, AddressText.InputNumberChangedListener {
    private static final String TAG = "ActivityDialer";
    /**
     * Item ids added in onCreateContextMenu and switched on in onContextItemSelected.
     */
    public final static int MENU_ITEM_ADD = 1;
    public final static int MENU_ITEM_DELETE_CALL = 2;
    /**
     * Bundle keys under which the field text and displayed name are saved and restored.
     */
    private static final String CURRENT_ADDRESS = "talvimex.lr.current-address";
    private static final String CURRENT_DISPLAYNAME = "talvimex.lr.current-displayname";

    /**
     * Map keys that bind each contact row to the friend_name and friend_number views.
     */
    private static final String LIST_ITEM_NUMBER = "number";
    private static final String LIST_ITEM_NAME = "name";

    private ListView callLogList;
    private ListView contactList;
    private AddressText mAddress;
    // 定义通话按钮
    private ImageButton wap_btn;

    /**
     * 拨打电话或者连拨
     */
    public boolean startdail() {
        // An empty field returns false before the network check, so no toast is shown.
        if (StringTools.isNull(mAddress.getText().toString()))
            return false;

        // Returns true only when the waiting screen was started.
        if (!XNetworkUtils.isConnected()) {
            Toast.makeText(this, "回拨电话请在有网络下使用", Toast.LENGTH_LONG).show();
            return false;
        }

        startWapWait();

        return true;
    }

    /**
     * Non-null only between onCreate and onDestroy; callers of getInstance get null outside that
     * span.
     */
    private static ActivityDialer instance = null;

    public static ActivityDialer getInstance() {
        return instance;
    }

    public AddressText getAddress() {
        return mAddress;
    }

    public String getAddressNumber() {
        return mAddress.getText().toString();
    }

    /**
     * 列表显示加载出来的通讯联系人
     */
    class MySimpleAdapter extends SimpleAdapter {
        public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = super.getView(position, convertView, parent);

            // A listener is attached on every getView call, reused rows included, and it reads the
            // number back from the row's own friend_number text.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String friend_number = ((TextView) view.findViewById(R.id.friend_number)).getText().toString();
                    mAddress.setText(friend_number);

                    // Puts the cursor after the number just copied into the field.
                    setAddressCursorIndex();
                }
            });

            return view;
        }
    }

    /**
     * 搜索联系人
     */
    class AsyncGetContacts extends AsyncTask<String, String, List<ContentValues>> {

        @Override
        protected List<ContentValues> doInBackground(String... params) {
            // The only parameter is the typed text passed in by searchContact.
            String filterNumber = params[0];
            return ContactsWrapper.getInstance().getContactsList(ActivityDialer.this, filterNumber);
        }

        @Override
        protected void onPostExecute(List<ContentValues> result) {
            super.onPostExecute(result);
            String number;
            String name;
            List<Map<String, String>> data = new ArrayList<Map<String, String>>();
            // Each ContentValues becomes a two-key map whose values are placed into the name and
            // number views by the adapter below.
            for (ContentValues values : result) {
                Map<String, String> map = new HashMap<String, String>();
                name = values.getAsString("name");
                number = values.getAsString("number");
                map.put(LIST_ITEM_NAME, name);
                map.put(LIST_ITEM_NUMBER, number);
                data.add(map);
            }

            String[] from = {LIST_ITEM_NAME, LIST_ITEM_NUMBER};
            SimpleAdapter listItemAdapter = new MySimpleAdapter(ActivityDialer.this,
                    data, // 数据来源
                    R.layout.contacts_list_item3, // ListItem的LayOut
                    from, // 动态数组与ListItem对应的子项
                    new int[]{R.id.friend_name, R.id.friend_number}
            );
            // Each finished search replaces the previous adapter, so the list shows only the
            // latest results.
            contactList.setAdapter(listItemAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer);
        initView();

        instance = this;
    }

    @Override
    protected void onPostResume() {
        // Rebuilds the call log every time the activity comes back to the front, in addition to
        // the load in initView.
        getAllCallLog();
        super.onPostResume();
    }


    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mAddress = findViewById(R.id.SipUri);
        EraseButton erase = findViewById(R.id.Erase);
        erase.setAddressWidget(mAddress);
        erase.requestFocus();
        // The keypad is optional here; when present, it and the erase button both write into the
        // same AddressText.
        AddressAware mAddressAware = findViewById(R.id.Dialer);
        if (mAddressAware != null)
            mAddressAware.setAddressWidget(mAddress);

        callLogList = findViewById(R.id.list_calllog);
        registerForContextMenu(callLogList);
        getAllCallLog();
        callLogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String sipUri = ((TextView) view.findViewById(R.id.call_log_number)).getText().toString();
                // Hands the tapped row's number to TabHomeActivity's instance, passing null for
                // the other two arguments.
                TabHomeActivity.getInstance().setAddressAndGoToDialer(sipUri, null, null);
            }
        });

        callLogList.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching either list hides the keypad; returning false lets the list still
                // scroll and take taps.
                setNumberpadVisibility(false);
                return false;
            }
        });

        contactList = findViewById(R.id.list_contact);
        contactList.setVisibility(View.GONE);
        contactList.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setNumberpadVisibility(false);
                return false;
            }
        });

        mAddress.setInputNumberChangedListener(this);
        wap_btn = findViewById(R.id.v_wap_call);
        wap_btn.setOnClickListener(this);
        findViewById(R.id.v_sip_call).setOnClickListener(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, MENU_ITEM_ADD, 0, R.string.text_calllog_menu_add_contact);
        menu.add(0, MENU_ITEM_DELETE_CALL, 0, R.string.callLog_delete_entry);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo;
        try {
            // A menu item whose info is not from an adapter view is not handled.
            menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (ClassCastException e) {
            return false;
        }
        // Rows are the maps built by CallLogManager.createListSort, read below by their item_name
        // and item_number keys.
        Object row = callLogList.getAdapter().getItem(menuInfo.position);
        Map<String, Object> map = (Map<String, Object>) row;

        if (row == null) return false;
        String where = "number = ?";
        switch (item.getItemId()) {
            case MENU_ITEM_ADD:
                String name = map.get("item_name").toString();
                String number = map.get("item_number").toString();
                // A contact is added only when the row's name contains its number; otherwise a
                // toast is shown instead.
                if (name.contains(number)) {
                    ContactsWrapper.getInstance().addContact(ActivityDialer.this, number);
                } else {
                    Toast.makeText(ActivityDialer.this, getString(R.string.text_calllog_menu_add_contact_no), Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case MENU_ITEM_DELETE_CALL:
                // Deletes every log entry whose number equals this row's number, then rebuilds the
                // list so the removed rows disappear.
                String[] args = {map.get("item_number").toString()};
                CallLogManager.deleteCallLog(this, where, args);
                getAllCallLog();
                break;
            default:
                return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_wap_call) {
            startdail();
        } else if (id == R.id.v_sip_call) {
            setNumberpadVisibility(false);
        }
    }


    public void startWapWait() {
        String number = mAddress.getText().toString();
        // Does nothing for an empty field, so startdail's own check is repeated here for direct
        // callers.
        if (StringTools.isNull(number)) return;

        // The number goes to ActivityWaiting in a bundle under ConstValues.DATA_CONTACT_NUMBER.
        Intent intent = new Intent(this, ActivityWaiting.class);

        Bundle bundle = new Bundle();
        bundle.putString(ConstValues.DATA_CONTACT_NUMBER, number);

        intent.putExtras(bundle);
        startActivity(intent);

        mAddress.setText("");
    }


    private class ListAdapter extends BaseAdapter {
        private ArrayList<Map<String, Object>> list;

        public ListAdapter(Context context, ArrayList<Map<String, Object>> list) {
            this.list = list;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and fills a new holder for it.
            View rowView = LayoutInflater.from(ActivityDialer.this).inflate(R.layout.call_log_entry2, null);
            CallLogViewHolder holder = new CallLogViewHolder();
            holder.ivCallLogType = rowView.findViewById(R.id.call_log_type_icon);
            holder.tvName = rowView.findViewById(R.id.call_log_name);
            holder.tvNumber = rowView.findViewById(R.id.call_log_number);
            holder.tvLocal = rowView.findViewById(R.id.tv_local);
            holder.tvDuration = rowView.findViewById(R.id.call_log_duration);
            holder.tvTime = rowView.findViewById(R.id.call_log_date);
            rowView.setTag(holder);

            Map<String, Object> map = list.get(position);
            // item_type holds a drawable resource id that is used directly as the call-type icon.
            int type = (Integer) map.get("item_type");
            String name = (String) map.get("item_name");
            String number = (String) map.get("item_number");
            String duration = (String) map.get("item_duration");
            String time = (String) map.get("item_date");

            holder.ivCallLogType.setImageResource(type);
            holder.tvName.setText(name);
            holder.tvNumber.setText(number);
            holder.tvDuration.setText(duration);
            holder.tvTime.setText(time);

            // The location lookup uses the converted number, while the row shows the stored one.
            String callPhoneNumber = StringTools.convertToCallPhoneNumber(number);
            String local = "";

            //查询号码的归属地
            DBAdapter dbAdapter = new DBAdapter(ActivityDialer.this);
            dbAdapter.open();
            //判断如果输入号码为手机号
            if (StringTools.isChinaMobilePhoneNumber(callPhoneNumber)) {
                // Mobile numbers are looked up by their first seven digits, e.g. "13812345678"
                // gives the key "1381234".
                String number7 = callPhoneNumber.substring(0, 7);
                local = dbAdapter.getLocal(number7);
            } else if (callPhoneNumber.startsWith("0") && callPhoneNumber.length() > 8) { //国内非移动电话
                String number4 = callPhoneNumber.substring(0, 4);
                local = dbAdapter.getLocal(number4);
                // 如果没查到，继续求查3位区号
                if (StringTools.isNull(local)) {
                    local = dbAdapter.getLocal(number4.substring(0, 3));
                }
            }
            // The database is opened and closed once for each row drawn.
            dbAdapter.close();
            // When no location is found, tv_local is left as the layout set it.
            if (!StringTools.isNull(local)) {
                holder.tvLocal.setText(local);
            }

            return rowView;
        }
    }

    static private class CallLogViewHolder {
        ImageView ivCallLogType;
        TextView tvName;
        TextView tvNumber;
        TextView tvLocal;
        TextView tvDuration;
        TextView tvTime;
    }

    /**
     * 获取所有本地通话记录
     */
    private void getAllCallLog() {
        Cursor cursor = CallLogManager.getAllCallLog(this);
        // The cursor is closed once createListSort has returned its list, so the adapter reads
        // only that list.
        ListAdapter adapter = new ListAdapter(this, CallLogManager.createListSort(this, cursor, 100));
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        callLogList.setAdapter(adapter);
    }

    /**
     * 搜索联系人
     */
    private void searchContact(String number) {
        // The query runs off the main thread, and the list is filled in onPostExecute on the main
        // thread.
        new AsyncGetContacts().execute(number);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(CURRENT_ADDRESS, mAddress.getText());
        if (mAddress.getDisplayedName() != null)
            outState.putString(CURRENT_DISPLAYNAME, mAddress.getDisplayedName());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CharSequence addr = savedInstanceState.getCharSequence(CURRENT_ADDRESS);
        if (addr != null && mAddress != null)
            mAddress.setText(addr);
        // Restores the saved name even when none was saved, in which case getString returns null.
        mAddress.setDisplayedName(savedInstanceState.getString(CURRENT_DISPLAYNAME));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference so getInstance stops returning a destroyed activity.
        instance = null;
        super.onDestroy();
    }

    /**
     * 直接拨打电话时
     */
    public void newOutgoingCall(Intent intent) {
        Log.e("Unknown scheme: ", intent.getData().getScheme());
        // Puts the part after the scheme into the field, e.g. "tel:123" gives "123".
        mAddress.setText(intent.getData().getSchemeSpecificPart());
    }


    public void setContactAddress(String number, String name, Uri picURI) {
        mAddress.setText(number);
        mAddress.setDisplayedName(name);
        mAddress.setPictureUri(picURI);
    }

    public void switchNumberpad() {
        LinearLayout dialer = findViewById(R.id.Dialer);
        int visibility = dialer.getVisibility();
        // Only GONE becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE.
        if (visibility == View.GONE) {
            dialer.setVisibility(View.VISIBLE);
        } else {
            dialer.setVisibility(View.GONE);
        }
    }

    public void setNumberpadVisibility(boolean visible) {
        LinearLayout dialer = findViewById(R.id.Dialer);
        if (visible) {
            dialer.setVisibility(View.VISIBLE);
        } else {
            dialer.setVisibility(View.GONE);
        }
    }

    public void setAddressCursorIndex() {
        String inputNumber = mAddress.getText().toString();
        // An empty field keeps its cursor; otherwise the cursor moves to the end.
        if (!StringTools.isNull(inputNumber)) {
            mAddress.setSelection(inputNumber.length());
        }
    }

    @Override
    public void onInputNumberChanged(String inputNumber) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden on every change, so input comes from the on-screen keypad.
        imm.hideSoftInputFromWindow(mAddress.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // An empty number shows the call log and hides the field; any other text shows the field
        // at size 28, starts a contact search, and shows the contact list and the keypad.
        if (StringTools.isNull(inputNumber)) { //查看通话记录＋号码
            getAllCallLog();
            callLogList.setVisibility(View.VISIBLE);
            contactList.setVisibility(View.GONE);
            mAddress.setVisibility(View.GONE);
        } else { //查找通讯录
            mAddress.setTextSize(28);
            searchContact(inputNumber);
            callLogList.setVisibility(View.GONE);
            contactList.setVisibility(View.VISIBLE);
            mAddress.setVisibility(View.VISIBLE);
            setNumberpadVisibility(true);
        }
    }
}
