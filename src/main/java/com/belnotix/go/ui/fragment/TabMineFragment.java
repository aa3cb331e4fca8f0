/*
 * Profile tab with two menu rows and a user-name label. Each row opens WebViewActivity with its
 * own numeric argument. Each time the tab becomes visible, the saved user record is read from
 * SpHelper's preferences, parsed from JSON, and its name is shown.
 */
package com.belnotix.go.ui.fragment;

import app.callback.MineView;

import app.presenter.BlankPresenter;

import utils.JsonUtils;
import utils.SpHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnotix.baselib.ui.fragment.MVPFragment;
import com.belnotix.go.R;
import com.belnotix.go.bean.UserBean;
import com.belnotix.go.ui.activity.WebViewActivity;

/**
 * Mine 页面 Fragment
 * <p>
 */
public class TabMineFragment extends MVPFragment<BlankPresenter> implements MineView, View.OnClickListener {
    public TextView userNameText;
    public RelativeLayout firstMenu;
    public RelativeLayout secondMenu;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public BlankPresenter createPresenter() {
        return new BlankPresenter();
    }

    @Override
    public void initView(View rootView) {
        // The menu rows are told apart in onClick by view id.
        firstMenu = rootView.findViewById(R.id.ll_privacy_mine);
        secondMenu = rootView.findViewById(R.id.ll_about_us_mine);
        userNameText = rootView.findViewById(R.id.tv_user_name);

        firstMenu.setOnClickListener(this);
        secondMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_privacy_mine:
                WebViewActivity.open(getContext(), 1);
                break;
            case R.id.ll_about_us_mine:
                WebViewActivity.open(getContext(), 2);
                break;
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // An empty string, whether stored or the default for a missing key, leaves the label
            // unchanged.
            String userInfo = SpHelper.instance.preferences.getString("user_info", "");
            if (!TextUtils.isEmpty(userInfo)) {
                // The stored value is expected to be UserBean JSON.
                UserBean userBean = JsonUtils.getInstance().fromJson(userInfo, UserBean.class);
                userNameText.setText(userBean.getUserName());
            }
        }
    }

    @Override
    public void onError() {

    }
}
