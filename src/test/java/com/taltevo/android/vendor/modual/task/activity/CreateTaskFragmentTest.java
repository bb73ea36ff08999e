package com.taltevo.android.vendor.modual.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.modual.task.rest.GetIssueByIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.issues.GetIssueByIdCommand;
import com.taltevo.rest.issues.GetIssueByIdRestResponse;
import com.taltevo.rest.issues.IssueDTO;
import com.taltevo.rest.issues.IssueRemindDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creating a task on the create-task panel: title, content, the processing user (the user himself,
 * from the organization's archives), a colleague in copy picked in the OA contacts picker, a file
 * and a reminder; and the rules the panel checks before it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private FragmentActivity main;

    /**
     * The user's organization as the workbench keeps it. (The app picks it from its address cache,
     * whose column names are hidden strings, so in the running program the workbench has none and
     * the panel, which reads it, cannot offer the organization's people; the test sets it as the
     * address sync would.)
     */
    static AddressModel organization() {
        AddressModel organization = new AddressModel();
        organization.setId(UserEndpoints.SEED_ADDRESS_ID);
        organization.setName("Sunrise Technology Co.");
        organization.setType((byte) 2);
        return organization;
    }

    /** Logged on, the task list's create menu opens the create-task panel over the list. */
    private void open() {
        LogonTestHelper.logonSeededUser();
        WorkbenchHelper.setCurrent(organization());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskManageActivity.actionActivity(caller, 0L, null, "My tasks");
        main = Robolectric.buildActivity(TaskManageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        HomeTestSupport.findText(main.getWindow().getDecorView(), main.getString(R.string.create_task)).performClick();
        LogonTestHelper.waitUntil(() -> !text(R.id.tv_task_process).isEmpty());
    }

    private <T extends View> T view(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                T view = root.findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new AssertionError("no panel view " + id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** A tap, a moment after the last one (the panel's click listener drops double taps). */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last screen opened for a result that matches (earlier ones of the start are passed over). */
    private ShadowActivity.IntentForResult asked(java.util.function.Predicate<Intent> which) {
        ShadowActivity.IntentForResult found = null;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(main).getNextStartedActivityForResult()) != null) {
            if (which.test(next.intent)) {
                found = next;
            }
        }
        assertNotNull(found);
        return found;
    }

    private ShadowActivity.IntentForResult asked(Class<?> clazz) {
        return asked(intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(clazz.getName()));
    }

    /** The screen the panel opened for a result, done by the given step; its answer goes back. */
    private <T extends Activity> T answer(Class<T> clazz, ShadowActivity.IntentForResult asked, java.util.function.Consumer<T> step) {
        assertNotNull(asked);
        assertEquals(clazz.getName(), asked.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(clazz, asked.intent).setup().get();
        step.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(OAContactsSelectActivity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.rv_list);
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void tapRow(OAContactsSelectActivity picker, String name) {
        row(picker, name).performClick();
    }

    private static boolean checked(OAContactsSelectActivity picker, String name) {
        return ((android.widget.CheckBox) row(picker, name).findViewById(R.id.check_box)).isChecked();
    }

    private static IssueDTO storedTask(long id) {
        GetIssueByIdCommand cmd = new GetIssueByIdCommand();
        cmd.setTaskId(id);
        AtomicReference<Object> got = new AtomicReference<>();
        GetIssueByIdRequest request = new GetIssueByIdRequest(org.robolectric.RuntimeEnvironment.getApplication(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                got.set(((GetIssueByIdRestResponse) response).getResponse());
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                got.set(errCode);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), CreateTaskFragmentTest.class);
        LogonTestHelper.waitUntil(() -> got.get() != null);
        return got.get() instanceof IssueDTO ? (IssueDTO) got.get() : null;
    }

    @Test
    public void aTaskIsCreatedWithPeopleAFileAndAReminder() throws IOException {
        open();
        assertEquals("Lin Wei", text(R.id.tv_task_process));
        ((EditText) view(R.id.edit_title)).setText("Quarterly report");
        ((EditText) view(R.id.edit_content)).setText("Figures of the third quarter");

        click(R.id.layout_task_process);                    // one person: a tap picks him
        answer(OAContactsSelectActivity.class, asked(OAContactsSelectActivity.class),
                picker -> tapRow(picker, "Zhang Min"));
        assertEquals("Zhang Min", text(R.id.tv_task_process));

        click(R.id.btn_more);
        click(R.id.layout_task_copy);
        answer(OAContactsSelectActivity.class, asked(OAContactsSelectActivity.class), picker -> {
            tapRow(picker, "Lin Wei");
            picker.findViewById(R.id.btn_sure).performClick();
        });
        click(R.id.layout_task_copy);                       // Lin Wei stays picked, Zhang Min comes after him
        answer(OAContactsSelectActivity.class, asked(OAContactsSelectActivity.class), picker -> {
            assertTrue(checked(picker, "Lin Wei"));
            tapRow(picker, "Zhang Min");
            picker.findViewById(R.id.btn_sure).performClick();
        });

        click(R.id.btn_add_file);
        File file = new File(main.getCacheDir(), "figures.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("revenue 42".getBytes(StandardCharsets.UTF_8));
        }
        ShadowActivity.IntentForResult pick = asked(intent -> Intent.ACTION_GET_CONTENT.equals(intent.getAction()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        LogonTestHelper.waitUntil(() -> ((ViewGroup) view(R.id.layout_file_list)).getChildCount() == 1);

        // the reminder screen opens; its answer (one hour before the deadline, in-app) comes back
        click(R.id.btn_add_reminder);
        ShadowActivity.IntentForResult reminder = asked(AddTaskReminderActivity.class);
        IssueRemindDTO remind = new IssueRemindDTO();
        remind.setOffsetMinutes(-60L);
        remind.setShowUnit(main.getString(R.string.unit_hour));
        shadowOf(main).receiveResult(reminder.intent, Activity.RESULT_OK,
                new Intent().putExtra(AddTaskReminderActivity.Companion.getKEY_REMIND(), GsonHelper.toJson(remind)));
        assertEquals(1, ((ViewGroup) view(R.id.layout_reminder_list)).getChildCount());

        click(R.id.btn_done);
        IssueDTO[] stored = new IssueDTO[1];
        LogonTestHelper.waitUntil(() -> (stored[0] = storedTask(1)) != null);
        IssueDTO task = stored[0];
        assertEquals("Quarterly report", task.getTitle());
        assertEquals("Figures of the third quarter", task.getContent());
        assertEquals("Zhang Min", task.getProcessUser().getUserName());
        assertEquals(2, task.getCarbonCopyUsers().size());
        assertEquals("Lin Wei", task.getCarbonCopyUsers().get(0).getUserName());
        assertEquals("Zhang Min", task.getCarbonCopyUsers().get(1).getUserName());
        assertEquals("figures.txt", task.getFiles().get(0).getFileName());
        assertNotNull(task.getFiles().get(0).getUri());
        assertEquals(-60L, task.getReminds().get(0).getOffsetMinutes().longValue());
        HomeTestSupport.waitForText(main.findViewById(android.R.id.content), "Quarterly report");   // the list shows it
    }

    @Test
    public void aTitleIsNeededAndPeopleOnlyWithAnOrganization() {
        LogonTestHelper.logonSeededUser();
        main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PanelFullDialog.Builder(main)
                .setPanelFragmentBuilder(CreateTaskFragment.createTask(null, null, null))
                .show();
        // without an organization the processing user is the user himself
        LogonTestHelper.waitUntil(() -> !text(R.id.tv_task_process).isEmpty());
        assertEquals("Lin Wei", text(R.id.tv_task_process));
        assertFalse(view(R.id.btn_done).isEnabled());
        ((EditText) view(R.id.edit_title)).setText("   ");
        assertFalse(view(R.id.btn_done).isEnabled());
        ((EditText) view(R.id.edit_title)).setText("Quarterly report");
        assertTrue(view(R.id.btn_done).isEnabled());

        click(R.id.btn_more);
        click(R.id.layout_task_copy);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.not_join_company_and_can_not_add_copy_people),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
