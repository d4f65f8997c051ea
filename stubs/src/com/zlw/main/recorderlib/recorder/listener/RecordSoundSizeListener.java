// Stand-in for the recorder library's RecordSoundSizeListener: the loudness (dB) of each buffer, on the
// main thread.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
