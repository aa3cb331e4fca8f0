/*
 * Reloads TabBrandaFragment's list when a FilterPopupWindow option is picked, treating the
 * position as the second filter index.
 */
package R;

import com.belnotix.go.ui.fragment.TabBrandaFragment;
import popup.FilterPopupWindow;

public class TabBrandaSubListener implements FilterPopupWindow.OnOptionSelectedListener {
    public final TabBrandaFragment fragment;

    public TabBrandaSubListener(TabBrandaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int i) {
        // The picked position replaces the second index, the current first index is kept, and 0
        // matches the refresh path.
        TabBrandaFragment.loadDataFor(fragment, TabBrandaFragment.getFirstIndex(fragment), i, 0);
    }

    @Override
    public void onDismiss() {

    }
}
