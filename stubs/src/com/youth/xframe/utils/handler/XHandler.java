// Stand-in for the XFrame library's XHandler: a Handler on the main looper.
package com.youth.xframe.utils.handler;

import android.os.Handler;
import android.os.Looper;

public class XHandler extends Handler {
    public XHandler() {
        super(Looper.getMainLooper());
    }

    public XHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
