/*
 * Fills each product row from a ProductListChildBean with the same item_product layout and
 * bindings as the other product adapter. It loads the icon with Glide and sets the name, formatted
 * maximum amount, rate, processing time and description. It differs only in getItemCount, which
 * reports one row more than the backing list holds. Binding, view types and index shifting all
 * come from BaseRecyclerViewAdapter.
 */
package com.belnotix.go.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnotix.go.R;
import com.belnotix.go.bean.ProductListBean;

import com.bumptech.glide.Glide;

import app.common.RandomUtils;

public class PopulerPageAdapter extends BaseRecyclerViewAdapter<ProductListBean.ProductListChildBean> {

    public Context mContext;

    public PopulerPageAdapter(Context context) {
        super(R.layout.item_product);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // This counts one row more than the data list holds. Position 0 takes view type 0 only
        // when a header view is set.
        return getData().size() + 1;
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ProductListBean.ProductListChildBean data) {
        // The views are looked up through the holder's cache, so only the first bind of a row pays
        // for findViewById.
        ImageView productIcon = holder.getView(R.id.iv_product_icon);
        TextView productName = holder.getView(R.id.tv_product_name);
        TextView maxBorrow = holder.getView(R.id.tv_max_borrow);
        TextView rateTermInfo = holder.getView(R.id.tv_rate_term_info);
        TextView borrowInfo = holder.getView(R.id.tv_borrow_info);
        TextView descText = holder.getView(R.id.tv_desc);
        String url = data.getCpProductIcon();
        // The icon request is tied to the context passed in at construction.
        Glide.with(mContext).load(url).into(productIcon);
        productName.setText(data.getCpProductName());
        // The amount is shown as "Rp " plus RandomUtils.format of the value.
        maxBorrow.setText("Rp " + RandomUtils.format(data.getMaxBorrow()));
        rateTermInfo.setText("Bunga≥" + String.valueOf(data.getBorrowRate()) + "%/hari");
        // For example, a lending time of 3 gives "Proses 3hari".
        borrowInfo.setText("Proses " + String.valueOf(data.getLendingTime()) + "hari");
        descText.setText(data.getDesc());
    }
}
