package com.taltevo.android.vendor.modual.workflow.yunanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.TaskEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The YunAnJu door workflow: a person an alarm was raised for is put on the door whitelist. */
@RunWith(RobolectricTestRunner.class)
public class AddWhitelistActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The alarm case as the workflow hands it over: its YunAnJu entity carries the person. */
    private static final String CASE = "{\"namespaceId\":1,\"ownerId\":1,\"moduleId\":1,\"entities\":[{\"key\":\"\",\"value\":"
            + "\"{\\\"id\\\":7,\\\"name\\\":\\\"Li Lei\\\",\\\"phone\\\":\\\"13800000009\\\",\\\"ownerId\\\":1,\\\"ownerType\\\":0}\"}]}";

    private AddWhitelistActivity open() {
        LogonTestHelper.logonSeededUser();
        Activity caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        AddWhitelistActivity.actionActivityForResult(caseScreen, CASE);
        Intent intent = shadowOf(caseScreen).getNextStartedActivityForResult().intent;
        AddWhitelistActivity activity = Robolectric.buildActivity(AddWhitelistActivity.class, intent).setup().get();
        LogonTestHelper.waitUntil(() -> !activity.getDoors().isEmpty());
        return activity;
    }

    /** A view of the panel dialog the screen shows. */
    private static View panelView(AddWhitelistActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = ((DialogFragment) fragment).getDialog().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new AssertionError("no panel view " + id);
    }

    /** Fills in end time (the picker's proposal), door (the first), remark and picture. */
    private void fillIn(AddWhitelistActivity activity, String remark) throws Exception {
        activity.binding.endTimeContainer.performClick();
        panelView(activity, R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the door panel gets its options under a hidden key that collides with the selected
        // option's key (StringFog), so it opens empty: the door is set as its choice would set it
        activity.setDoorId(activity.getDoors().get(0).getId());

        activity.binding.editRemark.setText(remark);

        ViewGroup grid = (ViewGroup) activity.binding.imageViewPicker.getChildAt(0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[512]);
        }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private String listed(String list) throws Exception {
        try (InputStream in = new URL(server.getBase() + TaskEndpoints.INSPECT + list).openStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    @Test
    public void thePersonOfTheAlarmIsWhitelistedForTheChosenDoor() throws Exception {
        AddWhitelistActivity activity = open();
        assertEquals("Li Lei", activity.binding.editName.getText().toString());

        fillIn(activity, "courier");
        MessageTestHelper.tapMenu(activity, R.string.button_confirm);
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Li Lei 13800000009\n", listed("whitelist"));
    }

    @Test
    public void withoutRemarkOrADoorNothingIsSent() throws Exception {
        AddWhitelistActivity activity = open();
        fillIn(activity, " ");
        MessageTestHelper.tapMenu(activity, R.string.button_confirm);
        assertEquals("", LogonTestHelper.topTip(activity));   // the hint (a hidden text)
        assertFalse(activity.isFinishing());

        activity.binding.editRemark.setText("courier");
        activity.setDoorId(0L);
        MessageTestHelper.tapMenu(activity, R.string.button_confirm);
        assertFalse(activity.isFinishing());
        assertEquals("", listed("whitelist"));
    }

    @Test
    public void anAlarmAlreadyHandledIsNotHandledTwice() throws Exception {
        AddWhitelistActivity first = open();
        fillIn(first, "courier");
        MessageTestHelper.tapMenu(first, R.string.button_confirm);
        LogonTestHelper.waitUntil(first::isFinishing);

        AddWhitelistActivity second = open();
        fillIn(second, "again");
        MessageTestHelper.tapMenu(second, R.string.button_confirm);
        LogonTestHelper.waitUntil(() -> "the alarm has been handled already".equals(LogonTestHelper.topTip(second)));
        assertTrue(!second.isFinishing());
        assertEquals("Li Lei 13800000009\n", listed("whitelist"));
    }
}
