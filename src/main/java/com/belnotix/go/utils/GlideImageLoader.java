package com.belnotix.go.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader: a path is an image URL, or "drawable://" and a drawable's id.
 */
public class GlideImageLoader extends ImageLoader {
    public static final String DRAWABLE = "drawable://";

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = String.valueOf(path);
        if (url.startsWith(DRAWABLE)) {
            imageView.setImageResource(Integer.parseInt(url.substring(DRAWABLE.length())));
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
