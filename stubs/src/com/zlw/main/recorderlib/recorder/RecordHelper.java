// Stand-in for the recorder library's RecordHelper: the states a recording goes through.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
