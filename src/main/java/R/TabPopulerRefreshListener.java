package R;

import android.support.annotation.NonNull;

import com.belnotix.go.ui.fragment.TabPopulerFragment;

import refreshlistener.OnRefreshLoadListener;
import refreshview.RefreshView;

/**
 * Uses the same load-more (1) and refresh (0) values as the Branda tab, with no filter indexes.
 */
public class TabPopulerRefreshListener implements OnRefreshLoadListener {

    public final TabPopulerFragment fragment;

    public TabPopulerRefreshListener(TabPopulerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshView refreshLayout) {
        TabPopulerFragment.loadDataFor(fragment,1);
    }

    @Override
    public void onRefresh(@NonNull RefreshView refreshLayout) {
        TabPopulerFragment.loadDataFor(fragment,0);
    }
}
