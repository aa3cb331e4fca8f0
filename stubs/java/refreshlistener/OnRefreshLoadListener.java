/*
 * Stand-in for SmartRefreshLayout 1.x (not served in this build's registry): its refresh and
 * load-more listener.
 */
package refreshlistener;

import android.support.annotation.NonNull;

import refreshview.RefreshView;

public interface OnRefreshLoadListener {
    void onRefresh(@NonNull RefreshView refreshLayout);

    void onLoadMore(@NonNull RefreshView refreshLayout);
}
