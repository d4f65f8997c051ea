// Stand-in for the ViseHttp callback ACallback: the outcome of a request, delivered on the main
// thread.
package com.youth.xframe.http.callback;

public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
