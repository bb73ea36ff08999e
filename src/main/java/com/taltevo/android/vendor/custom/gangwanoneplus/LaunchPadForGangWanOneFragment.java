package com.taltevo.android.vendor.custom.gangwanoneplus;

import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GangWan One's own launch pad (namespace 999922, layout type NAV_STATIC): the opaque-navigator
 * launch pad whose toolbar takes the colour of the picture its first banner shows (the GangWan
 * gallery banner's BannerEvent), and the page's own colour again when that banner stops tinting.
 */
public class LaunchPadForGangWanOneFragment extends OpaqueNavigatorLaunchpadFragment {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerEvent(BannerEvent event) {
        if (mToolbar == null || event == null) {
            return;
        }
        if (event.isAutoTint()) {
            mToolbar.setBackgroundColor(event.getThemeColor());
        } else {
            updateToolbarAppearanceStyle(mToolbar);
        }
    }

    /** The server's settings changed (the index may name another layout): load the launch pad again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSystemInfoChangedEvent(UserSystemInfoChangedEvent event) {
        if (mLaunchPadLayoutViewHelper != null && getView() != null) {
            mLaunchPadLayoutViewHelper.update();
        }
    }
}
