package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.base.BaseFragment;

/**
 * A tab of applications (index type application), configured by the index entry's JSON.
 * Joining piece written with the main screen (core-screens) so that its tab combos compile; the
 * part that owns this page replaces it with the real one.
 */
public class ApplicationTabFragment extends BaseFragment {

    public static ApplicationTabFragment newInstance(String configJson, String name) {
        ApplicationTabFragment fragment = new ApplicationTabFragment();
        Bundle arguments = new Bundle();
        arguments.putString("config_json", configJson);
        arguments.putString("name", name);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
