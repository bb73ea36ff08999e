package com.taltevo.android.vendor.main.fragment.container;

import android.view.View;

/** The launch pad under an opaque navigator (layout type NAV_STATIC). */
public class OpaqueNavigatorLaunchpadFragment extends NavigatorLaunchpadFragment {

    @Override
    protected void onLaunchpadViewCreated(View view) {
        updateToolbarAppearanceStyle(mToolbar);
    }

    @Override
    public void onLayoutDataLoaded(com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController controller) {
        super.onLayoutDataLoaded(controller);
        updateToolbarAppearanceStyle(mToolbar);
    }
}
