// Stand-in for the XFrame library's XActivity: once the content view is set, runs initView,
// bindEvent and initData. An activity that sets a layout id builds its own views (it calls initView
// itself), so then only bindEvent and initData run.
package com.youth.xframe.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.widget.XLoadingDialog;

public abstract class XActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext = this;
    private boolean hooksDone;

    protected abstract void initView();

    protected abstract void bindEvent();

    protected abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        runHooks(false);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        runHooks(true);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        runHooks(true);
    }

    private void runHooks(boolean withInitView) {
        if (hooksDone) {
            return;
        }
        hooksDone = true;
        if (withInitView) {
            initView();
        }
        bindEvent();
        initData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showLoading() {
        XLoadingDialog.with(this).show();
    }

    public void showLoading(String message) {
        XLoadingDialog.with(this).setMessage(message).show();
    }

    public void dismissLoading() {
        XLoadingDialog.with(this).dismiss();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public void logD(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    public void logE(Object message) {
        Log.e(getClass().getSimpleName(), String.valueOf(message),
                message instanceof Throwable ? (Throwable) message : null);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
