package com.belnotix.baselib.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment的父类
 *
 */
public class RootFragment extends Fragment {
}
