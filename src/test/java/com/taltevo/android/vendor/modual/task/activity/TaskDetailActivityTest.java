package com.taltevo.android.vendor.modual.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;
import com.taltevo.rest.issues.CreateIssueCommand;
import com.taltevo.rest.issues.IssueDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A task's detail: its header and its dynamics, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Opens the detail as the app's callers do (TaskDetailActivity.actionActivity). */
    static View open(Long taskId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskDetailActivity.actionActivity(caller, taskId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get().findViewById(android.R.id.content);
    }

    @Test
    public void theDetailShowsTheStoredTaskWithItsHeaderAndDynamics() {
        LogonTestHelper.logonSeededUser();
        IssueDTO parent = TaskTestHelper.createTask("Quarterly report");
        CreateIssueCommand cmd = new CreateIssueCommand();
        cmd.setTitle("Collect the figures");
        cmd.setContent("Sales and costs of the quarter");
        GeneralTaskUserDTO processUser = new GeneralTaskUserDTO();
        processUser.setUserId(1L);
        processUser.setUserName("Han Meimei");
        cmd.setProcessUser(processUser);
        cmd.setTags(Collections.singletonList("finance"));
        cmd.setParentId(parent.getId());
        IssueDTO task = TaskTestHelper.createTask(cmd);

        View root = open(task.getId());
        HomeTestSupport.waitForText(root, "Collect the figures");
        assertNotNull(HomeTestSupport.findText(root, "Workflow processing"));
        assertNotNull(HomeTestSupport.findText(root, "Task detail person Han Meimei"));
        assertNotNull(HomeTestSupport.findText(root, "Sales and costs of the quarter"));
        assertNotNull(HomeTestSupport.findText(root, "finance"));
        // the dynamics: the task's creation by the logged-in user
        HomeTestSupport.waitForText(root, UserEndpoints.SEED_NICK_NAME);

        // the parent task's link opens the parent's detail, which lists this task as its subtask
        HomeTestSupport.findText(root, "Quarterly report").performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        View parentRoot = Robolectric.buildActivity(TaskDetailActivity.class, opened).setup().get().findViewById(android.R.id.content);
        HomeTestSupport.waitForText(parentRoot, "Quarterly report");
        HomeTestSupport.waitForText(parentRoot, "Collect the figures");
    }

    @Test
    public void aTaskTheServerDoesNotHaveShowsTheServersError() {
        LogonTestHelper.logonSeededUser();
        HomeTestSupport.waitForText(open(404L), "the task has been deleted");
    }
}
