package com.taltevo.android.modual.workbench.fragment;

import android.view.View;

import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.modual.standardlaunchpad.LaunchPadType;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.container.NavigatorLaunchpadFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The workbench page (main-screen tab of layout type WORKPLATFORM): the launch pad of the user's
 * current organization (WorkbenchHelper). Its layout and widgets are asked for in the
 * organization's context, and its title is the organization's name.
 */
public class WorkbenchFragment extends NavigatorLaunchpadFragment {

    public WorkbenchFragment() {
        mLaunchPadType = LaunchPadType.WORKBENCH;
    }

    @Override
    protected void onLaunchpadViewCreated(View view) {
        updateToolbarAppearanceStyle(mToolbar);
    }

    @Override
    protected String getLaunchpadTitle(String layoutDisplayName) {
        String companyName = WorkbenchHelper.getCompanyName();
        return Utils.isNullString(companyName) ? super.getLaunchpadTitle(layoutDisplayName) : companyName;
    }

    /** The server's settings changed (the index may name another layout): load the launch pad again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSystemInfoChangedEvent(UserSystemInfoChangedEvent event) {
        if (mLaunchPadLayoutViewHelper != null && getView() != null) {
            mLaunchPadLayoutViewHelper.update();
        }
    }
}
