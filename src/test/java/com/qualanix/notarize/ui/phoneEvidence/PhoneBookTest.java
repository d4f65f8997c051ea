/*
 * Drives the phone-book tab against contacts seeded in the provider: it opens the tab screen,
 * switches tabs, and then reads rows, the fast scroller, the search filter and the number chooser
 * through the views and adapters. Picking a contact fills the dialer, and a contact with several
 * numbers goes through a chooser dialog first. Two smaller tests call the contacts wrapper
 * directly, for a SIP lookup and for cursors left open.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.contacts.ContactsWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import talvimex.sip.models.CallerInfo;
import talvimex.sip.ui.DialogChooseNumber;
import talvimex.sip.ui.TalvimexDialog;

public class PhoneBookTest extends PhoneTest {

    /**
     * Builds a fresh row from the adapter with no view to recycle, so it reflects the adapter's
     * current data and not what the list has laid out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Goes through the list's item listener, with the position also passed as the row id.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /**
     * Sends one touch at x 5 and the given y, with both the down time and the event time set to
     * now.
     */
    private static void touch(View bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }

    @Test
    public void phoneBookListsFiltersAndFillsDialer() {
        phone.contact(1, "张三", "zhang san", "13800138000");
        phone.contact(2, "李四", "li si", "13900001111", "020-12345678");
        phone.sip(2, "李四", "lisi@sip.example");
        phone.contact(3, "王五", "wang wu", "13000001234");
        // Anna is stored without numbers, and the list below holds only the other three, each row
        // headed by the letter of its sort key.
        phone.contact(4, "Anna", "anna");
        TabHomeActivity tabs = tabs();
        // Tab 1 is the phone book; the click runs the framework's real tab code installed by the
        // base class.
        tabs.getTabHost().getTabWidget().getChildTabViewAt(1).performClick();
        FragmentPhoneBook book = FragmentPhoneBook.getInstance();
        ListView list = book.findViewById(R.id.listView);
        EditText search = book.findViewById(R.id.edit_input_number);
        assertEquals("共3位联系人，搜索姓名或号码", search.getHint().toString());
        assertEquals(List.of("L", "李四"), texts(row(list, 0)));
        assertEquals(List.of("W", "王五"), texts(row(list, 1)));
        assertEquals(List.of("Z", "张三"), texts(row(list, 2)));

        View bar = book.findViewById(R.id.fast_scroller);
        TextView letter = book.findViewById(R.id.fast_position);
        bar.layout(0, 0, 20, 270);
        // On the bar laid out 270 pixels high, a press at y 235, near the bottom, picks W. It
        // shows the letter overlay and selects position 1, the first W row.
        touch(bar, MotionEvent.ACTION_DOWN, 235);
        assertEquals("W", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals(1, list.getSelectedItemPosition());
        touch(bar, MotionEvent.ACTION_UP, 235);
        assertEquals(View.GONE, letter.getVisibility());

        // The activity reports the search field as its focused view while the text below changes.
        shadowOf(book).setCurrentFocus(search);
        // The filter matches digits of a number as well as a name, and a matching row then also
        // shows the number.
        search.setText("1390");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(List.of("L", "李四", "13900001111"), texts(row(list, 0)));
        search.setText("王");
        assertEquals(List.of("W", "王五", "13000001234"), texts(row(list, 0)));
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());

        // Row 2 has a single number, so the click fills the dialer directly and returns to the
        // dialer tab.
        click(list, 2);
        assertEquals("13800138000", ActivityDialer.getInstance().getAddressNumber());
        assertEquals(0, tabs.getTabHost().getCurrentTab());

        // Row 0 has two phone numbers and a SIP address, so the chooser lists three entries, with
        // the address prefixed sip:. Choosing the second entry drops the dash from 020-12345678
        // and closes the chooser.
        click(list, 0);
        DialogChooseNumber choose = (DialogChooseNumber) ShadowDialog.getLatestDialog();
        ListView numbers = choose.findViewById(R.id.customItemList);
        assertEquals(3, numbers.getAdapter().getCount());
        assertEquals(List.of("13900001111"), texts(row(numbers, 0)));
        assertEquals(List.of("sip:lisi@sip.example"), texts(row(numbers, 2)));
        click(numbers, 1);
        assertEquals("02012345678", ActivityDialer.getInstance().getAddressNumber());
        assertTrue(!choose.isShowing());

        // Contact 4 has no numbers, so the picker result opens a dialog carrying the message
        // checked below.
        ContactsWrapper.getInstance().treatContactPickerPositiveResult(book, "4", number -> { });
        TalvimexDialog none = (TalvimexDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(none.getWindow().getDecorView()).contains("该联系人没有号码"));
    }

    @Test
    public void callerInfoFoundBySipAddress() {
        // Only a SIP data row exists, with no contacts-table row, and the lookup by address still
        // finds the name.
        phone.sip(2, "李四", "lisi@sip.example");
        CallerInfo info = ContactsWrapper.getInstance().findCallerInfoForUri(RuntimeEnvironment.getApplication(),
                "lisi@sip.example");
        assertTrue(info.contactExists);
        assertEquals("李四", info.name);
    }

    @Test
    public void contactLookupsCloseTheirCursors() {
        phone.contact(1, "张三", "zhang san", "13800138000");
        Activity activity = Robolectric.setupActivity(Activity.class);
        ContactsWrapper contacts = ContactsWrapper.getInstance();
        assertEquals("张三", contacts.getContactNameByNumber(activity, "13800138000"));
        assertEquals("1", contacts.getContactIdByName(activity, "张三"));
        assertEquals(1, contacts.searchContactsList(activity, "138").size());
        assertEquals(1, contacts.getContactsList(activity, "138").size());
        // The provider keeps every cursor it returns, so zero open means that each lookup closed
        // every cursor it queried.
        assertEquals(0, phone.openCursors());
    }
}
