package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.gson.JsonObject;
import com.google.android.material.chip.ChipGroup;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.officeauto.rest.meeting.AskForLeaveStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A meeting's detail as an invitee sees it: answering the invitation, asking for leave. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The detail of a meeting, opened from the main screen as its entry does it. */
    static OAMeetingDetailActivity openMeeting(long meetingId) {
        MainActivity main = OfficeTestHelper.start();
        Bundle bundle = new Bundle();
        bundle.putLong(StringFog.decrypt(""), meetingId);
        OAMeetingDetailActivity activity = OfficeTestHelper.open(main, OAMeetingDetailActivity.class,
                from -> OAMeetingDetailActivity.actionActivity(from, bundle));
        TextView title = activity.findViewById(R.id.tv_oa_meeting_detail_title);
        LogonTestHelper.waitUntil(() -> title.getText().length() > 0);
        return activity;
    }

    /** The meeting as the stand-in holds it. */
    static JsonObject meeting(long id) {
        for (com.google.gson.JsonElement meeting : OfficeTestHelper.state().getAsJsonArray("meetings")) {
            if (meeting.getAsJsonObject().get("id").getAsLong() == id) {
                return meeting.getAsJsonObject();
            }
        }
        throw new AssertionError("no meeting " + id);
    }

    @Test
    public void anInviteeConfirmsToAttend() throws Exception {
        OAMeetingDetailActivity activity = openMeeting(OfficeEndpoints.SEED_MEETING_INVITED_ID);

        assertEquals("Product weekly review", ((TextView) activity.findViewById(R.id.tv_oa_meeting_detail_title)).getText().toString());
        View waiting = activity.findViewById(R.id.ll_attend_waiting_for_receipt);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        activity.findViewById(R.id.smb_receipt_attend).performClick();

        View confirmed = activity.findViewById(R.id.ll_attend_receipt_confirm_to_attend);
        LogonTestHelper.waitUntil(() -> confirmed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, waiting.getVisibility());
        JsonObject invitation = meeting(OfficeEndpoints.SEED_MEETING_INVITED_ID).getAsJsonObject("invitations")
                .getAsJsonObject(String.valueOf(UserEndpoints.SEED_USER_ID));
        assertTrue(invitation.get("attend").getAsBoolean());
    }

    @Test
    public void anInviteeAsksForLeaveWithAReason() throws Exception {
        OAMeetingDetailActivity activity = openMeeting(OfficeEndpoints.SEED_MEETING_APPROVAL_ID);

        activity.findViewById(R.id.smb_receipt_leave).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ChipGroup reasons = popup.findViewById(R.id.chip_group);
        Chip businessTrip = (Chip) reasons.getChildAt(1);
        businessTrip.performClick();
        ((CleanableEditText) popup.findViewById(R.id.edit_text)).setText("At the supplier's plant");
        popup.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(() -> !popup.isShowing());

        JsonObject record = meeting(OfficeEndpoints.SEED_MEETING_APPROVAL_ID).getAsJsonArray("leaveRecords")
                .get(0).getAsJsonObject();
        assertEquals(UserEndpoints.SEED_USER_ID, record.get("uid").getAsLong());
        assertEquals("Business trip", record.get("leaveTypeName").getAsString());
        assertEquals("At the supplier's plant", record.get("reason").getAsString());
        assertEquals(AskForLeaveStatus.APPROVING.getCode().byteValue(), record.get("status").getAsByte());
        // the detail loads again and shows the request waiting for approval (the block itself is visible from
        // the start, inside a hidden section: the wait is for it to be shown)
        View approving = activity.findViewById(R.id.include_approving);
        LogonTestHelper.waitUntil(approving::isShown);
        assertFalse(activity.findViewById(R.id.container_attend_receipt).isShown());
    }
}
