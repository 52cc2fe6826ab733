/*
 * Loads one banner image into its ImageView with Glide; the banner's path objects must be Integer
 * resource ids, as WebFragment supplies them, or the cast fails.
 */
package com.cyleto.aistereo.ui;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;

class BannerImageLoader extends ImageLoader {
    final WebFragment owner;

    BannerImageLoader(WebFragment web) {
        this.owner = web;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((Integer) path).into(imageView);
    }
}
