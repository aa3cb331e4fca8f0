/*
 * Reloads TabPopulerFragment's data with 0 when the attached view is clicked, the same call the
 * pull-to-refresh gesture makes.
 */
package R;

import android.view.View;

import com.belnotix.go.ui.fragment.TabPopulerFragment;

public class TabPopulerTopClickListener implements View.OnClickListener {
    public final TabPopulerFragment fragment;

    public TabPopulerTopClickListener(TabPopulerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TabPopulerFragment.loadDataFor(fragment,0);
    }
}
