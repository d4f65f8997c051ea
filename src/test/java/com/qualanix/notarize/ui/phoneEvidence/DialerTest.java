/*
 * Robolectric tests of the phone-evidence screens: the three-tab TabHomeActivity, the
 * ActivityDialer key pad, call log and contact search, the ActivityWaiting call-back screen and
 * the recordings tab. The inherited phone fixture is seeded with contacts and call log entries,
 * and tabs() opens the tab screen. ActivityDialer.getInstance() reaches the dialer embedded in
 * that screen. Dialing goes from key presses into the AddressText field, then through the call
 * button to ActivityWaiting. The call that screen requests is then checked against Backend's call
 * log.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualanix.notarize.Backend;
import com.qualanix.notarize.MainActivity;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.fileDetail.FileDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import talvimex.sip.ui.utils.AddressText;
import talvimex.sip.utils.ConstValues;

public class DialerTest extends PhoneTest {

    private static void press(ActivityDialer dialer, String digits) {
        // Looks up each key's view id by the name Digit plus the character, so every pressed
        // character needs a view with such an id.
        for (char c : digits.toCharArray()) {
            dialer.findViewById(dialer.getResources().getIdentifier("Digit" + c, "id", dialer.getPackageName())).performClick();
        }
    }

    /** A row's texts but its date, which is relative to the clock. */
    private static List<String> row(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of reading the on-screen list, so rows
        // can be checked without layout.
        List<String> texts = texts(list.getAdapter().getView(position, null, list));
        // Drops the last text, the relative date, which would change with the clock.
        return texts.subList(0, texts.size() - 1);
    }

    /** Selects an item of the call log's long-press menu for a row. */
    private static boolean menu(ActivityDialer dialer, int item, int position) {
        ListView list = dialer.findViewById(R.id.list_calllog);
        // The dialer reads the row from the item's menu info, so the RoboMenuItem carries an
        // AdapterContextMenuInfo with the row's position, which also serves as its id.
        return dialer.onContextItemSelected(new RoboMenuItem(item) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(list, position, position);
            }
        });
    }

    @Test
    public void tabsTogglePadAndClose() {
        MainActivity main = start(MainActivity.class, null);
        // Refuses the first permission prompt on the main screen; the second answer grants the
        // prompt raised by tapping the first home item.
        answer(main, false);
        RecyclerView types = main.findViewById(R.id.list_home_items);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(main, true);
        TabHomeActivity tabs = (TabHomeActivity) next(main);
        TabWidget widget = tabs.getTabHost().getTabWidget();
        TextView title = tabs.findViewById(R.id.tv_title);
        assertEquals(3, widget.getTabCount());
        assertEquals("拨号", title.getText().toString());
        View pad = ActivityDialer.getInstance().findViewById(R.id.Dialer);
        // Tapping the already selected dial tab toggles the key pad, hiding it and then showing it
        // again.
        widget.getChildTabViewAt(0).performClick();
        assertEquals(View.GONE, pad.getVisibility());
        widget.getChildTabViewAt(0).performClick();
        assertEquals(View.VISIBLE, pad.getVisibility());
        widget.getChildTabViewAt(1).performClick();
        assertEquals("通讯录", title.getText().toString());
        assertTrue(FragmentPhoneBook.getInstance() != null);
        // The exit menu finishes the tab screen; a second one is then closed with the back button.
        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        assertTrue(tabs.isFinishing());
        TabHomeActivity again = tabs();
        again.findViewById(R.id.btn_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void dialAndCallBack() {
        // The contact's number is stored with spaces but must still match the typed digits, so the
        // waiting screen shows the name.
        phone.contact(1, "张三", "zhang san", "138 0013 8000");
        Backend.register();
        tabs();
        ActivityDialer dialer = ActivityDialer.getInstance();
        AddressText field = dialer.getAddress();
        press(dialer, "13800138000");
        assertEquals("13800138000", field.getText().toString());
        // Erase deletes the character before the cursor: with the cursor after 138, the 8 goes,
        // giving 1300138000, and pressing 8 puts it back at the cursor.
        field.setSelection(3);
        dialer.findViewById(R.id.Erase).performClick();
        assertEquals("1300138000", field.getText().toString());
        press(dialer, "8");
        assertEquals("13800138000", field.getText().toString());
        dialer.findViewById(R.id.Erase).performLongClick();
        assertEquals("", field.getText().toString());
        press(dialer, "123");
        // With no selection, Erase works from the end, so 123 becomes 12.
        Selection.removeSelection(field.getText());
        dialer.findViewById(R.id.Erase).performClick();
        assertEquals("12", field.getText().toString());
        dialer.findViewById(R.id.Erase).performLongClick();
        assertEquals(View.VISIBLE, dialer.findViewById(R.id.list_calllog).getVisibility());
        // An empty number must start nothing.
        dialer.findViewById(R.id.v_wap_call).performClick();
        assertNull(shadowOf(dialer).getNextStartedActivity());

        press(dialer, "13800138000");
        dialer.findViewById(R.id.v_wap_call).performClick();
        // Placing the call clears the field and opens ActivityWaiting for the number.
        assertEquals("", field.getText().toString());
        ActivityWaiting waiting = (ActivityWaiting) next(dialer);
        assertEquals("张三", waiting.tvContactName.getText().toString());
        assertEquals("13800138000", waiting.tvContactNumber.getText().toString());
        waitFor(() -> waiting.tvStatus.getText().toString().equals("呼叫成功,请注意接听来电"));
        // The server's call log must hold the dialed number as its latest call.
        assertEquals("13800138000", Backend.post("notarization/calllogs.html", "p", "1")
                .getJSONArray("dataList").getJSONObject(0).getString("called"));
        // A phone-state broadcast must close the waiting screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        waitFor(waiting::isFinishing);

        // Started directly with a number extra: a landline with a dash is shown as given and ended
        // with the end button.
        ActivityWaiting second = start(ActivityWaiting.class, new Intent()
                .putExtra(ConstValues.DATA_CONTACT_NUMBER, "010-12345678"));
        assertEquals("010-12345678", second.tvContactNumber.getText().toString());
        waitFor(() -> second.tvStatus.getText().toString().equals("呼叫成功,请注意接听来电"));
        second.findViewById(R.id.endButton).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void noNetworkShowsToast() {
        tabs();
        ActivityDialer dialer = ActivityDialer.getInstance();
        // Turns the fake network off, so the call button only warns.
        network(false);
        press(dialer, "10086");
        dialer.findViewById(R.id.v_wap_call).performClick();
        assertEquals("回拨电话请在有网络下使用", toast());
        assertNull(shadowOf(dialer).getNextStartedActivity());
    }

    @Test
    public void callLogMergedPerNumberWithPlace() {
        long now = System.currentTimeMillis();
        // Five calls: the two with 张三 merge into one row and the -2 entry is not listed, leaving
        // three rows.
        phone.call("13800138000", "张三", Calls.OUTGOING_TYPE, now - 60000, 125);
        phone.call("13800138000", "张三", Calls.INCOMING_TYPE, now - 120000, 10);
        phone.call("01012345678", null, Calls.INCOMING_TYPE, now - 180000, 0);
        phone.call("-2", null, Calls.MISSED_TYPE, now - 200000, 0);
        phone.call("13000001234", null, Calls.MISSED_TYPE, now - 240000, 0);
        tabs();
        ActivityDialer dialer = ActivityDialer.getInstance();
        ListView list = dialer.findViewById(R.id.list_calllog);
        assertEquals(3, list.getAdapter().getCount());
        // A merged row shows the count, number, place and latest call: outgoing, 125 s = 2 min 5
        // s.
        assertEquals(List.of("张三(2)", "13800138000", "浙江嘉兴", "呼出2分5秒"), row(list, 0));
        // An incoming call of 0 seconds reads as not connected, while a missed one reads as
        // missed.
        assertEquals(List.of("01012345678", "01012345678", "北京", "未接通"), row(list, 1));
        assertEquals(List.of("13000001234", "13000001234", "山东济南", "未接"), row(list, 2));

        // Clicking a row copies its number into the dial field.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("01012345678", dialer.getAddressNumber());

        // Row 0 belongs to a saved contact, so adding is refused with a toast; row 2 is unknown
        // and opens the contacts insert screen with its number.
        assertTrue(menu(dialer, ActivityDialer.MENU_ITEM_ADD, 0));
        assertEquals("无法添加该号码", toast());
        assertTrue(menu(dialer, ActivityDialer.MENU_ITEM_ADD, 2));
        Intent insert = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("13000001234", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // Deleting a merged row removes both its calls, leaving 5 − 2 = 3 in the provider and two
        // rows on screen.
        assertTrue(menu(dialer, ActivityDialer.MENU_ITEM_DELETE_CALL, 0));
        assertEquals(3, phone.count("calls"));
        assertEquals(2, ((ListView) dialer.findViewById(R.id.list_calllog)).getAdapter().getCount());
    }

    @Test
    public void typingSearchesContacts() {
        phone.contact(1, "张三", "zhang san", "13800138000");
        phone.contact(2, "李四", "li si", "13900001111");
        tabs();
        ActivityDialer dialer = ActivityDialer.getInstance();
        ListView contacts = dialer.findViewById(R.id.list_contact);
        press(dialer, "1380");
        // One search runs per key, in order; "1" and "13" still match both.
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, contacts.getVisibility());
        // Row 0 is the one contact that still matches 1380.
        View row = contacts.getAdapter().getView(0, null, contacts);
        assertEquals(List.of("张三", "13800138000"), texts(row));
        // Picking a contact fills the field and puts the cursor after its 11 digits.
        row.performClick();
        assertEquals("13800138000", dialer.getAddressNumber());
        assertEquals(11, dialer.getAddress().getSelectionStart());
        // Clearing the field hides the search results and shows the call log again.
        dialer.findViewById(R.id.Erase).performLongClick();
        assertEquals(View.GONE, contacts.getVisibility());
        assertEquals(View.VISIBLE, dialer.findViewById(R.id.list_calllog).getVisibility());
    }

    @Test
    public void recordingsTabListsCallRecordings() {
        Backend.register();
        // Backend.file(1) creates a file for the account, and its name must show up in the
        // recordings tab.
        String name = Backend.file(1).getString("name");
        TabHomeActivity tabs = tabs();
        tabs.getTabHost().getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals("我的录音", ((TextView) tabs.findViewById(R.id.tv_title)).getText().toString());
        RecordListActivity records = (RecordListActivity) tabs.getCurrentActivity();
        RecyclerView list = records.findViewById(R.id.fileList);
        // The list fills from the server asynchronously, so the test waits for the row.
        waitFor(() -> Backend.count(list) == 1);
        View row = Backend.row(list, 0);
        assertTrue(texts(row).contains(name));
        row.performClick();
        assertTrue(Backend.started(records, FileDetail.class));
    }
}
