package com.qualanix.notarize;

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

import talvimex.sip.models.UpdateInfo;

/**
 * The main screen: bottom navigation over home, folders and account.
 */
public class MainActivity extends XActivity {
    private ActivityMainBinding mBind;
    private final Fragment[] fragments = {new HomeFragment(), new FolderFragment(), new AccountFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
        mBind.navView.inflateMenu(R.menu.bottom_nav_menu);
        show(0);
    }

    @Override
    protected void bindEvent() {
        mBind.navView.setOnNavigationItemSelectedListener(item -> {
            show(item.getOrder());
            return true;
        });
    }

    @Override
    protected void initData() {
        checkVersion(false);
    }

    private void show(int index) {
        Fragment fragment = fragments[index];
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            if (f != fragment && f.isAdded()) {
                ft.hide(f);
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.container, fragment);
        }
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
