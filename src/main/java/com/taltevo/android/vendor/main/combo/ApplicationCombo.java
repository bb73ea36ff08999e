package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.indexconfigjson.Application;

public class ApplicationCombo extends BaseCombo {

    private Application mConfig;

    private Fragment mFragment;

    @Override
    public void setIndexDTO(IndexDTO indexDTO) {
        super.setIndexDTO(indexDTO);

        mFragment = null;
        try {
            if (indexDTO != null && !Utils.isNullString(indexDTO.getConfigJson())) {
                mConfig = GsonHelper.fromJson(indexDTO.getConfigJson(), Application.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getFragment() {
        if (mFragment == null) {
            try {
                mFragment = ApplicationTabFragment.newInstance(indexDTO == null ? null : indexDTO.getConfigJson(), name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFragment;
    }

    @Override
    public String getFragmentClassName() {
        Fragment fragment = getFragment();
        if (fragment != null) {
            return fragment.getClass().getName();
        } else {
            return "";
        }
    }

    @Override
    public Bundle getArguments() {
        Fragment fragment = getFragment();
        if (fragment != null) {
            return fragment.getArguments();
        } else {
            return new Bundle();
        }
    }

    @Override
    public int getDefaultSelectorResId() {
        return super.getDefaultSelectorResId();
    }
}
