package com.taltevo.android.vendor.modual.community.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.router.Router;
import com.taltevo.android.server.HomeEndpoints;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Community switching, from the logged-on main screen. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySwitchActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theChosenCommunityIsStoredAndTheServerToldOfTheVisit() throws Exception {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        assertEquals(Long.valueOf(UserEndpoints.SEED_COMMUNITY_ID), CommunityHelper.getCommunityId());

        // the launch pad's item opens the switch by its route
        Router.open(main, "zl://community/switch");
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommunitySwitchActivity switcher = Robolectric.buildActivity(CommunitySwitchActivity.class, intent).setup().get();
        View list = switcher.findViewById(R.id.recycler_view);
        ((View) HomeTestSupport.waitForText(list, "Tidewater Innovation Park").getParent()).performClick();

        assertTrue(switcher.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(switcher).getResultCode());
        CommunityModel chosen = (CommunityModel) shadowOf(switcher).getResultIntent()
                .getSerializableExtra(CommunitySwitchActivity.KEY_COMMUNITY);
        assertEquals(Long.valueOf(HomeEndpoints.SECOND_COMMUNITY_ID), chosen.getId());
        assertEquals(Long.valueOf(HomeEndpoints.SECOND_COMMUNITY_ID), CommunityHelper.getCommunityId());
        assertEquals("Tidewater Innovation Park", CommunityHelper.getCommunityName());
        // the launch pad told the server of the seed community, the switch of the chosen one last
        LogonTestHelper.waitUntil(() -> visits(UserEndpoints.SEED_USER_ID)
                .endsWith(String.valueOf(HomeEndpoints.SECOND_COMMUNITY_ID)));
    }

    @Test
    public void withoutTheLocationPermissionTheNearbyRowSaysSoAndACommunityIsStillChosen() {
        LogonTestHelper.logonSeededUser();
        CommunitySwitchActivity switcher = Robolectric.buildActivity(CommunitySwitchActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunitySwitchActivity.class)).setup().get();
        View list = switcher.findViewById(R.id.recycler_view);
        assertNotNull(HomeTestSupport.waitForText(list, switcher.getString(R.string.saas_locate_permission_deny)));
        ((View) HomeTestSupport.waitForText(list, "Sunrise Science Park").getParent()).performClick();
        assertEquals(Long.valueOf(UserEndpoints.SEED_COMMUNITY_ID), CommunityHelper.getCommunityId());
    }

    /** The community ids the stand-in recorded the user visiting, oldest first. */
    private static String visits(long userId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                    + HomeEndpoints.INSPECT + "visits/" + userId).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
