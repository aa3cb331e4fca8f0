package R;

import android.support.annotation.NonNull;

import com.belnotix.go.ui.fragment.TabBrandaFragment;

import refreshlistener.OnRefreshLoadListener;
import refreshview.RefreshView;

/**
 * Pull-to-refresh and load-more both keep the current filter selections; only the last argument
 * differs.
 */
public class TabBrandaRefreshListener implements OnRefreshLoadListener {
    public final TabBrandaFragment fragment;

    public TabBrandaRefreshListener(TabBrandaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshView refreshLayout) {
        // 1 here for load-more, 0 in onRefresh below.
        TabBrandaFragment.loadDataFor(fragment, TabBrandaFragment.getFirstIndex(fragment), TabBrandaFragment.getSecondIndex(fragment), 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshView refreshLayout) {
        TabBrandaFragment.loadDataFor(fragment, TabBrandaFragment.getFirstIndex(fragment), TabBrandaFragment.getSecondIndex(fragment), 0);
    }
}
