// Stand-in for the UMeng share SDK's UMWeb: a web page to share. With no sharing platform there,
// its URL, title, thumbnail and description go nowhere.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
