// Stand-in for the XFrame library's ImageLoader: the engine XImage hands its loads to.
package com.youth.xframe.utils.imageload;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView imageView, Object target);

    void load(ImageView imageView, Object target, int errorResId);

    void load(ImageView imageView, Object target, Object transformation);
}
