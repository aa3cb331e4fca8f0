/*
 * Header for the home list: a banner carousel, a "more" icon and a ViewFlipper of notice lines.
 * initView inflates the layout, shows one default banner image and fills the flipper.
 * setBannerData later swaps in real images, start and pause drive both animations, and the more
 * icon switches the hosting activity's tab.
 */
package com.belnotix.go.ui.widget;

import R.PopulerHeaderListener;

import click.BannerClickListener;

import text.Strings;

import app.common.RandomUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belnotix.go.R;
import com.belnotix.go.ui.activity.MainActivity;
import com.belnotix.go.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Populer 页面的头部，包括轮播图和公告栏
 * <p>
 */

public class PopulerHeaderView extends LinearLayout implements View.OnClickListener {
    public Banner banner;
    public ImageView moreIcon;
    public ViewFlipper flipper;

    public PopulerHeaderView(Context context) {
        super(context);
        initView();
    }

    public PopulerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PopulerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Static accessor for the listener installed by setHeaderViewListener.
     */
    public static HeaderViewListener getHeaderViewListener(PopulerHeaderView view) {
        return view.headerViewListener;
    }

    public final void initView() {
        // The layout is inflated with this view as parent, so its children are attached directly
        // to the header.
        LayoutInflater.from(getContext()).inflate(R.layout.header_view_populer, this);
        banner = findViewById(R.id.popular_banner);
        moreIcon = findViewById(R.id.ic_more);
        flipper = findViewById(R.id.flipper);
        moreIcon.setOnClickListener(this);
        banner.setOnBannerListener(new BannerClickListener(this));

        List<String> images = new ArrayList<>();
        // Until setBannerData receives images, the carousel shows one local drawable, referenced
        // by GlideImageLoader's DRAWABLE prefix plus the resource id.
        images.add(GlideImageLoader.DRAWABLE + R.drawable.banner_default);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);

        // Fifty notice views are built. Each joins a name picked at random from notification_array
        // with literal text and two random numbers from RandomUtils.
        for (int i = 0; i < 50; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_message, null);
            TextView textView = view.findViewById(R.id.tv_content);
            String[] notificationArray = getContext().getResources().getStringArray(R.array.notification_array);
            String name = notificationArray[RandomUtils.nextInt(0, notificationArray.length)];
            textView.setText(Strings.concat(name, "***").append(RandomUtils.nextInt(100, 1000)).append(" Berhasil Pinjam Rp ").append(RandomUtils.nextInt(100, 501)).append(" JT").toString());
            flipper.addView(view);
        }
        flipper.setAutoStart(true);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_more) {
            if (headerViewListener != null) {
                // This works only when the listener is a PopulerHeaderListener whose fragment
                // belongs to a MainActivity; with no listener the tap does nothing.
                MainActivity mainActivity = (MainActivity) ((PopulerHeaderListener) headerViewListener).fragment.getActivity();
                mainActivity.selectTab(1);
            }
        }
    }

    public HeaderViewListener headerViewListener;

    public void setHeaderViewListener(HeaderViewListener listener) {
        headerViewListener = listener;
    }

    public void setBannerData(List<String> imagesPaths) {
        // Null or empty input is ignored, so the default or previous images stay visible.
        if (imagesPaths != null && imagesPaths.size() > 0) {
            banner.update(imagesPaths);
        }
    }

    /**
     * Both views are checked for null before starting; pause uses the same checks before stopping.
     */
    public void start() {
        if (banner != null) {
            banner.start();
        }
        if (flipper != null) {
            flipper.startFlipping();
        }
    }

    public void pause() {
        if (banner != null) {
            banner.stopAutoPlay();
        }

        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    /**
     * Marker type with no methods. Only the concrete class that onClick casts to is ever used.
     */
    public interface HeaderViewListener {
    }
}
