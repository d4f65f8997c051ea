package talvimex.sip.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talvimex.sip.R;

/**
 * The dial pad: inflates layout_numpad (the digit keys, the call buttons and the erase button)
 * into itself and hands the dial field to every key that works on it.
 */
public class Numpad extends LinearLayout implements AddressAware {

    public Numpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_numpad, this);
    }

    @Override
    public void setAddressWidget(AddressText text) {
        handTo(this, text);
    }

    private static void handTo(ViewGroup group, AddressText text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AddressAware) {
                ((AddressAware) child).setAddressWidget(text);
            } else if (child instanceof ViewGroup) {
                handTo((ViewGroup) child, text);
            }
        }
    }
}
