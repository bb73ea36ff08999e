package com.taltevo.android.vendor.custom.gangwanoneplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GangWan One's home tab (namespace 999922): its own launch pad from the server's layout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPadForGangWanOneFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theHomeTabIsGangWanOnesLaunchPadTintedByItsBanner() {
        MainActivity main = HomeTestSupport.logonToMainScreen(UserEndpoints.GANGWAN_NAMESPACE_ID);
        View root = main.findViewById(android.R.id.content);

        HomeTestSupport.waitForText(root, "Harbour forum");
        assertNotNull(HomeTestSupport.findText(root, "Change community"));
        assertNotNull(HomeTestSupport.findText(root, "GangWan One"));
        assertEquals(LaunchPadForGangWanOneFragment.class, main.getMainFragment().getAdapter().getItem(0).getClass());

        // the colour the first banner took from its picture goes to the toolbar, until the banner stops tinting
        Toolbar toolbar = main.getMainFragment().getAdapter().getItem(0).getView().findViewById(R.id.tool_bar);
        BannerEvent tint = new BannerEvent();
        tint.setThemeColor(Color.rgb(20, 90, 160));
        EventBus.getDefault().post(tint);
        assertEquals(Color.rgb(20, 90, 160), ((ColorDrawable) toolbar.getBackground()).getColor());
        EventBus.getDefault().post(new BannerEvent(false));
        assertNotEquals(Color.rgb(20, 90, 160), ((ColorDrawable) toolbar.getBackground()).getColor());
    }
}
