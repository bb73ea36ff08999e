package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The sponsor's side of a meeting's detail: cancelling it, and the rule that a begun meeting cannot be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingSponsorTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void theSponsorCancelsHisMeeting() {
        OAMeetingDetailActivity activity = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);

        activity.findViewById(R.id.ll_oa_meeting_cancel).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertEquals(OfficeEndpoints.MEETING_CANCELLED,
                OAMeetingDetailActivityTest.meeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID).get("status").getAsByte());
    }

    @Test
    public void aMeetingThatHasBegunCannotBeCancelled() {
        OAMeetingDetailActivity activity = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);
        // the meeting's time comes while the screen is open
        OfficeTestHelper.startMeeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);

        activity.findViewById(R.id.ll_oa_meeting_cancel).performClick();
        AlertDialog confirm = latestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(() -> latestDialog() != confirm);

        AlertDialog refused = latestDialog();
        assertTrue(refused.isShowing());
        assertEquals(activity.getString(R.string.oa_meeting_has_begun),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals(OfficeEndpoints.MEETING_IN_PROGRESS,
                OAMeetingDetailActivityTest.meeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID).get("status").getAsByte());
    }
}
