/*
 * Displays one of two bundled HTML pages from the app assets in a WebView. The page is chosen by
 * an int extra that open() puts on the intent, and the title text matches the page. There is no
 * presenter, and the back icon's clicks go to a WebViewCloseListener built with this activity.
 */
package com.belnotix.go.ui.activity;

import mvp.BasePresenter;

import app.listener.WebViewCloseListener;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnotix.baselib.ui.activity.MVPActivity;
import com.belnotix.go.R;
import com.gyf.immersionbar.ImmersionBar;

public class WebViewActivity extends MVPActivity {

    public static final String TYPE_STR = "web_type";
    /**
     * These are the values of the TYPE_STR extra, but initViews compares only against
     * FU_WU_TIAO_KUAN.
     */
    public static final int FU_WU_TIAO_KUAN = 1;
    public static final int YIN_SI_ZHENG_CE = 2;

    public TextView titleText;
    public WebView webView;
    public ImageView backButton;
    public int webType;

    public static void open(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(TYPE_STR, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.statusbar_color)
                .fitsSystemWindows(true)
                .init();
        titleText = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        backButton = findViewById(R.id.iv_back);
        // A missing extra defaults to 1, which is FU_WU_TIAO_KUAN. Any value other than 1, not
        // only YIN_SI_ZHENG_CE, selects the second page.
        webType = getIntent().getIntExtra(TYPE_STR, 1);
        if (webType == FU_WU_TIAO_KUAN) {
            titleText.setText("Ketentuan Layanan");
            webView.loadUrl("file:///android_asset/fuwutiaokuan.html");
        } else {
            titleText.setText("Kebijakan Privasi");
            webView.loadUrl("file:///android_asset/yinsizhengce.html");
        }
        backButton.setOnClickListener(new WebViewCloseListener(this));
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null leaves this screen with no presenter.
        return null;
    }
}
