// Stand-in for the UMeng share SDK's ShareAction. Sharing apps are not rebuilt, so there is no
// platform to share to: share() and open() report that to the callback as an error.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /** The media would go to the chosen platform; with none there it goes nowhere. */
    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        reportNoPlatform();
    }

    public void open() {
        reportNoPlatform();
    }

    private void reportNoPlatform() {
        if (listener != null) {
            listener.onError(platforms.length > 0 ? platforms[0] : null,
                    new IllegalStateException("没有可用的分享平台"));
        }
    }
}
