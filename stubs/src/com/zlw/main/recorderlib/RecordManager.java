// Stand-in for the recorder library's RecordManager (com.zlw.main.recorderlib): records 16 kHz mono
// 16-bit PCM from AudioRecord on its own thread into a WAV file in the chosen folder, and reports the
// state, the sound size and the finished file on the main thread, and the FFT data on the recording
// thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private static final int SAMPLE_RATE = 16000;
    private static final int FFT_SIZE = 256;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean showLog;
    /**
     * WAV is the only RecordFormat this stub offers, unlike the library, which also offers MP3 and
     * PCM.
     */
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String recordDir;
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordResultListener resultListener;
    private RecordFftDataListener fftDataListener;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application argument is ignored in this stub and only the log flag is kept, unlike the
     * library, which keeps the application as the context it records through.
     */
    public void init(Application application, boolean showLog) {
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        fftDataListener = listener;
    }

    /** Starts a new file named by the time, unless a recording is running. */
    public void start() {
        if (state == RecordState.RECORDING || state == RecordState.STOP) {
            return;
        }
        File dir = new File(recordDir);
        dir.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, name + format.getExtension());
        setState(RecordState.RECORDING);
        new Thread(() -> record(file), "RecordManager").start();
    }

    /** Ends the recording; the file is reported once it is complete. */
    public void stop() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.STOP);
        }
    }

    private void setState(RecordState newState) {
        state = newState;
        if (showLog) {
            Log.d("RecordManager", "state " + newState);
        }
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        });
    }

    private void record(File file) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audio = null;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audio.startRecording();
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            while (state == RecordState.RECORDING) {
                int read = audio.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read: " + read);
                }
                out.write(buffer, 0, read);
                report(buffer, read);
            }
            out.seek(0);
            out.write(wavHeader(out.length() - 44));
        } catch (IOException | RuntimeException e) {
            state = RecordState.IDLE;
            main.post(() -> {
                if (stateListener != null) {
                    stateListener.onError(e.toString());
                }
            });
            return;
        } finally {
            if (audio != null) {
                audio.release();
            }
        }
        setState(RecordState.FINISH);
        state = RecordState.IDLE;
        main.post(() -> {
            if (resultListener != null) {
                resultListener.onResult(file);
            }
        });
    }

    /** The loudness of the buffer, and the spectrum of its first FFT_SIZE samples. */
    private void report(byte[] buffer, int length) {
        ByteBuffer pcm = ByteBuffer.wrap(buffer, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        int samples = length / 2;
        double sum = 0;
        double[] re = new double[FFT_SIZE];
        for (int i = 0; i < samples; i++) {
            short sample = pcm.getShort();
            sum += (double) sample * sample;
            if (i < FFT_SIZE) {
                re[i] = sample;
            }
        }
        double rms = samples > 0 ? Math.sqrt(sum / samples) : 0;
        int soundSize = rms > 1 ? (int) (20 * Math.log10(rms)) : 0;
        main.post(() -> {
            if (soundSizeListener != null) {
                soundSizeListener.onSoundSize(soundSize);
            }
        });
        RecordFftDataListener listener = fftDataListener;
        if (listener != null) {
            listener.onFftData(fft(re));
        }
    }

    /** Radix-2 FFT; each band's amplitude in dB (0..96) scaled to 0..127. */
    private static byte[] fft(double[] re) {
        int n = re.length;
        double[] im = new double[n];
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        byte[] out = new byte[n / 2];
        for (int i = 0; i < out.length; i++) {
            double amplitude = Math.hypot(re[i], im[i]) * 2 / n;
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            out[i] = (byte) Math.min(127, db * 127 / 96);
        }
        return out;
    }

    private static byte[] wavHeader(long dataLength) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataLength))
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLength);
        return header.array();
    }
}
