/*
 * Sends image loads through Glide, using the context stored at construction, so callers of the
 * ImageLoader interface can show images. Each overload builds one request for the given source: a
 * plain load, one with a placeholder resource, or one with a caller-supplied bitmap
 * transformation. Each new instance also replaces the shared static circle transform.
 */
package com.qualanix.notarize.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.qualanix.notarize.view.GlideCircleTransform;
import com.youth.xframe.utils.imageload.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    private Context mContext;
    /**
     * Static and reassigned by every constructor call, so it always holds the transform built from
     * the most recently passed context.
     */
    public static GlideCircleTransform circleTransform;
    public GlideImageLoader(Context context){
        this.mContext = context;
        circleTransform = new GlideCircleTransform(context);
    }
    @Override
    public void load(ImageView imageView, Object target) {
        Glide.with(mContext).load(target).into(imageView);
    }

    @Override
    public void load(ImageView imageView, Object target, int errorResId) {
        // The given resource id is applied as a placeholder, so it is shown while the image loads.
        Glide.with(mContext).load(target).placeholder(errorResId).into(imageView);
    }

    @Override
    public void load(ImageView imageView, Object target, Object transformation) {
        // The cast throws ClassCastException unless the caller passes a BitmapTransformation.
        Glide.with(mContext).load(target).transform((BitmapTransformation) transformation).into(imageView);
    }
}
