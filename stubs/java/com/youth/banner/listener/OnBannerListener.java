/*
 * Stand-in for the youth Banner 1.4 library (not served in this build's registry): its tap
 * listener.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * The position of the image that was shown when it was tapped.
     */
    void onBannerClick(int position);
}
