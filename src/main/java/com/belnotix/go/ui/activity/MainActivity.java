/*
 * Main screen with three tabs, each backed by a fragment. All fragments are added once and then
 * shown or hidden, so each keeps its state while another tab is visible. On startup it asks
 * AppUpdatePresenter to check for updates, and appUpdate opens AppUpDateActivity for a result.
 * switchTab swaps the visible fragment and status bar style and records currentIndex, which the
 * next switch uses to know which fragment to hide. Back sends the user to the home screen instead
 * of closing this activity.
 */
package com.belnotix.go.ui.activity;

import app.callback.AppUpdateView;

import app.presenter.AppUpdatePresenter;

import listener.TabSelectedListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnotix.baselib.ui.activity.MVPActivity;
import com.belnotix.go.R;
import com.belnotix.go.bean.AppUpdateBean;
import com.belnotix.go.ui.fragment.TabBrandaFragment;
import com.belnotix.go.ui.fragment.TabMineFragment;
import com.belnotix.go.ui.fragment.TabPopulerFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MainActivity extends MVPActivity<AppUpdatePresenter> implements AppUpdateView {

    @Override
    public void initViews() {
        // Pass the installed version name to the presenter for the update check
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure versionName stays null and the check still runs with it.
            e.printStackTrace();
        }
        presenter.checkAppUpdate(versionName);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        fragments = new ArrayList<>();

        TabPopulerFragment tabPopulerFragment = new TabPopulerFragment();
        TabBrandaFragment tabBrandaFragment = new TabBrandaFragment();
        TabMineFragment tabMineFragment = new TabMineFragment();

        fragments.add(tabPopulerFragment);
        fragments.add(tabBrandaFragment);
        fragments.add(tabMineFragment);

        // Three tabs match the three fragments; each tab's index is the index of its fragment in
        // fragments.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.getTabAt(0).setCustomView(getTabView("Home", R.drawable.tab_home));
        tabLayout.getTabAt(1).setCustomView(getTabView("Pinjaman", R.drawable.tab_actify));
        tabLayout.getTabAt(2).setCustomView(getTabView("SAYA", R.drawable.tab_mine));
        // All three fragments go into the same container in one transaction, tagged by their class
        // simple names, with only the first shown. commitAllowingStateLoss avoids the exception a
        // plain commit throws after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.main_fragment, fragments.get(0), fragments.get(0).getClass().getSimpleName())
                .add(R.id.main_fragment, fragments.get(1), fragments.get(1).getClass().getSimpleName())
                .add(R.id.main_fragment, fragments.get(2), fragments.get(2).getClass().getSimpleName())
                .hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(0)).commitAllowingStateLoss();
        // Selects the first tab so the tab bar matches the shown fragment.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    /**
     * Index of the fragment currently shown; starts at 0 to match the initial transaction.
     */
    public int currentIndex = 0;
    public TabLayout tabLayout;
    public ArrayList<Fragment> fragments;


    //_________________________________tab逻辑_________________________________
    public static void switchTab(MainActivity mainActivity, int position) {
        // Skips the fragment swap when the requested tab is already shown or position is not below
        // the fragment count; the status bar and currentIndex below are updated either way.
        if (mainActivity.currentIndex != position && position < mainActivity.fragments.size()) {
            mainActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .show(mainActivity.fragments.get(position))
                    .hide(mainActivity.fragments.get(mainActivity.currentIndex))
                    .commitAllowingStateLoss();
        }
        // The first two tabs use a colored status bar with dark text and fit system windows; the
        // third resets the bar to defaults with light text.
        switch (position) {
            case 0:
                ImmersionBar.with(mainActivity)
                        .statusBarColor(R.color.tab_popular_statusbar_color)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
                break;
            case 1:
                ImmersionBar.with(mainActivity)
                        .statusBarColor(R.color.tab_branda_statusbar_color)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
                break;
            case 2:
                ImmersionBar.with(mainActivity)
                        .reset()
                        .statusBarDarkFont(false)
                        .init();
                break;
        }
        mainActivity.currentIndex = position;

    }

    public View getTabView(String text, int img) {
        // Builds one custom tab view from the view_tab layout with the given label and icon.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_tab, null);
        TextView textView = view.findViewById(R.id.txt_tab);
        textView.setText(text);
        ImageView imageView = view.findViewById(R.id.img_tab);
        imageView.setImageResource(img);
        return view;
    }

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }



    @Override
    public AppUpdatePresenter createPresenter() {
        return new AppUpdatePresenter();
    }

    @Override
    public void appUpdate(AppUpdateBean updateBean) {
        // Values 0 and 1 both open the update screen, which treats only 1 as forced; 2 and any
        // other value show nothing.
        int isforce = updateBean.getIsForce();
        switch (isforce) {
            case 1:
            case 0:
                AppUpDateActivity.open(this, updateBean);
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the update screen with UPDATE_NOT equal to 1, meaning a declined
        // forced update, closes this screen; a cancelled or non-forced result leaves it open.
        if (resultCode == RESULT_OK && requestCode == AppUpDateActivity.OPEN_REQUEST_CODE) {
            if (data.getIntExtra(AppUpDateActivity.UPDATE_NOT, 0) == 1) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Launches the home screen instead of calling super, so this activity stays in its task
        // rather than finishing.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    /**
     * Changes the tab from code; TabLayout then reports the selection to its registered listener.
     */
    public void selectTab(int index) {
        tabLayout.getTabAt(index).select();
    }
}
