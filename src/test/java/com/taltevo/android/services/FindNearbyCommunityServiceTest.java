package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * The launch pad, when it has loaded, has the community nearest to the device looked for; one
 * found is offered on the launch pad, and the user may switch to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindNearbyCommunityServiceTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @org.junit.Before
    public void setUp() {
        ServiceTestHelper.forgetJobEnqueuers();
    }


    /** The device is at that place now (its GPS fix), and the app may locate it. */
    private static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the job the launch pad asked for, as the system's job thread would. */
    private static void runJob() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        LogonTestHelper.waitUntil(() -> shadowOf(scheduler).getPendingJob(FindNearbyCommunityService.JOB_ID) != null);
        FindNearbyCommunityService service = Robolectric.buildService(FindNearbyCommunityService.class).create().get();
        Thread job = new Thread(() -> service.onHandleWork(new Intent(app, FindNearbyCommunityService.class)));
        job.start();
        LogonTestHelper.waitUntil(() -> !job.isAlive());
    }

    @Test
    public void aNearbyCommunityIsOfferedAndSwitchedTo() throws Exception {
        long willowBank = AccountTestHelper.communityAt(31.3000, 121.5000);
        deviceAt(31.3010, 121.5010);
        LogonTestHelper.logonSeededUser();
        LogonTestHelper.openMainScreen();

        runJob();

        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().contains("Willow Bank Park"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(() -> Long.valueOf(willowBank).equals(CommunityHelper.getCommunityId()));
    }

    @Test
    public void farFromAnyCommunityNothingIsOffered() throws Exception {
        AccountTestHelper.communityAt(31.3000, 121.5000);
        deviceAt(39.9042, 116.4074);
        LogonTestHelper.logonSeededUser();
        LogonTestHelper.openMainScreen();

        runJob();

        assertNull(CommunityHelper.nearbyCommunity);
        assertEquals(Long.valueOf(UserEndpoints.SEED_COMMUNITY_ID), CommunityHelper.getCommunityId());
    }
}
