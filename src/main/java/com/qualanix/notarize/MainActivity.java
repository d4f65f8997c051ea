/*
 * Hosts the three tab fragments, checks for an app update and keeps the device location in
 * preferences. initView reuses fragments the FragmentManager restored under the tags "0" to "2",
 * or else adds the first tab; a tab selection then swaps fragments with show() by menu order.
 * initData starts a silent version check. Once location permission is granted, watchLocation saves
 * each provider's last fix and its later updates to key_location through saveLocation. onDestroy
 * unregisters the location listener.
 */
package com.qualanix.notarize;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.databinding.ActivityMainBinding;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.acount.AccountFragment;
import com.qualanix.notarize.ui.folders.FolderFragment;
import com.qualanix.notarize.ui.home.HomeFragment;
import com.qualanix.notarize.utils.DownLoadManager;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.permission.XPermission;

import java.io.IOException;
import java.util.List;

import talvimex.sip.models.UpdateInfo;

/**
 * The main screen: bottom navigation over home, folders and account.
 */
public class MainActivity extends XActivity {
    private ActivityMainBinding mBind;
    /**
     * The index in this array is both the tag a fragment is added under and the menu item order
     * that selects it.
     */
    private final Fragment[] fragments = {new HomeFragment(), new FolderFragment(), new AccountFragment()};
    private LocationManager mLocationManager;
    /**
     * One listener instance is kept so that onDestroy can unregister exactly what watchLocation
     * registered.
     */
    private final LocationListener mLocationListener = this::saveLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
        mBind.navView.inflateMenu(R.menu.bottom_nav_menu);
        // After a turn the FragmentManager has restored the tabs, with the one shown before.
        boolean restored = false;
        for (int i = 0; i < fragments.length; i++) {
            // Tags are the array indexes as strings, the same ones show() adds under. A restored
            // fragment therefore lands back in its own slot instead of a duplicate being added.
            Fragment f = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (f != null) {
                fragments[i] = f;
                restored = true;
            }
        }
        // With nothing restored, tab 0 is added and shown. Restored tabs keep the hidden or shown
        // state the FragmentManager rebuilt.
        if (!restored) {
            show(0);
        }
    }

    @Override
    protected void bindEvent() {
        mBind.navView.setOnNavigationItemSelectedListener(item -> {
            // This relies on each menu item's order matching its fragment's index, so the orders
            // 0, 1 and 2 pick home, folders and account.
            show(item.getOrder());
            return true;
        });
    }

    @Override
    protected void initData() {
        // false keeps a failure silent at launch; errors appear as toasts only when showDialog is
        // true.
        checkVersion(false);
        XPermission.requestPermissions(this, 100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
                watchLocation();
            }

            @Override
            public void onPermissionDenied(int requestCode) {
            }
        });
    }

    /** Keeps key_location current: the last known fix of each enabled provider, then its updates. */
    @SuppressLint("MissingPermission")
    private void watchLocation() {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The true argument limits the loop to enabled providers. With none enabled, nothing is
        // saved and no updates are requested.
        for (String provider : mLocationManager.getProviders(true)) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                saveLocation(last);
            }
            // Asks for updates no closer than 60000 ms and 10 m apart. The same listener serves
            // every provider, so whichever fix arrives last is the one stored.
            mLocationManager.requestLocationUpdates(provider, 60000, 10, mLocationListener);
        }
    }

    /** Stores the fix as FileUploadActivity reads it, with the address where the Geocoder gives one. */
    private void saveLocation(Location location) {
        String address = null;
        try {
            // Asks for at most one address. An IOException from the lookup is logged, and the fix
            // is then stored without an address.
            List<Address> found = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            address = found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
        } catch (IOException e) {
            logE(e);
        }
        // A missing address is stored as an empty string rather than null.
        XPreferencesUtils.put("key_location", new JSONObject().fluentPut("latitude", location.getLatitude())
                .fluentPut("longitude", location.getLongitude()).fluentPut("address", address == null ? "" : address)
                .toJSONString());
    }

    @Override
    protected void onDestroy() {
        if (mLocationManager != null) {
            // The manager is null when permission was never granted, so there is nothing to
            // remove.
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }

    private void show(int index) {
        Fragment fragment = fragments[index];
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            // Only fragments already added can be hidden; a tab not opened yet is skipped.
            if (f != fragment && f.isAdded()) {
                ft.hide(f);
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // A tab's first visit adds it under its index tag, which initView looks up after
            // recreation.
            ft.add(R.id.container, fragment, String.valueOf(index));
        }
        // commitNow applies the transaction at once, so isAdded already reflects it on the next
        // show() call.
        ft.commitNow();
    }

    /**
     * Fetches the update info and hands it to DownLoadManager; showDialog also reports that there
     * is no update.
     */
    public void checkVersion(boolean showDialog) {
        ViseHttp.POST("user/version.html").request(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                // A reply that XHttp.isSucc rejects still reaches DownLoadManager, as a null info.
                UpdateInfo info = XHttp.isSucc(json) ? json.getObject("result", UpdateInfo.class) : null;
                new DownLoadManager(MainActivity.this, showDialog).check(info);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (showDialog) {
                    showToast(errMsg);
                }
            }
        });
    }
}
