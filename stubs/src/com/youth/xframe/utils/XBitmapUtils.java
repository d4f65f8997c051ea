// Stand-in for the XFrame library's XBitmapUtils: a bitmap as PNG bytes.
package com.youth.xframe.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class XBitmapUtils {
    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
