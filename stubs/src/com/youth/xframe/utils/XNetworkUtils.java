// Stand-in for the XFrame library's XNetworkUtils: whether the active network reaches the internet.
package com.youth.xframe.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.youth.xframe.XFrame;

public class XNetworkUtils {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) XFrame.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
