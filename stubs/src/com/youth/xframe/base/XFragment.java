// Stand-in for the XFrame library's XFragment: its view comes from getLayout(), then initView,
// bindEvent, initData run.
package com.youth.xframe.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.youth.xframe.widget.XLoadingDialog;

public abstract class XFragment extends Fragment {
    protected Context mContext;

    protected abstract View getLayout();

    protected abstract void initView(View view);

    protected abstract void bindEvent();

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayout();
        // A view inflated without its container has no layout params: it fills the container.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        initView(view);
        bindEvent();
        initData();
        return view;
    }

    public void showLoading() {
        XLoadingDialog.with(mContext).show();
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public void logE(Object message) {
        Log.e(getClass().getSimpleName(), String.valueOf(message),
                message instanceof Throwable ? (Throwable) message : null);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void finishActivity() {
        requireActivity().finish();
    }
}
