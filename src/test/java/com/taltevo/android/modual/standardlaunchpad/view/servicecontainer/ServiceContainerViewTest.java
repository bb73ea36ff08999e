package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/** The launch pad's service container, from the logon on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceContainerViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theContainerShowsTheServersItemsAndAnItemOpensItsRoute() {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        View root = main.findViewById(android.R.id.content);

        // the seed layout's countdown container lists the server's items under its own title
        View item = (View) HomeTestSupport.waitForText(root, "Coffee at half price").getParent();
        assertNotNull(HomeTestSupport.findText(root, "Meeting rooms for free"));
        assertNotNull(HomeTestSupport.findText(root, "Flash sale"));
        assertTrue(HomeTestSupport.texts(root).stream().anyMatch(t -> t.startsWith("Ends in ")));

        // a tap goes through the module dispatcher and the router to the item's screen
        item.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CommunitySwitchActivity.class.getName(), opened.getComponent().getClassName());
    }
}
