package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start of a logged-on user, and the main screen built from the server's index. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void relaunchWhenLoggedInGoesStraightToTheMainScreen() {
        LogonTestHelper.logonSeededUser();
        // the first start after the logon, up to the main screen
        LogonTestHelper.openMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        AppGuidanceActivity guidance = Robolectric.buildActivity(AppGuidanceActivity.class, launch).setup().get();

        assertTrue(guidance.isFinishing());
        Intent next = shadowOf(guidance).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the community is known from the first start: no question this time
        LogonTestHelper.waitUntil(() -> main.getMainFragment() != null && main.getMainFragment().getAdapter() != null);
        // the data the start loaded: the user's community, the index's tabs
        assertEquals(Long.valueOf(UserEndpoints.SEED_COMMUNITY_ID), CommunityHelper.getCommunityId());
        assertTrue(LogonTestHelper.tabTitles(main).contains("Messages"));
    }

    @Test
    public void aTabShowsItsPageWhenTapped() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();

        android.view.ViewGroup tabBar = main.findViewById(com.taltevo.android.R.id.main_tab_bar);
        int last = tabBar.getChildCount() - 1;
        assertEquals(LogonTestHelper.tabTitles(main).size(), tabBar.getChildCount());
        tabBar.getChildAt(last).performClick();
        LogonTestHelper.waitUntil(() -> true);

        assertEquals(last, main.getMainFragment().getCurrentPosition());
        assertTrue(tabBar.getChildAt(last).isSelected());
    }
}
