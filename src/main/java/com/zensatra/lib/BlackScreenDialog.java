package com.zensatra.lib;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zensatra.lib.databinding.LayoutBlackScreenBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A full-screen black clock (time, date and weekday) that hides the screen while work goes on
 * behind it; back closes it.
 */
public class BlackScreenDialog extends Dialog {
    private final LayoutBlackScreenBinding mBind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            mBind.tvTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(now));
            mBind.tvDateTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
            mBind.tvWeek.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(now));
            handler.postDelayed(this, 1000 - now.getTime() % 1000);
        }
    };

    public BlackScreenDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mBind = LayoutBlackScreenBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        tick.run();
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(tick);
        super.onStop();
    }
}
