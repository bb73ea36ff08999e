package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The background job refreshes what the app keeps of the logged-on user: the communities he may enter. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void syncingAccessibleCommunitiesKeepsTheServersList() {
        LogonTestHelper.logonSeededUser();
        UserInfoCache.setAccessCommunities(null);
        assertTrue(UserInfoCache.getAccessCommunities().isEmpty());

        DataSync service = Robolectric.buildService(DataSync.class).create().get();
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_DATA_SYNC);
        intent.putExtra(DataSync.KEY_DS_ACTION, DataSync.DS_SYNC_ACCESS_COMMUNITIES);
        // the job waits for its answer, which comes on the main thread: it runs on a worker
        Thread worker = new Thread(() -> service.onHandleWork(intent));
        worker.start();
        LogonTestHelper.waitUntil(() -> !worker.isAlive());

        // the seeded user's organisation lies in the seeded community
        assertEquals(Collections.singletonList(UserEndpoints.SEED_COMMUNITY_ID), UserInfoCache.getAccessCommunities());
    }
}
