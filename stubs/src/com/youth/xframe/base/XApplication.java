// Stand-in for the XFrame library's XApplication: an Application reachable from anywhere.
package com.youth.xframe.base;

import android.app.Application;

public class XApplication extends Application {
    private static XApplication instance;

    public XApplication() {
        instance = this;
    }

    public static XApplication getInstance() {
        return instance;
    }
}
