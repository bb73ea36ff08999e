package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.TaskEndpoints;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.rest.flow.FlowCaseLocationType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A workflow case the user applied for, opened from the user's task list. */
@RunWith(RobolectricTestRunner.class)
public class FlowCaseDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aWorkflowCaseInTheListOpensWithItsEntries() throws Exception {
        HttpURLConnection office = (HttpURLConnection) new URL(server.getBase() + TaskEndpoints.FLOW_CASE).openConnection();
        office.setRequestMethod("POST");
        office.setDoOutput(true);
        try (OutputStream out = office.getOutputStream()) {
            out.write(("{\"applicantId\": " + UserEndpoints.SEED_USER_ID + ", \"title\": \"Repair the lift\","
                    + " \"entities\": [{\"key\": \"Building\", \"value\": \"Block 3\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, office.getResponseCode());
        LogonTestHelper.logonSeededUser();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskManageActivity.actionActivity(caller, 0L, FlowCaseLocationType.PERSONAL_CENTER, "My applications");
        TaskManageActivity list = Robolectric.buildActivity(TaskManageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View row = (View) HomeTestSupport.waitForText(list.findViewById(android.R.id.content), "Repair the lift").getParent();
        row.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(FlowCaseDetailActivity.class.getName(), opened.getComponent().getClassName());

        View root = Robolectric.buildActivity(FlowCaseDetailActivity.class, opened).setup().get().findViewById(android.R.id.content);
        HomeTestSupport.waitForText(root, "Repair the lift");
        assertNotNull(HomeTestSupport.findText(root, "Building"));
        assertNotNull(HomeTestSupport.findText(root, "Block 3"));
    }
}
