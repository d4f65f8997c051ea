package com.qualanix.notarize.ui.phoneEvidence;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.qualanix.notarize.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Base of the phone evidence tests: the phone's call log and contacts are a PhoneProvider the test
 * fills, the network reaches the internet, and the tab screen runs with the framework's real tab
 * code.
 */
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Tabs.class, RealTabs.Group.class,
        RealTabs.Manager.class})
public abstract class PhoneTest extends AppTest {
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
}
