package com.taltevo.android.vendor.main.fragment.container;

import android.graphics.Color;
import android.view.View;

/** The launch pad under a see-through navigator (layout type NAV_LUCENCY). */
public class LucencyNavigatorLaunchpadFragment extends NavigatorLaunchpadFragment {

    @Override
    protected void onLaunchpadViewCreated(View view) {
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
    }
}
