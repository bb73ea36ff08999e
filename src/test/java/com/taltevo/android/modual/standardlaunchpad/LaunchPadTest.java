package com.taltevo.android.modual.standardlaunchpad;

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

/** The main screen's launch pad, from the logon on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPadTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theLaunchPadShowsTheServersItemsAndAnItemOpensItsScreen() {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        View root = main.findViewById(android.R.id.content);

        // the seed layout's navigator lists the server's apps
        HomeTestSupport.waitForText(root, "Switch community");
        assertNotNull(HomeTestSupport.findText(root, "Search"));
        assertNotNull(HomeTestSupport.findText(root, "Service Market"));

        // a tap goes through the module dispatcher and the router to the app's screen
        View item = (View) HomeTestSupport.findText(root, "Switch community").getParent();
        item.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CommunitySwitchActivity.class.getName(), opened.getComponent().getClassName());
    }
}
