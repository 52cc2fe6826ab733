/*
 * Stand-in for Banner (com.youth.banner), which no registry serves. Only what the app uses,
 * written from its callers: an image loader whose views are plain ImageViews filling the banner;
 * the app supplies displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
