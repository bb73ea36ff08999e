package com.taltevo.android.vendor.custom.innoplus;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.vendor.main.combo.BaseCombo;

/** The main-screen tab of the InnoPlus personal centre (index type innoplusMe). */
public class AccountForInnoPlusCombo extends BaseCombo {

    @Override
    public Fragment getFragment() {
        return new AccountForInnoPlusFragment();
    }

    @Override
    public String getFragmentClassName() {
        return AccountForInnoPlusFragment.class.getName();
    }

    @Override
    public Bundle getArguments() {
        return null;
    }
}
