// Stand-in for the XFrame library's XImage: loads images into views through the ImageLoader set by
// init.
package com.youth.xframe.utils.imageload;

import android.widget.ImageView;

public class XImage {
    private static final XImage INSTANCE = new XImage();
    private static ImageLoader loader;

    public static void init(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    public static XImage getInstance() {
        return INSTANCE;
    }

    public void load(ImageView imageView, Object target) {
        loader.load(imageView, target);
    }

    public void load(ImageView imageView, Object target, Object transformation) {
        loader.load(imageView, target, transformation);
    }
}
