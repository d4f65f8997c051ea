// Stand-in for the XFrame library's XFrame: keeps the application context for the other helpers.
package com.youth.xframe;

import android.content.Context;

public class XFrame {
    public static boolean isDebug;
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        isDebug = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Context getContext() {
        return context;
    }
}
