package com.taltevo.android.vendor.module.aclink;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.doorId;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.row;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTabHost;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The module's routes (Navigation), as the launch pad calls them with an item's bundle. The
 * bundle's keys are hidden (all ""), so one value stands for every flag of an item.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity caller;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        caller = AclinkTestSupport.caller();
    }

    @Test
    public void doorAccessOpensTheHomeWithTheItemsTabs() {
        Bundle item = new Bundle();
        item.putInt(StringFog.decrypt(""), 1);
        Navigation.actionAccessControl(caller, item);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AclinkMainActivity home = Robolectric.buildActivity(AclinkMainActivity.class, intent).setup().get();
        FragmentTabHost tabs = home.findViewById(R.id.tabhost);
        // QR code, IC card, password, Bluetooth, remote, face: the fifth is the remote opening
        tabs.setCurrentTab(4);
        assertEquals(home.getString(R.string.aclink_title_remote), tabs.getCurrentTabTag());
    }

    /** The door-access route of a launch-pad item whose value names no way to open a door: nothing opens, the user is told. */
    @Test
    public void aDoorAccessRouteWithoutAWayToOpenOpensNothing() {
        com.taltevo.android.router.Router.open(caller, "zl://access-control/index?=none");
        assertNull(shadowOf(caller).getNextStartedActivity());
        assertEquals(caller.getString(R.string.unsupport), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remoteOpeningRouteOpensTheDoor() {
        Bundle item = new Bundle();
        item.putString(StringFog.decrypt(""), String.valueOf(doorId("Parking garage")));
        Navigation.actionRemoteOpenDoor(caller, item);
        waitUntil(() -> row(inspect("logs"), "doorName", "Parking garage") != null);
        assertEquals(2, row(inspect("logs"), "doorName", "Parking garage").get("eventType").getAsInt());
    }

    @Test
    public void facePhotoRouteTakesAndConfirmsTheShot() {
        Navigation.actionShotFacePhoto(caller, new Bundle());
        ShotFaceActivity shot = Robolectric.buildActivity(ShotFaceActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shot.findViewById(R.id.btn_shot).performClick();
        shot.findViewById(R.id.btn_confirm).performClick();
        assertTrue(shot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
    }
}
