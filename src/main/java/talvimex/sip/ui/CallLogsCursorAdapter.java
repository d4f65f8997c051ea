/*
 * Binds rows of a call-log Cursor into call_log_entry views. Each row shows a caller label, a
 * relative date and an icon plus text for incoming, outgoing or missed calls. newView inflates a
 * row and attaches a holder with its views, and bindView reuses that holder whenever the adapter
 * recycles the row. The three icons are loaded once in the constructor and shared by every row.
 */
package talvimex.sip.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.CallLog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import talvimex.sip.R;
import talvimex.sip.utils.StringTools;

public class CallLogsCursorAdapter extends ResourceCursorAdapter {

    private Drawable drawableIncoming;
    private Drawable drawableOutgoing;
    private Drawable drawableMissed;

    public CallLogsCursorAdapter(Context context, Cursor c) {
        super(context, R.layout.call_log_entry, c);
        // Loaded once here rather than per row, so binding does no resource lookups for icons.
        drawableIncoming = context.getResources().getDrawable(R.drawable.icon_incoming_call);
        drawableOutgoing = context.getResources().getDrawable(R.drawable.icon_outgoing_call);
        drawableMissed = context.getResources().getDrawable(R.drawable.icon_missed_call);
    }

    /**
     * View holder stored as the row view's tag; number keeps the value last bound to that row for
     * callers that read it through getNumber.
     */
    public static final class RecentCallsListItemViews {
        ImageView calltypeIcon;
        TextView calltypeView;
        TextView numberView;
        TextView dateView;
        String number;

        public String getNumber() {
            return number;
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The tag is set only in newView, so bindView assumes every row came from newView.
        RecentCallsListItemViews views = (RecentCallsListItemViews) view.getTag();
        // Columns are read by position: 1 is the name, 3 the date, 4 the number and 5 the call
        // type, so the query's projection must keep that order.
        String name = cursor.getString(1);
        String number = cursor.getString(4);
        // A null number becomes "" so the trim and empty checks below cannot throw.
        if (number == null) {
            number = "";
        }
        if (StringTools.isUnKnownPhoneNumber(number.trim())) {
            number = context.getString(R.string.unknow_number);
        }
        // With no cached name, the row shows the number, or the unknown-number text, instead.
        if (TextUtils.isEmpty(name)) {
            name = number;
        }
        views.numberView.setText(name);
        // The holder keeps the shown number, which may be the localized unknown-number string
        // rather than digits.
        views.number = number;
        // Type and date are parsed from strings, so a non-numeric value throws
        // NumberFormatException.
        int calltype = Integer.parseInt(cursor.getString(5));
        long date = Long.parseLong(cursor.getString(3));
        // The date is taken as epoch milliseconds and shown relative to now, for example "3
        // minutes ago".
        views.dateView.setText(DateUtils.getRelativeTimeSpanString(context, date, false));
        // Types other than these three match no case, so the icon and label keep whatever the
        // recycled row last showed.
        switch (calltype) {
            case CallLog.Calls.INCOMING_TYPE:
                views.calltypeIcon.setImageDrawable(drawableIncoming);
                views.calltypeView.setText(context.getString(R.string.text_incoming_call));
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                views.calltypeIcon.setImageDrawable(drawableOutgoing);
                views.calltypeView.setText(context.getString(R.string.text_outgoing_call));
                break;
            case CallLog.Calls.MISSED_TYPE:
                views.calltypeIcon.setImageDrawable(drawableMissed);
                views.calltypeView.setText(context.getString(R.string.text_missed_call));
                break;
        }
    }

    @Override
    public View newView(Context context, Cursor cur, ViewGroup parent) {
        // The parent class inflates call_log_entry; the lookups below run once per inflated row
        // and are then cached in the tag.
        View v = super.newView(context, cur, parent);
        RecentCallsListItemViews view_holder = new RecentCallsListItemViews();
        view_holder.numberView = v.findViewById(R.id.call_log_number);
        view_holder.calltypeIcon = v.findViewById(R.id.call_log_type_icon);
        view_holder.calltypeView = v.findViewById(R.id.call_log_type);
        view_holder.dateView = v.findViewById(R.id.call_log_date);
        v.setTag(view_holder);
        return v;
    }

}
