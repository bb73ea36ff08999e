package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch pad's OPPush widget, from the logon on. */
@RunWith(RobolectricTestRunner.class)
public class OPPushViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theWidgetShowsTheServersItemsAndAnItemOpensItsRoute() {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        View root = main.findViewById(android.R.id.content);

        // the seed layout's OPPush row (square style) lists the server's items under its title
        View item = (View) HomeTestSupport.waitForText(root, "Bike rental").getParent();
        assertNotNull(HomeTestSupport.findText(root, "Gym"));
        assertNotNull(HomeTestSupport.findText(root, "Around the park"));

        item.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CommunitySwitchActivity.class.getName(), opened.getComponent().getClassName());
    }
}
