// Stand-in for the ViseHttp callback UCallback: upload progress (percent 0..100), on the main
// thread.
package com.youth.xframe.http.callback;

public interface UCallback {
    void onProgress(long currentLength, long totalLength, float percent);

    void onFail(int errCode, String errMsg);
}
