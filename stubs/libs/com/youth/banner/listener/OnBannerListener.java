/*
 * Stand-in for Banner (com.youth.banner), which no registry serves. Only what the app uses,
 * written from its callers: told the position of the image that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
