package com.taltevo.android.vendor.module.aclink.admin.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmStatus;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.AclinkAdminTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A face alarm's detail, as the alarm list opens it: cancelling the warning, checking it; an alarm closed meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The detail of Sun Mei's face alarm, opened with the alarm as the list hands it on. */
    static VisitorFaceDetailActivity openFaceAlarm() {
        MainActivity main = OfficeTestHelper.start();
        JsonObject alarm = AclinkAdminTestHelper.alarmOf("Sun Mei");
        VisitorFaceDetailActivity detail = OfficeTestHelper.open(main, VisitorFaceDetailActivity.class,
                from -> VisitorFaceDetailActivity.actionActivity(from, alarm.toString()));
        TextView faceId = detail.findViewById(R.id.tv_face_id);
        assertTrue(faceId.getText().toString().endsWith(alarm.getAsJsonObject("person").get("photoId").getAsString()));
        return detail;
    }

    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cancellingAWarningClosesTheAlarm() {
        VisitorFaceDetailActivity detail = openFaceAlarm();

        detail.findViewById(R.id.cancel_warning).performClick();
        confirm();

        LogonTestHelper.waitUntil(detail::isFinishing);
        assertNull(AclinkAdminTestHelper.alarmOf("Sun Mei"));
        assertEquals(2, AclinkAdminTestHelper.state().getAsJsonArray("alarms").size());
    }

    @Test
    public void checkingAnAlarmStartsItsWorkflow() {
        VisitorFaceDetailActivity detail = openFaceAlarm();

        detail.findViewById(R.id.action_check).performClick();

        LogonTestHelper.waitUntil(detail::isFinishing);
        JsonObject alarm = AclinkAdminTestHelper.alarmOf("Sun Mei");
        assertEquals(AnjufangAlarmStatus.DEALING.getCode().byteValue(), alarm.get("status").getAsByte());
        assertTrue(alarm.has("flowCaseId"));
    }

    /** Rules and errors: an alarm another admin closed meanwhile can't be cancelled; the detail stays and says so. */
    @Test
    public void anAlarmClosedMeanwhileCannotBeCancelled() {
        VisitorFaceDetailActivity detail = openFaceAlarm();
        AclinkAdminTestHelper.closeAlarm(AclinkAdminTestHelper.alarmOf("Sun Mei").get("id").getAsLong());

        detail.findViewById(R.id.cancel_warning).performClick();
        confirm();

        LogonTestHelper.waitUntil(() -> LogonTestHelper.topTip(detail) != null);
        assertFalse(detail.isFinishing());
    }
}
