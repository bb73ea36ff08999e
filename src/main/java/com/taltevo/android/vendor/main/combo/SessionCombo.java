package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.router.RouterErrorFragment;

/**
 * The message tab: the messaging part's session list. Named by class so that the tab shows the
 * list once that part is in the build, and the router's error page until then.
 */
public class SessionCombo extends BaseCombo {

    static final String SESSION_FRAGMENT = "com.taltevo.android.message.session.SessionFragment";

    @Override
    public Fragment getFragment() {
        try {
            Fragment fragment = (Fragment) Class.forName(getFragmentClassName()).newInstance();
            fragment.setArguments(getArguments());
            return fragment;
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
        }
        return new RouterErrorFragment();
    }

    @Override
    public String getFragmentClassName() {
        try {
            Class.forName(SESSION_FRAGMENT);
            return SESSION_FRAGMENT;
        } catch (ClassNotFoundException e) {
            return RouterErrorFragment.class.getName();
        }
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
