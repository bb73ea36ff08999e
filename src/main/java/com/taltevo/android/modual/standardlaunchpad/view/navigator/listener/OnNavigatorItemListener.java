package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

/** Taps on a navigator's items. */
public interface OnNavigatorItemListener {
    void onItemClicked(View view, LaunchPadApp app);

    void onItemDelete(View view, LaunchPadApp app);
}
