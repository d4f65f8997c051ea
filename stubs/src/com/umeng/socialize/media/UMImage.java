// Stand-in for the UMeng share SDK's UMImage: an image to share. With no sharing platform there,
// nothing reads it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, byte[] data) {
    }
}
