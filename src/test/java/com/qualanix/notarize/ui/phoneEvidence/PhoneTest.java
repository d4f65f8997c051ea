package com.qualanix.notarize.ui.phoneEvidence;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.AppTest;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.request.BaseRequest;
import com.youth.xframe.http.request.PostRequest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Base of the phone evidence tests: the phone's call log and contacts are a PhoneProvider the test
 * fills, the tab screen runs with the framework's real tab code, and a user can be logged in on
 * the server through the app's HTTP client.
 */
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Tabs.class, RealTabs.Group.class,
        RealTabs.Manager.class})
public abstract class PhoneTest extends AppTest {
    private static int users;
    protected PhoneProvider phone;

    @Before
    public void setUpPhone() {
        phone = PhoneProvider.install();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        network(true);
    }

    /** Whether the active network reaches the internet. */
    protected static void network(boolean internet) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The tab screen as the home screen opens it, on the dialer tab. */
    protected static TabHomeActivity tabs() {
        return start(TabHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class));
    }

    /** Posts to the server through the app's HTTP client and waits for the reply. */
    protected static JSONObject post(String path, String... params) {
        PostRequest request = ViseHttp.POST(path);
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        return send(request);
    }

    protected static JSONObject send(BaseRequest<?> request) {
        JSONObject[] reply = new JSONObject[1];
        request.request(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                reply[0] = new JSONObject().fluentPut("status", errCode).fluentPut("msg", errMsg);
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** Registers a new user, which logs the app's HTTP client in. */
    protected static void login() {
        String phone = String.format("1390000%04d", ++users);
        post("send_validate_code.html", "send", phone, "type", "mobile", "scene", "1", "unique_id", "test");
        post("user/reg.html", "nickname", phone, "username", phone, "password", "secret1",
                "code", server.lastCode(phone), "unique_id", "test");
    }
}
