// Stand-in for the ViseHttp DownProgress: bytes downloaded so far against the total.
package com.youth.xframe.http.mode;

public class DownProgress {
    private final long downloadSize;
    private final long totalSize;

    public DownProgress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public boolean isDownComplete() {
        return downloadSize == totalSize;
    }
}
