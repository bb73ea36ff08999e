package com.taltevo.android.vendor.modual.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.issues.IssueDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The list of the tasks the user applied for. */
@RunWith(RobolectricTestRunner.class)
public class TaskManageActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theListShowsTheUsersTasksNewestFirstAndATaskOpensItsDetail() {
        LogonTestHelper.logonSeededUser();
        TaskTestHelper.createTask("Water the plants");
        IssueDTO newest = TaskTestHelper.createTask("Book the meeting room");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskManageActivity.actionActivity(caller, 0L, FlowCaseLocationType.PERSONAL_CENTER, "My applications");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        TaskManageActivity activity = Robolectric.buildActivity(TaskManageActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        HomeTestSupport.waitForText(root, "Water the plants");
        List<String> texts = HomeTestSupport.texts(root);
        assertTrue(texts.indexOf("Book the meeting room") < texts.indexOf("Water the plants"));
        assertNotNull(HomeTestSupport.findText(activity.getWindow().getDecorView(), "My applications"));

        ((View) HomeTestSupport.findText(root, "Book the meeting room").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        HomeTestSupport.waitForText(TaskDetailActivityTest.open(newest.getId()), "Book the meeting room");
    }
}
