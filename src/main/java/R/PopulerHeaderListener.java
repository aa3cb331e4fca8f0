/*
 * Ties a TabPopulerFragment to the PopulerHeaderView header-listener interface and keeps the
 * fragment in a public final field.
 */
package R;

import com.belnotix.go.ui.fragment.TabPopulerFragment;
import com.belnotix.go.ui.widget.PopulerHeaderView;

public class PopulerHeaderListener implements PopulerHeaderView.HeaderViewListener {
    public final TabPopulerFragment fragment;

    public PopulerHeaderListener(TabPopulerFragment fragment) {
        this.fragment = fragment;
    }
}
