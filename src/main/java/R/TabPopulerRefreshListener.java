/*
 * Routes SmartRefreshLayout's refresh and load-more gestures to TabPopulerFragment.loadDataFor,
 * whose second argument tells the two apart.
 */
package R;

import android.support.annotation.NonNull;

import com.belnotix.go.ui.fragment.TabPopulerFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TabPopulerRefreshListener implements OnRefreshLoadMoreListener {

    public final TabPopulerFragment fragment;

    public TabPopulerRefreshListener(TabPopulerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 1 marks load-more, as it does for the Branda tab.
        TabPopulerFragment.loadDataFor(fragment,1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 0 marks a refresh, and the top click listener passes the same value.
        TabPopulerFragment.loadDataFor(fragment,0);
    }
}
