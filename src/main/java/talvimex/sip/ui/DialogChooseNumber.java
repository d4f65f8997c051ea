/*
 * Dialog that lists the given strings, each with a call icon, and passes the one tapped to a
 * listener before closing. The constructor stores the entries, the listener and a title from
 * resources. onCreate then sets the layout, applies that title and fills a ListView through a
 * SimpleAdapter. setDialogTitle has effect only after onCreate, when tvTitle is set.
 */
package talvimex.sip.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import talvimex.sip.R;
import talvimex.sip.utils.StringTools;

public class DialogChooseNumber extends Dialog implements OnClickListener, OnItemClickListener {
    public interface DialogChooseNumberListener {
        public void onItemClick(String data);
    }

    private final String LIST_ITEM_IMAGE = "item_image";
    private final String LIST_ITEM_NAME = "item_name";
    private ListView itemList;
    private DialogChooseNumberListener listener;
    private ArrayList<String> entries;
    String title;
    private TextView tvTitle;

    /**
     * The entries list is only read when onCreate builds the list, so it must be non-null by then;
     * the listener may be null.
     */
    public DialogChooseNumber(Context context, ArrayList<String> entries, DialogChooseNumberListener listener) {
        super(context, R.style.MyDialog);
        // Requested in the constructor, before onCreate calls setContentView, which is the latest
        // point the window feature can be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        title = context.getString(R.string.choose_phone);
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        initView();
    }

    /**
     * 初始化弹出菜单
     */
    private void initView() {
        tvTitle = findViewById(R.id.dialog_textview_title);
        // The title comes from the constructor, so the list's header always starts as the
        // choose-phone string.
        if (!StringTools.isNull(title)) {
            tvTitle.setText(title);
        }
        itemList = findViewById(R.id.customItemList);
        initList();
        itemList.setOnItemClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Each entry becomes one map holding the icon id under LIST_ITEM_IMAGE and the text under
        // LIST_ITEM_NAME, so the list keeps the order of entries.
        ArrayList list = new ArrayList();
        for (String s : entries) {
            HashMap<String, Object> items = new HashMap<String, Object>();
            items.put(LIST_ITEM_IMAGE, R.drawable.call_icon);
            items.put(LIST_ITEM_NAME, s);
            list.add(items);
        }
        // SimpleAdapter pairs the key array with the view-id array by position: the image key
        // fills custome_item_picture and the name key fills custome_item_name.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), list, R.layout.dialog_list_item, new String[] {LIST_ITEM_IMAGE,
                LIST_ITEM_NAME},
                new int[] {R.id.custome_item_picture, R.id.custome_item_name});
        itemList.setAdapter(adapter);
    }

    public void setDialogTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Resolves the string resource through the dialog's context; like the String overload, it does
     * nothing before onCreate.
     */
    public void setDialogTitle(int id) {
        if (tvTitle != null) {
            tvTitle.setText(getContext().getString(id));
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped value is read back from the row's name TextView rather than from entries, and
        // the cast requires the dialog_list_item root to be a LinearLayout.
        LinearLayout layout = (LinearLayout) view;
        TextView nameText = layout.findViewById(R.id.custome_item_name);
        String data = nameText.getText().toString();
        // The listener is optional, and the dialog is dismissed after every tap whether a listener
        // is set or not.
        if (listener != null) {
            listener.onItemClick(data);
        }
        dismiss();
    }
}
