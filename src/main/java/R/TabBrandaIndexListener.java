/*
 * Reloads a TabBrandaFragment's list when a FilterPopupWindow option is picked, using the picked
 * position as the first filter index.
 */
package R;

import com.belnotix.go.ui.fragment.TabBrandaFragment;
import popup.FilterPopupWindow;

public class TabBrandaIndexListener implements FilterPopupWindow.OnOptionSelectedListener {

    public final TabBrandaFragment fragment;

    public TabBrandaIndexListener(TabBrandaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int i) {
        // Keeps the current second index and passes 0, the same last argument onRefresh uses.
        TabBrandaFragment.loadDataFor(fragment, i, TabBrandaFragment.getSecondIndex(fragment), 0);
    }

    @Override
    public void onDismiss() {

    }
}
