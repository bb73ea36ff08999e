package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.rest.user.user.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The app's start has the logged-on user's info fetched again in the background and kept. */
@RunWith(RobolectricTestRunner.class)
public class GetUserInfoServiceTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Before
    public void setUp() {
        ServiceTestHelper.forgetJobEnqueuers();
    }

    @Test
    public void anOldCopyOfTheUsersInfoIsRefreshed() {
        LogonTestHelper.logonSeededUser();
        UserInfo kept = UserInfoCache.getUserInfo();
        kept.setNickName("An old name");
        UserInfoCache.saveUserInfo(kept);
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        LogonTestHelper.waitUntil(() -> shadowOf(scheduler).getPendingJob(GetUserInfoService.JOB_ID) != null);

        // the job's thread runs the work; once it has returned, the system ends the service
        ServiceController<GetUserInfoService> service = Robolectric.buildService(GetUserInfoService.class).create();
        ServiceTestHelper.runWork(() -> service.get().onHandleWork(new Intent(app, GetUserInfoService.class)));
        service.destroy();
        LogonTestHelper.waitUntil(() -> true);

        assertEquals(UserEndpoints.SEED_NICK_NAME, UserInfoCache.getUserInfo().getNickName());
    }
}
