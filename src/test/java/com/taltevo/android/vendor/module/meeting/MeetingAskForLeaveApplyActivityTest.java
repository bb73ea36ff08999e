package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.MeetingAskForLeaveApplyActivity;
import com.taltevo.android.vendor.module.meeting.dialog.AskForLeaveApprovalPopup;
import com.taltevo.officeauto.rest.meeting.AskForLeaveStatus;
import com.taltevo.officeauto.rest.officeauto.meeting.ApprovalAskForLeaveType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sponsor's side of leave requests: the list of a meeting's requests, and deciding one. */
@RunWith(RobolectricTestRunner.class)
public class MeetingAskForLeaveApplyActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSponsorSeesTheLeaveRequestsOfHisMeeting() {
        MainActivity main = OfficeTestHelper.start();
        MeetingAskForLeaveApplyActivity activity = OfficeTestHelper.open(main, MeetingAskForLeaveApplyActivity.class,
                from -> MeetingAskForLeaveApplyActivity.actionActivity(from, OfficeEndpoints.SEED_MEETING_SPONSORED_ID));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        TextView reason = list.getChildAt(0).findViewById(R.id.tv_reason);
        assertEquals("Wang Fang", name.getText().toString());
        assertEquals("Visiting a customer in Hangzhou", reason.getText().toString());
    }

    @Test
    public void theSponsorApprovesARequest() {
        MainActivity main = OfficeTestHelper.start();
        AskForLeaveApprovalPopup popup = new AskForLeaveApprovalPopup(main, OfficeEndpoints.SEED_LEAVE_RECORD_ID,
                ApprovalAskForLeaveType.PASS.getCode());
        new XPopup.Builder(main).asCustom(popup).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CleanableEditText) dialog.findViewById(R.id.edit_text)).setText("Fine, send me the notes");
        dialog.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(() -> !dialog.isShowing());

        JsonObject meeting = OAMeetingDetailActivityTest.meeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);
        JsonObject record = meeting.getAsJsonArray("leaveRecords").get(0).getAsJsonObject();
        assertEquals(AskForLeaveStatus.PASS.getCode().byteValue(), record.get("status").getAsByte());
        // the approved colleague counts as on leave
        JsonObject wang = meeting.getAsJsonObject("invitations").getAsJsonObject(String.valueOf(OfficeEndpoints.COLLEAGUE_WANG_ID));
        assertTrue(wang.has("leaveReason"));
    }
}
