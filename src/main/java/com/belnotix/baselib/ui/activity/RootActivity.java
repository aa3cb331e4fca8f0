/*
 * Root of the activity classes here; its onCreate only passes the call on to AppCompatActivity.
 */
package com.belnotix.baselib.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity的总父类
 *
 */
public class RootActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
