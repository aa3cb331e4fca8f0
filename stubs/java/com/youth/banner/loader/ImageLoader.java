/*
 * Stand-in for the youth Banner 1.4 library (not served in this build's registry): the loader that
 * puts one image path into the banner's view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
