/*
 * Handles a tap on a product row in TabBrandaFragment's list. It logs the click through
 * HomePresenter and then opens that product's detail screen.
 */
package R;

import android.view.View;

import app.presenter.HomePresenter;
import com.belnotix.go.ui.activity.ProductDetailActivity;
import com.belnotix.go.ui.adapter.BaseRecyclerViewAdapter;
import com.belnotix.go.ui.fragment.TabBrandaFragment;

public class TabBrandaProductClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public final TabBrandaFragment fragment;

    public TabBrandaProductClickListener(TabBrandaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 3 is this tab's funSite. Position indexes the adapter data directly, with no header
        // offset as in the Populer listener.
        HomePresenter.reportProductClick(3, TabBrandaFragment.getAdapter(fragment).getData().get(position).getCpProductId(), position);
        ProductDetailActivity.open(fragment.getContext(), TabBrandaFragment.getAdapter(fragment).getData().get(position).getCpProductId(),
                TabBrandaFragment.getAdapter(fragment).getData().get(position).getCpProductName());
    }
}
