package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.List;

/** What a navigator view asks of its widget: keep edited apps, reload them. */
public interface OnDataListener {
    /** The apps as the user arranged them, to be kept. */
    void onDataUpdate(List<LaunchPadApp> apps);

    void onRequestLoadCache();

    /** Loads from the server unless the last load is younger than maxAge milliseconds. */
    void onRequestLoadRemote(long maxAge);
}
