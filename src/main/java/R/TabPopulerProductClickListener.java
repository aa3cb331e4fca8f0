/*
 * Handles a tap on a product row in TabPopulerFragment's list. It logs the click with funSite 2
 * through HomePresenter, then opens the product detail screen with that product's id and name.
 */
package R;

import android.view.View;

import app.presenter.HomePresenter;
import com.belnotix.go.ui.activity.ProductDetailActivity;
import com.belnotix.go.ui.adapter.BaseRecyclerViewAdapter;
import com.belnotix.go.ui.fragment.TabPopulerFragment;

public class TabPopulerProductClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public final TabPopulerFragment fragment;

    public TabPopulerProductClickListener(TabPopulerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position - 1: the list has a header row in front of the products
        HomePresenter.reportProductClick(2, TabPopulerFragment.getAdapter(fragment).getData().
                get(position - 1).getCpProductId(), position - 1);
        // The same shifted index is used here, so both calls refer to the same item. For example,
        // tapping list position 3 logs click site 2 and opens data item 2.
        ProductDetailActivity.open(fragment.getContext(), TabPopulerFragment.getAdapter(fragment).getData().get(position - 1).getCpProductId(),
                TabPopulerFragment.getAdapter(fragment).getData().get(position - 1).getCpProductName());
    }
}
