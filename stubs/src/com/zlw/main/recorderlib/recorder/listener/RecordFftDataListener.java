// Stand-in for the recorder library's RecordFftDataListener: the spectrum of each buffer (one byte,
// 0..127, per frequency band), on the recording thread.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
