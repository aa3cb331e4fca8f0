/*
 * Shows a single-choice ListView as a full-width popup and sends its item clicks and its dismissal
 * to one OnOptionSelectedListener through the popup's own listener hooks. setData fills the list
 * and checks a row. A click checks the clicked row and dismisses the popup before it reports the
 * position. Every dismissal, by a click or otherwise, sets the activity window's alpha back to 1.
 */
package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Lists options with the selected one marked. Picking one marks it, closes the popup and reports
 * its position; the activity is dimmed while the popup shows.
 */
public class FilterPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    public final Activity activity;
    public final ListView listView;
    public OnOptionSelectedListener listener;

    public FilterPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        listView = new ListView(activity);
        // Single choice mode keeps at most one row checked, and the simple_list_item_single_choice
        // row layout shows that row as a radio button.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setFocusable(true);
        // Because the popup is focusable and touchable outside, a back press or an outside touch
        // closes it, and that dismissal reaches onDismiss just as a click does.
        setOutsideTouchable(true);
        setOnDismissListener(this);
    }

    public void setData(List<String> options, int selected) {
        // Each call replaces the earlier adapter. selected should index options, since it goes
        // straight to setItemChecked.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, options));
        setSelectedIndex(selected);
    }

    public void setSelectedIndex(int index) {
        listView.setItemChecked(index, true);
    }

    public void setOnItemSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The activity window's alpha: below 1 dims it.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setSelectedIndex(position);
        dismiss();
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface OnOptionSelectedListener {
        void onSelected(int position);

        void onDismiss();
    }
}
