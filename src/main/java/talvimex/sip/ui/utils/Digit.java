package talvimex.sip.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A key of the dial pad: a click inserts the key's character (the first of its text) at the dial
 * field's cursor, or replaces the selected part of the field.
 */
public class Digit extends Button implements AddressAware, View.OnClickListener {

    private AddressText address;

    public Digit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void setAddressWidget(AddressText text) {
        address = text;
    }

    @Override
    public void onClick(View v) {
        if (address == null || getText().length() == 0) {
            return;
        }
        String key = getText().subSequence(0, 1).toString();
        int start = address.getSelectionStart();
        int end = address.getSelectionEnd();
        if (start < 0) {
            start = end = address.length();
        }
        address.getEditableText().replace(Math.min(start, end), Math.max(start, end), key);
    }
}
