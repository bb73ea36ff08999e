package com.taltevo.android.push;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.base.BaseFragment;

/**
 * The push and message state of the developer options.
 * Joining piece written with the logon screen (core-screens), which opens the developer options;
 * the core's developer part replaces it with the real page.
 */
public class PushAndMessageDebugFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
