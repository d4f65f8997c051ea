// Stand-in for the XFrame library's XDensityUtils: the screen width in pixels.
package com.youth.xframe.utils;

import com.youth.xframe.XFrame;

public class XDensityUtils {
    public static int getScreenWidth() {
        return XFrame.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
