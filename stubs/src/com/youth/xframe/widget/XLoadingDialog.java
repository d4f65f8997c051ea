// Stand-in for the XFrame library's XLoadingDialog: a spinner with a message, one per context, so
// whoever shows it and whoever dismisses it reach the same dialog. Showing on a context that is no
// live activity does nothing; dismissing a dialog not shown does nothing.
package com.youth.xframe.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class XLoadingDialog extends Dialog {
    private static final Map<Context, WeakReference<XLoadingDialog>> DIALOGS = new WeakHashMap<>();
    private final TextView messageView;

    private XLoadingDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setText("加载中...");
    }

    public static XLoadingDialog with(Context context) {
        WeakReference<XLoadingDialog> ref = DIALOGS.get(context);
        XLoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new XLoadingDialog(context);
            DIALOGS.put(context, new WeakReference<>(dialog));
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(getContext()));
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    public XLoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    @Override
    public void show() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            super.show();
        }
    }
}
