/*
 * Stand-in for the Banner library (com.youth.banner), which no registry serves. Only what the app calls.
 */
package com.youth.banner.listener;

/** Told the position of the banner image that was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
