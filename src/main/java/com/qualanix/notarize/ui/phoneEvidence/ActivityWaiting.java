/*
 * Shows the outgoing-call waiting screen: it takes the number to call from the launching intent's
 * extras or from ActivityDialer, fills in the contact name and number, can loop a waiting tone on
 * a background thread, and POSTs the callee to notarization/call.html, putting the server's msg or
 * error into the status text. The screen finishes when the end button is pressed or when any
 * phone-state broadcast arrives. The media player is shared between the playback thread and the
 * lifecycle callbacks. play and stopPlay are both synchronized, so they never run on it at the
 * same time.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.contacts.ContactsWrapper;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

/**
 * notes：开始呼叫页面
 */

public class ActivityWaiting extends Activity implements View.OnClickListener{
    public static final String THIS_FILE = "ActivityWaiting";
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before the screen is
     * created and after it is destroyed.
     */
    private static ActivityWaiting instance = null;
    private MediaPlayer mediaPlayer;
    public TextView tvContactName, tvContactNumber, tvLocal, tvStatus;
    private String dial_number;
    private final static int MSG_CALL = 301;
    private final static int MSG_GET_LOCAL = 302;

    public final static ActivityWaiting getInstance() {
        return instance;
    }

    /**
     * Finishes the screen on every ACTION_PHONE_STATE_CHANGED broadcast, whatever state the extra
     * carries. It is registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            finish();
        }
    };

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        instance = this;

        // Any extras bundle takes priority, even one without the number key. In that case
        // dial_number stays null and postCall shows the toast instead of calling.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dial_number = extras.getString(ConstValues.DATA_CONTACT_NUMBER);
        } else if (ActivityDialer.getInstance() != null){
            dial_number = ActivityDialer.getInstance().getAddressNumber();
        }

        // Must run before postCall, because postCall writes tvStatus. It also displays dial_number
        // before postCall converts it, so the number shown is the raw input.
        initView();
        this.mediaPlayer= new MediaPlayer();
        if (CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("pref_play_tips_key")){
            // Preparing the player from the raw resource is synchronous, so it runs off the UI
            // thread.
            new Thread(new Runnable(){
                @Override
                public void run() {
                    ActivityWaiting.this.play(0);
                }
            }).start();
        }

        IntentFilter intentFilter = new IntentFilter(
                TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Priority 1000 puts this receiver early in the order of receivers for the phone-state
        // broadcast.
        intentFilter.setPriority(1000);
        registerReceiver(receiver, intentFilter);

        postCall();
    }

    private void postCall() {
        // With no number, the user gets a toast and no request is sent, but the screen stays open
        // until it is ended or the phone state changes.
        if (StringTools.isNull(dial_number)){
            Toast.makeText(this,"呼叫号码格式不正确！",Toast.LENGTH_LONG).show();
            return;
        }
        dial_number = StringTools.convertToCallPhoneNumber(dial_number);
        tvStatus.setText(R.string.text_prepare_calling);
        ViseHttp.POST("notarization/call.html")
                .addParam("callee", dial_number)
                .request(new ACallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The status line shows the server's "msg" field as it is, whatever the
                        // outcome it reports.
                        tvStatus.setText(data.getString("msg"));
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        tvStatus.setText(errMsg);
                    }
                });
    }

    private void initView() {
        // These in-call controls play no part while waiting for the callback, so they are hidden.
        findViewById(R.id.call_secure_bar).setVisibility(View.GONE);
        findViewById(R.id.elapsedTime).setVisibility(View.GONE);
        findViewById(R.id.incall_dialpad).setVisibility(View.GONE);
        findViewById(R.id.incall_pause).setVisibility(View.GONE);
        findViewById(R.id.incall_micro).setVisibility(View.GONE);
        findViewById(R.id.incall_speaker).setVisibility(View.GONE);
        tvContactName = findViewById(R.id.contact_name_display_name);
        tvContactNumber = findViewById(R.id.contact_name_sip_address);
        tvLocal = findViewById(R.id.text_call_location);
        tvStatus = findViewById(R.id.call_status_text);

        String contact_name = ContactsWrapper.getInstance().getContactNameByNumber(this, dial_number);
        // The contact name is shown only when a lookup found one that differs from the number
        // itself. Otherwise the name view keeps its layout default.
        if (!StringTools.isNull(contact_name) && !contact_name.equals(dial_number)){
            tvContactName.setText(contact_name);
        }
        tvContactNumber.setText(dial_number);
        findViewById(R.id.endButton).setOnClickListener(this);
        ((ImageView)findViewById(R.id.contact_photo)).setImageResource(R.drawable.ic_launcher_phone);
    }

    /**
     * Releases the player once and nulls it, so the later calls from onPause, onStop and onDestroy
     * do nothing. Synchronized with play, so the player is never released while the playback
     * thread is preparing it.
     */
    private synchronized void stopPlay(){
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        stopPlay();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopPlay();
        // Balances the registerReceiver in onCreate.
        unregisterReceiver(receiver);
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        stopPlay();
        super.onPause();
    }

    /**
     * position is a start offset in milliseconds; the listener seeks only when it is above 0. Does
     * nothing once stopPlay has released the player.
     */
    private synchronized void play(int position) {
        if (this.mediaPlayer == null) {
            return;
        }
        // try-with-resources closes the descriptor once the player has taken its data source.
        // reset returns the player to the idle state so that setDataSource is accepted.
        try (AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.waiting)) {
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                    file.getLength());
            this.mediaPlayer.prepare();
            // The listener is attached after prepare. When it receives the prepared callback, it
            // starts the player and, for a positive position, seeks.
            this.mediaPlayer.setOnPreparedListener(new PrepareListener(position));
            this.mediaPlayer.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class PrepareListener implements MediaPlayer.OnPreparedListener {
        private int position;

        public PrepareListener(int position) {
            this.position = position;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            if (this.position > 0) {
                mp.seekTo(this.position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the end button is wired to this listener, and it simply finishes the screen. The
        // onDestroy cleanup then runs.
        switch (v.getId()){
            case R.id.endButton:
                finish();
                break;
        }
    }
}
