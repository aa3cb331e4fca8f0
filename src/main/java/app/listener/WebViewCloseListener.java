/*
 * Closes a WebViewActivity when the view this listener is attached to is clicked, by calling
 * finish on the held activity.
 */
package app.listener;

import android.view.View;

import com.belnotix.go.ui.activity.WebViewActivity;

public class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
