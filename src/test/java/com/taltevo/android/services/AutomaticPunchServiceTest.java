package com.taltevo.android.services;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.server.PunchEndpoints;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The launch pad of the organisation that clocks its people in automatically has them punched
 * when it has loaded: the day's first punch is the arrival, a later one the leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticPunchServiceTest {

    /** The one organisation whose launch pad punches (StandardLaunchPadLayoutViewHelper). */
    private static final long ORGANIZATION_ID = 1035830L;

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @org.junit.Before
    public void setUp() {
        ServiceTestHelper.forgetJobEnqueuers();
    }

    private static String standIn(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                + PunchEndpoints.INSPECT + path).openConnection();
        connection.setRequestMethod(method);
        try {
            return connection.getResponseCode() == 200
                    ? new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
        } finally {
            connection.disconnect();
        }
    }


    /**
     * The main screen, its workbench on the organisation; the launch pad page is built again (as
     * when the user comes back to it), loads, and asks for the punch.
     */
    private static Intent launchPadLoadsAtTheOrganization() {
        MainActivity main = LogonTestHelper.openMainScreen();
        AddressModel organization = new AddressModel();
        organization.setId(ORGANIZATION_ID);
        organization.setType((byte) 2);
        WorkbenchHelper.setCurrent(organization);
        LogonTestHelper.waitUntil(() -> AccountTestHelper.find(main.getMainFragment(), BaseLaunchpadFragment.class) != null);
        BaseLaunchpadFragment launchPad = AccountTestHelper.find(main.getMainFragment(), BaseLaunchpadFragment.class);
        launchPad.getParentFragmentManager().beginTransaction().detach(launchPad).commitNow();
        launchPad.getParentFragmentManager().beginTransaction().attach(launchPad).commitNow();
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        LogonTestHelper.waitUntil(() -> shadowOf(scheduler).getPendingJob(AutomaticPunchService.JOB_ID) != null);
        // the work the launch pad enqueued for the organisation
        Intent work = new Intent(app, AutomaticPunchService.class);
        work.putExtra(AutomaticPunchService.KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return work;
    }

    /** Runs the job as the system's job thread would. */
    private static void runJob(Intent work) {
        AutomaticPunchService service = Robolectric.buildService(AutomaticPunchService.class).create().get();
        Thread job = new Thread(() -> service.onHandleWork(work));
        job.start();
        LogonTestHelper.waitUntil(() -> !job.isAlive());
    }

    @Test
    public void theFirstPunchIsTheArrivalALaterOneTheLeaving() throws Exception {
        LogonTestHelper.logonSeededUser();
        standIn("POST", "member/" + UserEndpoints.SEED_USER_ID + "/" + ORGANIZATION_ID);
        Intent work = launchPadLoadsAtTheOrganization();

        runJob(work);
        String day = standIn("GET", UserEndpoints.SEED_USER_ID + "/" + ORGANIZATION_ID);
        assertNotNull(day);
        assertTrue(day.endsWith(",null"));

        runJob(work);
        String[] times = standIn("GET", UserEndpoints.SEED_USER_ID + "/" + ORGANIZATION_ID).split(",");
        assertNotEquals("null", times[1]);
        assertTrue(Long.parseLong(times[1]) >= Long.parseLong(times[0]));
    }

    @Test
    public void someoneNotOfTheOrganizationIsNotPunched() throws Exception {
        LogonTestHelper.logonSeededUser();
        Intent work = launchPadLoadsAtTheOrganization();

        runJob(work);

        assertNull(standIn("GET", UserEndpoints.SEED_USER_ID + "/" + ORGANIZATION_ID));
    }
}
