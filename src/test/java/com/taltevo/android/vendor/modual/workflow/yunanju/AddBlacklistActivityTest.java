package com.taltevo.android.vendor.modual.workflow.yunanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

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

/** The YunAnJu door workflow: a person an alarm was raised for is put on the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class AddBlacklistActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The alarm case as the workflow hands it over: the entity under the screen's own key carries the person. */
    private static final String CASE = "{\"namespaceId\":1,\"ownerId\":1,\"moduleId\":1,\"entities\":[{\"key\":\"PhQbLQ==\",\"value\":"
            + "\"{\\\"id\\\":8,\\\"name\\\":\\\"Han Meimei\\\",\\\"phone\\\":\\\"13800000010\\\",\\\"ownerId\\\":1,\\\"ownerType\\\":0}\"}]}";

    @Test
    public void thePersonOfTheAlarmIsBlacklistedThroughTheConfirmMenu() throws Exception {
        LogonTestHelper.logonSeededUser();
        Activity caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        AddBlacklistActivity.actionActivityForResult(caseScreen, CASE);
        Intent intent = shadowOf(caseScreen).getNextStartedActivityForResult().intent;
        AddBlacklistActivity activity = Robolectric.buildActivity(AddBlacklistActivity.class, intent).setup().get();
        assertEquals("Han Meimei", ((EditText) activity.findViewById(R.id.edit_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_remark)).setText("tailgating");
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.image_view_picker)).getChildAt(0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[512]);
        }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        MessageTestHelper.tapMenu(activity, R.string.button_confirm);
        LogonTestHelper.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        try (InputStream in = new URL(server.getBase() + TaskEndpoints.INSPECT + "blacklist").openStream()) {
            assertEquals("Han Meimei 13800000010\n", new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    @Test
    public void aCaseWithoutThePersonClosesTheScreen() {
        LogonTestHelper.logonSeededUser();
        Activity caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // the case holds only the workflow's own entity, not the person under the screen's key
        AddBlacklistActivity.actionActivityForResult(caseScreen,
                "{\"namespaceId\":1,\"ownerId\":1,\"moduleId\":1,\"entities\":[{\"key\":\"\",\"value\":\"{}\"}]}");
        Intent intent = shadowOf(caseScreen).getNextStartedActivityForResult().intent;

        AddBlacklistActivity activity = Robolectric.buildActivity(AddBlacklistActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
