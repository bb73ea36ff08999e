package com.taltevo.android.modual.standardlaunchpad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.TaskEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** The launch pad's apply gallery: the tasks the user applied for, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGalleryViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theGalleryShowsTheUsersTasksAndACardOpensTheTask() throws Exception {
        HttpURLConnection admin = (HttpURLConnection) new URL(server.getBase() + TaskEndpoints.GALLERY).openConnection();
        admin.setRequestMethod("POST");
        assertEquals(200, admin.getResponseCode());
        LogonTestHelper.logonSeededUser();
        TaskTestHelper.createTask("Quarterly report");

        MainActivity main = LogonTestHelper.openMainScreen();
        View root = main.findViewById(android.R.id.content);
        View card = (View) HomeTestSupport.waitForText(root, "Quarterly report").getParent();
        assertNotNull(HomeTestSupport.findText(card, "My task process"));

        card.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        View detail = Robolectric.buildActivity(TaskDetailActivity.class, opened).setup().get().findViewById(android.R.id.content);
        HomeTestSupport.waitForText(detail, "Quarterly report");
    }
}
