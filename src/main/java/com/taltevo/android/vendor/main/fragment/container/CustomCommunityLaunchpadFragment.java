package com.taltevo.android.vendor.main.fragment.container;

import android.view.View;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.LaunchPadType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;

/**
 * The community launch pad (index layout types COMMUNITY and COMMUNITY_TRANSFER): its title is
 * the current community, a tap on it opens the community switch; switching loads the launch pad
 * of the new community.
 */
public class CustomCommunityLaunchpadFragment extends NavigatorLaunchpadFragment
        implements CommunityHelper.OnCommunityChangedListener {

    public CustomCommunityLaunchpadFragment() {
        mLaunchPadType = LaunchPadType.COMMUNITY;
    }

    @Override
    protected void onLaunchpadViewCreated(View view) {
        updateToolbarAppearanceStyle(mToolbar);
        mTvTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AddressSwitchUtils.actionAddressSwitch(CustomCommunityLaunchpadFragment.this);
            }
        });
        CommunityHelper.addOnCommunityChangedListener(this);
    }

    @Override
    protected String getLaunchpadTitle(String layoutDisplayName) {
        return AddressSwitchDialog.getAddressTitle(getContext());
    }

    @Override
    public void onCommunityChanged() {
        if (getView() == null) {
            return;
        }
        mTvTitle.setText(getLaunchpadTitle(null));
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void onDestroyView() {
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroyView();
    }
}
