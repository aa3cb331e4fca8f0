/*
 * Stand-in for the youth Banner 1.4 library (not served in this build's registry): the members that
 * PopulerHeaderView calls.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its images one at a time through the image loader and turns to the next every few seconds
 * while started. A tap reports the position shown.
 */
public class Banner extends FrameLayout implements View.OnClickListener, Runnable {
    public static final long DELAY_MILLIS = 3000;

    public final ImageView imageView;
    public final List<Object> images = new ArrayList<>();
    public ImageLoader imageLoader;
    public OnBannerListener listener;
    public int position;
    public boolean started;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(this);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        position = 0;
        return this;
    }

    /**
     * New images, shown from the first.
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        show();
    }

    public Banner start() {
        started = true;
        show();
        return this;
    }

    public void stopAutoPlay() {
        started = false;
        removeCallbacks(this);
    }

    public void show() {
        removeCallbacks(this);
        if (images.isEmpty()) {
            return;
        }
        imageLoader.displayImage(getContext(), images.get(position), imageView);
        if (started && images.size() > 1) {
            postDelayed(this, DELAY_MILLIS);
        }
    }

    /**
     * Turns to the next image.
     */
    @Override
    public void run() {
        position = (position + 1) % images.size();
        show();
    }

    @Override
    public void onClick(View v) {
        if (listener != null && !images.isEmpty()) {
            listener.onBannerClick(position);
        }
    }
}
