package com.cyleto.aistereo.ui;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import lib.image.core.ImageRequests;

class BannerImageLoader extends ImageLoader {
    final WebFragment owner;

    BannerImageLoader(WebFragment web) {
        this.owner = web;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageRequests.with(context).load((Integer) path).into(imageView);
    }
}
