package app.callback;

import com.belnotix.go.bean.AppUpdateBean;

/**
 * Receives the version-check result as a single AppUpdateBean.
 */
public interface AppUpdateCallback {

    public void appUpdate(AppUpdateBean appUpdateBean);

}
