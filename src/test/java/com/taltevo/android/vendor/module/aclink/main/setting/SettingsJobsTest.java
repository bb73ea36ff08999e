package com.taltevo.android.vendor.module.aclink.main.setting;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.clickRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.row;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.textInRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitForRows;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The jobs of the door-access settings: the opening records list what was opened, and a
 * temporary key given is listed among the authorisations and can be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private AclinkSettingActivity settings;

    @Before
    public void openSettings() {
        LogonTestHelper.logonSeededUser();
        Activity caller = AclinkTestSupport.caller();
        AclinkSettingActivity.actionActivity(caller);
        settings = Robolectric.buildActivity(AclinkSettingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void openingRecordsListTheDoorsOpened() {
        AclinkTestSupport.remoteOpen(settings, "Parking garage");
        settings.findViewById(R.id.tv_open_door_records).performClick();
        OpenDoorRecordActivity records = Robolectric.buildActivity(OpenDoorRecordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitForRows(list, 1);
        assertEquals("Parking garage", textInRow(list, 0, R.id.tv_info));
    }

    @Test
    public void aTemporaryKeyGivenIsListedAndCanBeCancelled() {
        AclinkTestSupport.giveTemporaryKey(settings, "Main gate", "13900000009");
        settings.findViewById(R.id.tv_temp_auth_records).performClick();
        TempAuthRecordActivity records = Robolectric.buildActivity(TempAuthRecordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitForRows(list, 1);
        assertEquals("Main gate", textInRow(list, 0, R.id.tv_door_name));

        clickRow(list, 0);
        ShadowActivity.IntentForResult detailIntent = shadowOf(records).getNextStartedActivityForResult();
        TempAuthRecordDetailActivity detail = Robolectric.buildActivity(TempAuthRecordDetailActivity.class, detailIntent.intent).setup().get();
        detail.findViewById(R.id.btn_cancel_auth).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(0, row(inspect("given"), "phone", "13900000009").get("status").getAsInt());
    }

    @Test
    public void theStoredShakeDoorIsNamed() {
        // shake to open is on for the main gate's device, as the settings kept it
        SharedPreferenceManager.saveShakeConfig(true, "C0:FF:EE:00:00:01");
        AclinkSettingActivity.actionActivity(settings);
        AclinkSettingActivity again = Robolectric.buildActivity(AclinkSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        TextView device = again.findViewById(R.id.tv_device);
        waitUntil(() -> "Main gate".equals(device.getText().toString()));
    }
}
