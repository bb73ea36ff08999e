package com.taltevo.android.modual.standardlaunchpad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentTabHost;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.admin.AclinkChooseSceneActivity;
import com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity;
import com.taltevo.android.vendor.module.hotline.HotlinesConversationActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesMainActivity;
import com.taltevo.android.vendor.module.notice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.vendor.module.rental.activity.ResourceUserCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch pad's items that lead into the modules, each clicked on the main screen after the logon. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPadModulesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Scrolls the main screen's launch pad down, clicks its item of that name and creates the screen it starts. */
    private static <T extends Activity> T open(String item, Class<T> screen) {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        View launchPad = main.findViewById(android.R.id.content);
        // the modules' group comes last, below the screen: the launch pad loads it as it is scrolled down to
        android.view.ViewGroup scroll = main.findViewById(com.taltevo.android.R.id.scroll_view);
        com.taltevo.android.user.account.LogonTestHelper.waitUntil(() -> scroll.canScrollVertically(1));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View app = (View) HomeTestSupport.waitForText(launchPad, item).getParent();
        return OfficeTestHelper.open(main, screen, from -> app.performClick());
    }

    private static void waitForText(Activity screen, String text) {
        HomeTestSupport.waitForText(screen.findViewById(android.R.id.content), text);
    }

    @Test
    public void doorAccessShowsTheDoorsOnItsRemoteTab() {
        AclinkMainActivity home = open("Door access", AclinkMainActivity.class);
        FragmentTabHost tabs = home.findViewById(com.taltevo.android.vendor.module.aclink.R.id.tabhost);
        tabs.setCurrentTab(4);
        assertEquals(home.getString(com.taltevo.android.vendor.module.aclink.R.string.aclink_title_remote), tabs.getCurrentTabTag());
        waitForText(home, "Main gate");
        waitForText(home, "Parking garage");
    }

    @Test
    public void doorManagementListsTheProjects() {
        AclinkChooseSceneActivity projects = open("Door management", AclinkChooseSceneActivity.class);
        waitForText(projects, "Sunrise Science Park");
    }

    @Test
    public void noticesListTheNotices() {
        EnterpriseNoticeMainActivity notices = open("Notices", EnterpriseNoticeMainActivity.class);
        waitForText(notices, "Salary review schedule");
        waitForText(notices, "Office move on Friday");
    }

    @Test
    public void theColleagueCircleShowsItsFeed() {
        OAAssociatesMainActivity feed = open("Colleague circle", OAAssociatesMainActivity.class);
        waitForText(feed, "Hiking up Mount Sheshan on Saturday, who joins?");
    }

    @Test
    public void rentalOpensTheUserCentre() {
        ResourceUserCenterActivity centre = open("Rental", ResourceUserCenterActivity.class);
        waitForText(centre, UserEndpoints.SEED_NICK_NAME);
        assertEquals(4, ((android.view.ViewGroup) centre.findViewById(com.taltevo.android.vendor.module.rental.R.id.order_items)).getChildCount());
    }

    @Test
    public void theMeetingItemShowsTheInvitation() {
        OAMeetingDetailActivity meeting = open("Next meeting", OAMeetingDetailActivity.class);
        waitForText(meeting, "Product weekly review");
    }

    @Test
    public void theHotlineTalksToTheAssignedButler() {
        HotlinesConversationActivity talk = open("Hotline", HotlinesConversationActivity.class);
        com.taltevo.android.user.account.LogonTestHelper.waitUntil(() -> "Zhang Min".equals(String.valueOf(talk.getNavigationBar().getTitle())));
    }
}
