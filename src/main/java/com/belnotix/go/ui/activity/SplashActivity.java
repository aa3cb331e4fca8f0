/*
 * Runs the entry screen: once its views are set up, it hands the login check to SplashPresenter,
 * and it cancels the presenter's timer when destroyed. It also dispatches runtime permission
 * results by hand. onRequestPermissionsResult sorts the permissions into granted and denied lists
 * and calls the matching callbacks on this activity: a grant re-runs checkLogin and a denial
 * closes the screen. When every permission was granted, it also invokes any no-argument method
 * annotated with AfterPermissionGranted for that request code. Declining the rationale finishes
 * the activity as well.
 */
package com.belnotix.go.ui.activity;

import app.permission.AfterPermissionGranted;
import app.permission.RationaleCallbacks;

import app.callback.BaseView;

import app.presenter.SplashPresenter;

import text.Strings;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.belnotix.baselib.ui.activity.MVPActivity;
import com.belnotix.go.R;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends MVPActivity<SplashPresenter> implements BaseView, View.OnClickListener, EasyPermissions.PermissionCallbacks, RationaleCallbacks {

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initViews() {

        try {
            // Any failure of the reflective tweak is swallowed, so the splash still goes on to the
            // login check.
            hideApiWarning();
        } catch (Exception e) {
        }
        ImmersionBar.with(this)
                .reset()
                .init();
        String[] permissions = presenter.permissions;
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // checkLogin runs in both branches, so startup never waits on the permission check.
            presenter.checkLogin(this);
        } else {
            presenter.checkLogin(this);
        }
    }

    // Marks the hidden API warning as already shown so the system dialog is not displayed
    public final void hideApiWarning() {
        try {
            // This only looks up the constructor and makes it accessible. Nothing is built or
            // stored, and a failure is only printed.
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, hence the null receiver; the returned instance is
            // the one whose field is set below.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's timer is cancelled, if one was created, as the activity is torn down.
        if (presenter.timer != null)
            presenter.timer.cancel();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        presenter.checkLogin(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The only receiver is this activity, but the loop below is written for a list of callback
        // targets.
        Object[] list = new Object[]{this};
        List<String> granted = new ArrayList();
        List<String> denied = new ArrayList();

        for (int i = 0; i < permissions.length; ++i) {
            String perm = permissions[i];
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other value, such as -1 for
            // denied, goes to the denied list.
            if (grantResults[i] == 0) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        for (Object object : list) {
            // With a mixed result both callbacks fire: onPermissionsGranted re-runs checkLogin,
            // and then onPermissionsDenied finishes the activity.
            if (!granted.isEmpty() && object instanceof EasyPermissions.PermissionCallbacks) {
                ((EasyPermissions.PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
            }

            if (!denied.isEmpty() && object instanceof EasyPermissions.PermissionCallbacks) {
                ((EasyPermissions.PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
            }

            // Annotated methods run only when at least one permission was granted and none was
            // denied.
            if (!granted.isEmpty() && denied.isEmpty()) {
                Class clazz = object.getClass();
                boolean isAnnotatedBase = false;
                // A class whose name ends in "_" and that implements the AndroidAnnotations
                // HasViews interface is treated as a generated subclass, so the search starts at
                // its superclass. If that library is not present, the check stays false.
                if (object.getClass().getSimpleName().endsWith("_")) {
                    try {
                        Class<?> hasViewInterface = Class.forName("org.androidannotations.api.view.HasViews");
                        isAnnotatedBase = hasViewInterface.isInstance(object);
                    } catch (ClassNotFoundException e) {
                        isAnnotatedBase = false;
                    }
                }

                if (isAnnotatedBase) {
                    clazz = clazz.getSuperclass();
                }

                // The walk goes up to Object, so it finds annotated methods declared in any
                // superclass, private ones included.
                while (clazz != null) {
                    for (Method method : clazz.getDeclaredMethods()) {
                        AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                        if (ann != null && ann.value() == requestCode) {
                            Class[] types = method.getParameterTypes();
                            // A matching method that takes parameters raises a RuntimeException
                            // instead of being skipped.
                            if (types.length > 0) {
                                throw new RuntimeException(Strings.builder("Cannot execute method ").append(method.getName()).append(" because it is non-void method and/or has input parameters.").toString());
                            }

                            try {
                                if (!method.isAccessible()) {
                                    method.setAccessible(true);
                                }

                                method.invoke(object);
                            } catch (IllegalAccessException e) {
                                // Access and invocation failures are logged rather than rethrown,
                                // so the walk continues with the remaining methods.
                                Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e);
                            } catch (InvocationTargetException e) {
                                Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e);
                            }
                        }
                    }

                    clazz = clazz.getSuperclass();
                }
            }
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Declining the rationale closes the splash, the same as a denial.
        finish();
    }


}
