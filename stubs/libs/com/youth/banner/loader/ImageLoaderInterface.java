/*
 * Stand-in for Banner (com.youth.banner), which no registry serves. Only what the app uses,
 * written from its callers: makes the view for one banner image and shows the image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
