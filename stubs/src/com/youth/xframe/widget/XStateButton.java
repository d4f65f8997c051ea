// Stand-in for the XFrame library's XStateButton: a button that looks dimmed while disabled.
package com.youth.xframe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class XStateButton extends Button {
    public XStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
