/*
 * Connects SmartRefreshLayout's pull-to-refresh and load-more gestures to
 * TabBrandaFragment.loadDataFor. Both gestures reuse the fragment's current first and second
 * filter indices, so only the last argument differs between them.
 */
package R;

import android.support.annotation.NonNull;

import com.belnotix.go.ui.fragment.TabBrandaFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TabBrandaRefreshListener implements OnRefreshLoadMoreListener {
    public final TabBrandaFragment fragment;

    public TabBrandaRefreshListener(TabBrandaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A last argument of 1 marks a load-more request.
        TabBrandaFragment.loadDataFor(fragment, TabBrandaFragment.getFirstIndex(fragment), TabBrandaFragment.getSecondIndex(fragment), 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A last argument of 0 marks a refresh, the same value both filter listeners pass after a
        // pick.
        TabBrandaFragment.loadDataFor(fragment, TabBrandaFragment.getFirstIndex(fragment), TabBrandaFragment.getSecondIndex(fragment), 0);
    }
}
