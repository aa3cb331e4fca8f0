/*
 * Home tab showing a banner header and a paged product list in a pull-to-refresh layout. Setup in
 * initView registers the device and starts the first load. loadData requests banners and products
 * from HomePresenter, which answers through showBanners, showProducts or showEmpty. The two loaded
 * flags hide the no-network layout only when both kinds of data have arrived since the last
 * showEmpty. Banner and flipper animation follow the fragment's start and stop.
 */
package com.belnotix.go.ui.fragment;

import mvp.BasePresenter;

import app.callback.HomeView;

import app.presenter.HomePresenter;

import R.TabPopulerRefreshListener;
import R.TabPopulerProductClickListener;
import R.PopulerHeaderListener;
import R.TabPopulerTopClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnotix.baselib.ui.fragment.MVPFragment;
import com.belnotix.go.R;
import com.belnotix.go.bean.BannerBean;
import com.belnotix.go.bean.ProductListBean;
import com.belnotix.go.ui.adapter.PopulerPageAdapter;
import com.belnotix.go.ui.widget.MyHeaderSmartRefreshLayout;
import com.belnotix.go.ui.widget.PopulerHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Populer 页面 Fragment
 * <p>
 */

public class TabPopulerFragment extends MVPFragment<HomePresenter> implements HomeView {
    public MyHeaderSmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PopulerPageAdapter adapter;
    public PopulerHeaderView headerView;

    public List<BannerBean> banners;
    public List<String> bannerImages;
    public int pageOffset = 0;

    /**
     * Both flags must be true before the no-network layout is hidden; showEmpty clears them.
     */
    public boolean productLoaded = false;
    public boolean bannerLoaded = false;

    /**
     * Static accessors give outside code a way to start loads and to read the presenter, the
     * banner list and the adapter.
     */
    public static void loadDataFor(TabPopulerFragment fragment, int offset) {
        fragment.loadData(offset);
    }

    public static BasePresenter getPresenter(TabPopulerFragment fragment) {
        return fragment.presenter;
    }

    public static List getBanners(TabPopulerFragment fragment) {
        return fragment.banners;
    }

    public static PopulerPageAdapter getAdapter(TabPopulerFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_populer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData runs before initView, so anything it prepares is ready when views and the first
        // load are set up.
        initData(savedInstanceState);
        initView(view);
    }

    @Override
    public void initView(View rootView) {
        headerView = new PopulerHeaderView(getContext());
        bannerImages = new ArrayList<>();
        refreshLayout = rootView.findViewById(R.id.ptr_layout_populer);
        recyclerView = rootView.findViewById(R.id.rv_populer);
        noWifiLayout = rootView.findViewById(R.id.rl_no_net);
        requestDataButton = rootView.findViewById(R.id.btn_request);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PopulerPageAdapter(getContext());
        // The header is added to the adapter before it is attached, so it sits above the product
        // rows.
        adapter.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new TabPopulerRefreshListener(this));
        presenter.registerDevice(getActivity());
        // The first page and the banners are requested during view setup.
        loadData(0);

        adapter.setOnItemClickListener(new TabPopulerProductClickListener(this));
        headerView.setHeaderViewListener(new PopulerHeaderListener(this));
        requestDataButton.setOnClickListener(new TabPopulerTopClickListener(this));
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play and notice flipping run only while the fragment is started.
        headerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerView.pause();
    }


    /**
     * Offset 0 restarts paging and also reloads the banners. Other values only mark a next-page
     * request, which uses pageOffset. The page size is 10.
     */
    public final void loadData(int offset) {
        if (offset == 0) {
            pageOffset = 0;
            presenter.loadBanners();
        }
        presenter.loadHomeProducts(pageOffset, 10);
    }

    @Override
    public void showProducts(ProductListBean bean) {
        productLoaded = true;
        // The no-network layout stays visible until the banner response has also arrived.
        if (productLoaded && bannerLoaded) {
            noWifiLayout.setVisibility(View.GONE);
        }
        // A null or empty list leaves the adapter and pageOffset as they are, so the next
        // load-more asks for the same offset again.
        if (bean.getProductList() != null && bean.getProductList().size() > 0) {
            if (pageOffset == 0) {
                adapter.setData(bean.getProductList());
            } else {
                adapter.addData(bean.getProductList());
            }
            pageOffset += 10;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        bannerLoaded = true;
        if (productLoaded && bannerLoaded) {
            noWifiLayout.setVisibility(View.GONE);
        }
        this.banners = banners;
        // The banner objects are kept for later lookup; only their icon strings go to the header.
        // A null list leaves the header showing its current images.
        if (this.banners != null) {
            bannerImages.clear();
            for (BannerBean banner : banners) {
                bannerImages.add(banner.getBannerIcon());
            }
            headerView.setBannerData(bannerImages);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void showEmpty() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        noWifiLayout.setVisibility(View.VISIBLE);
        // Clearing both flags means a later retry must receive products and banners again before
        // the no-network layout hides.
        productLoaded = false;
        bannerLoaded = false;
    }
}
