/*
 * Product list tab with two filter popups over a paged, pull-to-refresh list. A filter tap, the
 * retry button, a refresh or load-more gesture, or the tab becoming visible all go through
 * loadData, which asks the presenter for 10 items starting at pageOffset. Results come back in
 * onProductList, which either replaces or extends the adapter data and then advances pageOffset.
 * The two filter indices change only when a response arrives for a different filter pair, so the
 * labels, the popups and the list always describe the last successful request. onComplete puts the
 * popups back on those indices and shows the no-network layout.
 */
package com.belnotix.go.ui.fragment;

import app.callback.ProductListCallback;

import app.presenter.ProductListPresenter;

import R.TabBrandaRefreshListener;
import R.TabBrandaIndexListener;
import R.TabBrandaSubListener;
import R.TabBrandaProductClickListener;

import popup.FilterPopupWindow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnotix.baselib.ui.fragment.MVPFragment;
import com.belnotix.go.R;
import com.belnotix.go.bean.ProductListBean;
import com.belnotix.go.ui.adapter.BrandaPageAdapter;
import com.belnotix.go.ui.widget.MyHeaderSmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Branda 页面 Fragment
 * <p>
 */

public class TabBrandaFragment extends MVPFragment<ProductListPresenter> implements ProductListCallback, View.OnClickListener {
    /**
     * Views tapped to open the first and second filter popup; onClick tells them apart by view id.
     */
    public LinearLayout firstAnchor;
    public LinearLayout secondAnchor;
    public FilterPopupWindow firstPopup;
    public FilterPopupWindow secondPopup;

    public MyHeaderSmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView firstLabel;
    public TextView secondLabel;
    public BrandaPageAdapter adapter;
    /**
     * Start of the next page to request. It is reset to 0 for a fresh load and grows by 10 after
     * each response.
     */
    public int pageOffset = 0;
    public String[] firstOptions;
    public String[] secondOptions;
    /**
     * Filter indices of the list now shown. They index firstOptions and secondOptions and are also
     * passed to the presenter.
     */
    public int firstIndex = 0;
    public int secondIndex = 4;

    /**
     * These static helpers give outside code read access to the filter indices and the adapter,
     * and a way to start a load, without touching the fields directly.
     */
    public static int getFirstIndex(TabBrandaFragment fragment) {
        return fragment.firstIndex;
    }

    public static int getSecondIndex(TabBrandaFragment fragment) {
        return fragment.secondIndex;
    }

    public static BrandaPageAdapter getAdapter(TabBrandaFragment fragment) {
        return fragment.adapter;
    }

    public static void loadDataFor(TabBrandaFragment fragment, int first, int second, int offset) {
        fragment.loadData(first, second, offset);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_branda;
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    public void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.ptr_layout_branda);
        recyclerView = rootView.findViewById(R.id.rv_branda);
        firstAnchor = rootView.findViewById(R.id.ll_list_filterOne_branda);
        secondAnchor = rootView.findViewById(R.id.ll_list_filterTwo_branda);
        firstLabel = rootView.findViewById(R.id.tv_index);
        secondLabel = rootView.findViewById(R.id.tv_sub);
        // noWifiLayout and requestDataButton are inherited fields; the retry button is routed to
        // onClick below.
        noWifiLayout = rootView.findViewById(R.id.rl_no_net);
        requestDataButton = rootView.findViewById(R.id.btn_request);

        firstPopup = new FilterPopupWindow(getActivity());
        firstOptions = getResources().getStringArray(R.array.popular_categories);
        secondOptions = getResources().getStringArray(R.array.products_filter);
        // Each popup gets its option list with the current index pre-selected, so its initial
        // state matches the labels.
        firstPopup.setData(Arrays.asList(firstOptions), firstIndex);

        secondPopup = new FilterPopupWindow(getActivity());
        secondPopup.setData(Arrays.asList(secondOptions), secondIndex);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BrandaPageAdapter(getContext());
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // One listener object handles both pull-to-refresh and load-more for this fragment.
        refreshLayout.setOnRefreshLoadMoreListener(new TabBrandaRefreshListener(this));
        firstAnchor.setOnClickListener(this);
        secondAnchor.setOnClickListener(this);
        firstPopup.setOnItemSelectedListener(new TabBrandaIndexListener(this));
        secondPopup.setOnItemSelectedListener(new TabBrandaSubListener(this));
        adapter.setOnItemClickListener(new TabBrandaProductClickListener(this));

        requestDataButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_list_filterOne_branda:
                if (!firstPopup.isShowing()) {
                    firstPopup.setBackgroundAlpha(0.3f);
                    // The background is dimmed before the popup shows, and a popup that is already
                    // showing is left alone.
                    firstPopup.showAtLocation(firstAnchor, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_list_filterTwo_branda:
                if (!secondPopup.isShowing()) {
                    secondPopup.setBackgroundAlpha(0.3f);
                    secondPopup.showAtLocation(secondAnchor, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_request:
                // Retry restarts from the first page with the filters already in effect.
                loadData(firstIndex, secondIndex, 0);
                break;
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible, the first page is reloaded with the current filters.
        Log.e("tag", "" + isVisibleToUser);
        if (isVisibleToUser) {
            loadData(firstIndex, secondIndex, 0);
        }
    }

    /**
     * Only offset 0 has meaning: it resets paging. Any other value just requests the next page at
     * pageOffset. For example, after the first response pageOffset is 10, so a load-more call asks
     * for items 10 to 19 and raises it to 20.
     */
    public final void loadData(int first, int second, int offset) {
        if (offset == 0) {
            pageOffset = 0;
        }
        presenter.loadProductList(first, second, pageOffset, 10);
    }

    @Override
    public void onProductList(int first, int second, ProductListBean bean) {
        noWifiLayout.setVisibility(View.GONE);
        // If the response matches the filters in effect, it is either a fresh first page (replace)
        // or a next page (append). A different pair means a new filter was applied, so labels and
        // indices are updated and the data is replaced.
        if (firstIndex == first && secondIndex == second) {
            if (pageOffset == 0) {
                adapter.setData(bean.getProductList());
            } else {
                adapter.addData(bean.getProductList());
            }
        } else {
            firstLabel.setText(firstOptions[first]);
            firstIndex = first;
            secondLabel.setText(secondOptions[second]);
            secondIndex = second;
            adapter.setData(bean.getProductList());
        }
        // The offset advances by the fixed page size of 10, whether or not the response was full.
        pageOffset += 10;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {
        // The popups may show a choice whose request failed; this resets them to the indices of
        // the list actually shown.
        firstPopup.setSelectedIndex(firstIndex);
        secondPopup.setSelectedIndex(secondIndex);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noWifiLayout.setVisibility(View.VISIBLE);
    }
}
