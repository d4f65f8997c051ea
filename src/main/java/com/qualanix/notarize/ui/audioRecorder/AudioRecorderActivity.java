/*
 * Records microphone audio as WAV files under the app-specific external files directory, and,
 * unless the user is leaving, opens FileUploadActivity with each finished file. A single record
 * button toggles between doPlay and doStop, and starting first requests RECORD_AUDIO, whose result
 * is routed back to XPermission. While recording, an XHandler ticks once a second to show elapsed
 * time, and the recorder's FFT listener feeds the AudioView waveform. onDestroy ends the tick
 * chain and detaches every listener from the shared RecordManager.
 */
package com.qualanix.notarize.ui.audioRecorder;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.zensatra.lib.BlackScreenDialog;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityAudiorecorderBinding;
import com.qualanix.notarize.dialog.AudioRecordTipsDialog;
import com.qualanix.notarize.dialog.MyAlertDialog;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.qualanix.notarize.view.AudioView;
import com.youth.xframe.XFrame;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.base.XApplication;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

public class AudioRecorderActivity extends XActivity {
    /**
     * Set only when leaving is confirmed during a recording. onResult checks it so that the
     * interrupted file is not sent to the upload screen.
     */
    private boolean isBack = false;
    /**
     * Only index 3 is read, in initAudioView, for both style arguments.
     */
    private static final String[] STYLE_DATA = new String[]{"STYLE_ALL", "STYLE_NOTHING",
            "STYLE_WAVE", "STYLE_HOLLOW_LUMP"};
    /**
     * Drives both the record button toggle and the back confirmation. It becomes true in doPlay
     * and false in doStop.
     */
    private boolean isStart = false;//是否开始
    private boolean isPause = false;//是否暂停

    private ActivityAudiorecorderBinding mBind;

    /**
     * Obtained from getInstance, so any other user of RecordManager gets this same recorder
     * object.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Elapsed whole seconds, reset to 0 in doPlay and left as is by doStop, so the final time
     * stays on screen.
     */
    private int seconds = 0;
    /**
     * Each message formats and shows seconds and then schedules the next tick, so a single
     * sendEmptyMessage starts a chain that runs until its messages are removed.
     */
    private XHandler mHandler = new XHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Example: 3725 gives hour 1, minute 2 (125 / 60) and second 5, shown as 01:02:05. The
            // % 24 wraps hours, so 90000 seconds shows 01:00:00.
            int hour = seconds / 3600 % 24;
            int minute = seconds % 3600 / 60;
            int second = seconds % 60;

            // 转换成字符串
            String time = String.format("%02d:%02d:%02d", hour, minute, second);
            mBind.tvRecordTime.setText(time);
            // Incremented after display, so the first tick shows 00:00:00.
            seconds++;

            mHandler.sendEmptyMessageDelayed(0, 1000);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityAudiorecorderBinding.inflate(getLayoutInflater());
        this.setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
        // Both run after setContentView so that mBind is ready for the audio view and the recorder
        // listeners.
        initAudioView();
        initRecord();
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("现场录音");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnRecord.setOnClickListener(this);
        mBind.btnHide.setOnClickListener(this);
        mBind.btnHelp.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Shows the tips on every start while the key is true or unset, since the default is true.
        // This class never writes the key.
        if ((boolean) XPreferencesUtils.get("key_recordsTipsAudio", true)) {
            new AudioRecordTipsDialog(mContext).show();
        }
    }

    private void initAudioView() {
        mBind.audioView.setStyle(AudioView.ShowStyle.getStyle(STYLE_DATA[3])
                , AudioView.ShowStyle.getStyle(STYLE_DATA[3]));
    }

    private void initRecord() {
        // Bound to the application instance rather than this activity, with logging tied to
        // XFrame.isDebug.
        recordManager.init(XApplication.getInstance(), XFrame.isDebug);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        // The trailing separator makes the string a directory path for changeRecordDir.
        String rootPath =
                mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator + "audio" + File.separator;
        recordManager.changeRecordDir(rootPath);
        initRecordEvent();
    }

    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                logD("onStateChange " + state.name());
                // State changes are only logged, and every branch is empty.
                switch (state) {
                    case PAUSE:
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case STOP:
                        break;
                    case FINISH:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                logD("onError " + error);
                // Resets the button, the flags and the timer, the same as a user stop.
                doStop();
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // The second argument passed is the fixed string "2".
                if (!isBack)
                    startActivity(FileUploadActivity.getIntent(mContext, result.getAbsolutePath(), "2"));
            }
        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {
                // Each FFT chunk from the recorder goes straight to the waveform view.
                mBind.audioView.setWaveData(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_record:
                // isStart alone decides the branch, so a tap during a recording always stops it.
                if (isStart) {  //停止录音
                    doStop();
                } else {  //开始录音
                    // Request code 1. doPlay runs only from the granted callback, which arrives
                    // through onRequestPermissionsResult.
                    XPermission.requestPermissions(mContext, 1, new String[]{Manifest.permission.RECORD_AUDIO},
                            new XPermission.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted(int requestCode) {
                                    doPlay();
                                }

                                @Override
                                public void onPermissionDenied(int requestCode) {
                                    showToast("录音需要麦克风权限");
                                }
                            });
                }
                break;
            case R.id.btn_hide:
                // Neither this dialog nor BlackScreenDialog touches the recorder, so a running
                // recording continues behind the black screen.
                MyAlertDialog dialog = new MyAlertDialog(mContext);
                dialog.setMsg("隐藏录音后，屏幕将进入时钟黑屏模式，您可以按系统返回键取消该模式");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPositive("确认", (v1) -> {
                    dialog.dismiss();
                    new BlackScreenDialog(mContext).show();
                });
                dialog.show();
                break;
            case R.id.btn_help:
                new AudioRecordTipsDialog(mContext).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, back asks for confirmation. Cancelling leaves the recording running,
        // and confirming sets isBack and stops the recorder before finishing.
        if (isStart) {
            AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
            ab.setCancelable(true);
            ab.setPositiveButton("确定", (dialog, which) -> {
                // isBack is set before stop so that the result callback for this recording already
                // sees it.
                isBack = true;
                recordManager.stop();
                finish();
            });
            ab.setNegativeButton("取消", null);
            ab.setMessage("正在录音，确定要停止录音吗？");
            AlertDialog ad = ab.show();
            ad.setCanceledOnTouchOutside(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calling stop is what later delivers the file to onResult. The timer messages are removed
     * here, but seconds is kept.
     */
    private void doStop() {
        recordManager.stop();
        mBind.btnRecord.setImageResource(R.mipmap.ic_record_start);
        isPause = false;
        isStart = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * seconds is reset before the immediate first tick so that the display restarts from zero.
     */
    private void doPlay() {
        seconds = 0;
        recordManager.start();
        mBind.btnRecord.setImageResource(R.mipmap.ic_record_ing);
        isStart = true;
        mHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // drop the pending timer tick so it never runs against a null handler
        mHandler.removeCallbacksAndMessages(null);
        // Set to null only after its queued messages are removed.
        mHandler = null;
        // the recorder outlives this screen: it must not call back into it
        recordManager.setRecordStateListener(null);
        recordManager.setRecordSoundSizeListener(null);
        recordManager.setRecordResultListener(null);
        recordManager.setRecordFftDataListener(null);
        super.onDestroy();
    }
}
