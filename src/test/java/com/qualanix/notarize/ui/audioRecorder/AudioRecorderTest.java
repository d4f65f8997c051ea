/*
 * Robolectric tests of AudioRecorderActivity, fed by a fake microphone that streams a 440 Hz tone.
 * The first test goes through the tips dialog, the permission prompt, the timer and the waveform.
 * It then stops and checks byte by byte the WAV handed to FileUploadActivity. The second covers a
 * refused microphone, the black screen shown while hiding, and leaving mid-recording. The main
 * looper is advanced by hand for the timer, while results that depend on audio data are polled
 * with waitFor.
 */
package com.qualanix.notarize.ui.audioRecorder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.youth.xframe.utils.XPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** On-site recording: tips, the microphone asked first, record, the timer and wave, stop to upload; hide to the black screen; leaving. */
public class AudioRecorderTest extends AppTest {

    /** The microphone: a 440 Hz tone, delivered in real time. */
    @Before
    public void microphone() {
        // Installed before each test, so every AudioRecord the activity opens reads from this
        // source.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Sample counter kept across reads, so the tone continues without a jump from one
            // buffer to the next.
            private int t;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                // Writes 16-bit samples little-endian, low byte first; when size is odd, the last
                // byte is left unwritten.
                for (int i = 0; i + 1 < size; i += 2, t++) {
                    short s = tone(t);
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                try {
                    // At 16,000 samples per second of 2 bytes each, 32 bytes make one millisecond,
                    // so a 3,200-byte read blocks about 100 ms, as a real microphone would.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    private static short tone(int t) {
        // Amplitude 8000 within the 16-bit range; 440 Hz sampled at 16,000 Hz gives about 36.4
        // samples per cycle.
        return (short) (8000 * Math.sin(2 * Math.PI * 440 * t / 16000));
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void recordsAWavFileAndHandsItToTheUpload() throws Exception {
        AudioRecorderActivity activity = start(AudioRecorderActivity.class, null);
        Dialog tips = dialog();
        assertTrue(tips.isShowing());
        // Ticking the box before confirming must store false under key_recordsTipsAudio, the same
        // key the second test sets to skip this dialog.
        tips.findViewById(R.id.ckb_unTips).performClick();
        tips.findViewById(R.id.btn_positive).performClick();
        assertFalse(tips.isShowing());
        assertEquals(false, XPreferencesUtils.get("key_recordsTipsAudio", true));

        click(activity, R.id.btn_record);
        // Grants the microphone prompt that the record tap raised; recording starts only after
        // this.
        answer(activity, true);
        TextView time = activity.findViewById(R.id.tv_recordTime);
        shadowOf(getMainLooper()).idle();
        assertEquals("00:00:00", time.getText().toString());
        // Two seconds of looper time must advance the clock to 00:00:02.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", time.getText().toString());
        View wave = activity.findViewById(R.id.audioView);
        Bitmap drawn = Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888);
        // Polls until the wave view draws anything other than a blank bitmap of its size, which
        // requires audio data to have arrived.
        waitFor(() -> {
            wave.draw(new Canvas(drawn));
            return !drawn.sameAs(Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888));
        });

        click(activity, R.id.btn_record);
        // The second tap stops recording; the upload screen opens only once the file is written,
        // so the test waits for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("2", upload.getStringExtra("fileType"));
        byte[] wav = Files.readAllBytes(new File(upload.getStringExtra("filePath")).toPath());
        // Checks the 44-byte WAV header, little-endian: RIFF size is length − 8, a 16-byte fmt
        // chunk, PCM format 1, one channel, 16,000 Hz, byte rate 16,000 × 1 × 2 = 32,000, block
        // align 2, 16 bits, then data size length − 44.
        ByteBuffer h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals(wav.length - 8, h.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        assertEquals(16, h.getInt(16));
        assertEquals(1, h.getShort(20));
        assertEquals(1, h.getShort(22));
        assertEquals(16000, h.getInt(24));
        assertEquals(32000, h.getInt(28));
        assertEquals(2, h.getShort(32));
        assertEquals(16, h.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        assertEquals(wav.length - 44, h.getInt(40));
        // At least 100 samples of data, enough for the sample comparison below.
        assertTrue(wav.length >= 44 + 200);
        // The first 100 samples must equal tone(0..99), so none were dropped, reordered or
        // byte-swapped at the start.
        for (int t = 0; t < 100; t++) {
            assertEquals(tone(t), h.getShort(44 + 2 * t));
        }

        // A third tap starts a new recording, whose timer must restart at zero; the fourth tap
        // stops it.
        click(activity, R.id.btn_record);
        shadowOf(getMainLooper()).idle();
        assertEquals("a second recording's timer starts again", "00:00:00", time.getText().toString());
        click(activity, R.id.btn_record);
    }

    @Test
    public void hidingShowsTheBlackScreenAndLeavingStopsTheRecording() throws Exception {
        // Skips the tips dialog, so the record tap goes straight to the permission prompt.
        XPreferencesUtils.put("key_recordsTipsAudio", false);
        AudioRecorderActivity activity = start(AudioRecorderActivity.class, null);
        assertNull(dialog());
        click(activity, R.id.btn_record);
        // answer returns the permissions that were asked for; refusing must leave the timer at
        // zero and create no audio folder, for which listFiles returns null.
        assertEquals(android.Manifest.permission.RECORD_AUDIO, answer(activity, false)[0]);
        assertEquals("录音需要麦克风权限", toast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.time_zero), ((TextView) activity.findViewById(R.id.tv_recordTime)).getText().toString());
        assertNull(new File(activity.getExternalFilesDir(null), "audio").listFiles());
        click(activity, R.id.btn_record);
        // Grants on the second attempt, starting the recording used for the rest of the test.
        answer(activity, true);

        click(activity, R.id.btn_hide);
        // Confirms hiding, which covers the screen with a black dialog.
        dialog().findViewById(R.id.btn_positive).performClick();
        Dialog black = dialog();
        List<String> clock = texts(black.getWindow().getDecorView());
        // The black screen shows a clock: its first text is HH:MM:SS and its third a weekday
        // starting with 星期.
        assertTrue(clock.toString(), clock.get(0).matches("\\d\\d:\\d\\d:\\d\\d") && clock.get(2).startsWith("星期"));
        // Back closes the black screen, but recording must keep running: one more second of looper
        // time reads 00:00:01.
        black.onBackPressed();
        assertFalse(black.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:01", ((TextView) activity.findViewById(R.id.tv_recordTime)).getText().toString());

        activity.onBackPressed();
        // Leaving asks for confirmation; accepting finishes the activity and stops the recording.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        File[] files = new File(activity.getExternalFilesDir(null), "audio").listFiles();
        assertEquals(1, files.length);
        // The header's data size is final only once writing ends, so the test polls until it
        // matches the bytes after the 44-byte header.
        waitFor(() -> {
            ByteBuffer h;
            try {
                h = ByteBuffer.wrap(Files.readAllBytes(files[0].toPath())).order(ByteOrder.LITTLE_ENDIAN);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return h.capacity() > 44 && h.getInt(40) == h.capacity() - 44;
        });
        // Leaving keeps the file but must not open the upload screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
