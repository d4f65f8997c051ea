package com.qualanix.notarize;

import android.provider.Settings;

import com.qualanix.notarize.loader.GlideImageLoader;
import com.youth.xframe.XFrame;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.imageload.XImage;

import talvimex.sip.ui.MyApplication;

/**
 * The application: sets up XFrame, the HTTP client and the image loader. The server the app talks
 * to is the string resource server_url, unless the system property notarize.server names another.
 */
public class App extends MyApplication {
    private static String server;

    @Override
    public void onCreate() {
        super.onCreate();
        server = System.getProperty("notarize.server", getString(R.string.server_url));
        XFrame.init(this);
        ViseHttp.CONFIG().baseUrl(server);
        XImage.init(new GlideImageLoader(this));
    }

    /** The server's base URL, ending with "/". */
    public static String getServer() {
        return server;
    }

    public static String getAndroidID() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
