/*
 * Fragment whose creation only writes five identical info-level entries to the Android log under
 * one tag; every other behaviour is inherited from the support Fragment.
 */
package com.belnotix.go.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

public class DemoFragment extends Fragment {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.i("tag", "tag");
    Log.i("tag", "tag");
    Log.i("tag", "tag");
    Log.i("tag", "tag");
    Log.i("tag", "tag");
  }
}
