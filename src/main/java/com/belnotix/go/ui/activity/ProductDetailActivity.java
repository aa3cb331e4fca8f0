/*
 * Shows one product's detail screen. open() puts an id and a name on the launching intent, and
 * initViews reads them back, binds the views and asks the presenter for the product detail and for
 * the link button's state. The presenter answers through upDataProductDetail, which stores the
 * bean and fills the text views; setGoogleBtnState, which toggles whether the link button takes
 * clicks; or getDataFail, which shows the no-network layout. The retry control repeats both
 * requests. The link button does nothing until a detail has arrived, because it reads the stored
 * bean.
 */
package com.belnotix.go.ui.activity;

import app.callback.ProductDetailView;

import app.presenter.HomePresenter;
import app.presenter.ProductDetailPresenter;

import app.common.RandomUtils;
import text.Strings;
import utils.ToastUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnotix.baselib.ui.activity.MVPActivity;
import com.belnotix.go.R;
import com.belnotix.go.bean.GoogleBtnStateBean;
import com.belnotix.go.bean.HTTPBean;
import com.belnotix.go.bean.ProductDetailBean;
import com.gyf.immersionbar.ImmersionBar;

public class ProductDetailActivity extends MVPActivity<ProductDetailPresenter> implements ProductDetailView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    /**
     * These extra keys are shared by open() and initViews. Both sides must use the same strings,
     * or the extras come back null.
     */
    public static String PRODUCT_ID_KEY = "product_id";
    public static String PRODUCT_NAME_KEY = "product_name";
    public ImageView ivBack;
    public TextView googleBtn;
    public TextView descText;
    public TextView minBorrowText;
    public TextView maxBorrowText;
    public TextView termText;
    public TextView rateText;
    public TextView lendingTimeText;
    public TextView titleText;

    public String productId;
    public String productName;
    /**
     * This stays null until upDataProductDetail runs, and onClick checks it before opening the
     * link.
     */
    public ProductDetailBean productDetail;

    public static void open(Context mContext, String id, String name) {
        Intent intent = new Intent();
        intent.setClass(mContext, ProductDetailActivity.class);
        intent.putExtra(PRODUCT_ID_KEY, id);
        intent.putExtra(PRODUCT_NAME_KEY, name);
        mContext.startActivity(intent);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.statusbar_color)
                .fitsSystemWindows(true)
                .init();
        productId = getIntent().getStringExtra(PRODUCT_ID_KEY);
        productName = getIntent().getStringExtra(PRODUCT_NAME_KEY);
        ivBack = findViewById(R.id.iv_back);
        googleBtn = findViewById(R.id.btn_google_link);
        descText = findViewById(R.id.tv_detail_desc);
        minBorrowText = findViewById(R.id.tv_min_borrow);
        maxBorrowText = findViewById(R.id.tv_max_borrow);
        termText = findViewById(R.id.tv_term);
        rateText = findViewById(R.id.tv_rate);
        lendingTimeText = findViewById(R.id.tv_lending_time);
        titleText = findViewById(R.id.tv_title);
        no_wifi = findViewById(R.id.netlayout_noWifi);
        requestDataBtn = findViewById(R.id.tv_requestData);
        // The title comes from the intent extra, so it shows before any response arrives.
        titleText.setText(productName);

        ivBack.setOnClickListener(this);
        googleBtn.setOnClickListener(this);
        requestDataBtn.setOnClickListener(this);

        // The detail request and the button-state request are independent, and each is answered
        // through its own view callback.
        presenter.loadProductDetail(productId);
        presenter.loadGoogleBtnState();
    }

    @Override
    public void getDataFail() {
        no_wifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_google_link:
                if (productDetail != null) {
                    // The click is reported for this product through HomePresenter before the link
                    // is opened.
                    HomePresenter.reportProductClick(4, productDetail.getCpProductId(), 0);
                    String productLink = productDetail.getCpProductLink();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Check if Google Play Market is installed on the device
                        intent.setData(Uri.parse(productLink));
                        // Pinning the intent to the com.android.vending package lets only that app
                        // handle the link. If that app is absent, startActivity throws
                        // ActivityNotFoundException, which is caught below to show a toast and
                        // log.
                        intent.setPackage("com.android.vending");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        ToastUtils.show(this, getString(R.string.google_play_not_found));
                        Log.e(ProductDetailActivity.class.getSimpleName(), "GoogleMarket Intent not found");
                    }
                }
                break;
            case R.id.tv_requestData:
                presenter.loadProductDetail(productId);
                presenter.loadGoogleBtnState();
                break;
        }
    }

    @Override
    public void setGoogleBtnState(GoogleBtnStateBean googleBtnState) {
        // Only the values 0 and 1 change the state; any other value leaves the button's
        // clickability as it was.
        if (googleBtnState.getIsClick() == 0) {
            googleBtn.setClickable(false);
        } else if (googleBtnState.getIsClick() == 1) {
            googleBtn.setClickable(true);
        }
    }

    @Override
    public void upDataProductDetail(HTTPBean<ProductDetailBean> productDetail) {
        // A successful response hides the no-network layout that getDataFail may have shown
        // earlier.
        no_wifi.setVisibility(View.GONE);
        ProductDetailBean productDetailBean = productDetail.getResponseBody();
        this.productDetail = productDetailBean;
        descText.setText(productDetailBean.getDesc());
        // Amounts get an "Rp " prefix, and RandomUtils.format produces the digits.
        minBorrowText.setText(Strings.builder("Rp ").append(RandomUtils.format(productDetailBean.getMinBorrow())).toString());
        maxBorrowText.setText(Strings.builder("Rp ").append(RandomUtils.format(productDetailBean.getMaxBorrow())).toString());
        // The term reads as a range with no space before the unit; for example, a minimum of 7 and
        // a maximum of 14 give "7-14hari".
        termText.setText(productDetailBean.getMinTerm() + "-" + productDetailBean.getMaxTerm() + "hari");
        rateText.setText(productDetailBean.getBorrowRate() + "%/hari");
        lendingTimeText.setText(productDetailBean.getLendingTime() + "hari");
    }

}
