package visibility;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Takes a fragment's lifecycle calls and tells its owner: onPrepare once created, onReady once its
 * activity exists, then onVisible or onInvisible as the user-visible hint changes.
 */
public class VisibilityDelegate {
    public Fragment fragment;
    public VisibilityOwner owner;

    public <F extends Fragment & VisibilityOwner> VisibilityDelegate(F fragment) {
        this.fragment = fragment;
        this.owner = fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (owner.isEnabled()) {
            owner.onPrepare();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (owner.isEnabled()) {
            owner.onReady();
        }
    }

    /**
     * A configuration change tells the owner again whether its fragment is visible.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        setUserVisibleHint(fragment.getUserVisibleHint());
    }

    /**
     * Only a resumed fragment reports; onResume and onPause tell the others.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment == null || !fragment.isResumed() || !owner.isEnabled()) {
            return;
        }
        if (isVisibleToUser) {
            owner.onVisible();
        } else {
            owner.onInvisible();
        }
    }
}
