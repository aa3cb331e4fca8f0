/*
 * Callback taking an AppUpdateBean, the payload that ProductApi.checkVersion returns.
 */
package app.callback;

import com.belnotix.go.bean.AppUpdateBean;

public interface AppUpdateView {

    public void appUpdate(AppUpdateBean appUpdateBean);

}
