package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMinutesEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sponsor of an ended meeting rewrites or deletes its minutes from the detail; empty minutes are refused. */
@RunWith(RobolectricTestRunner.class)
public class OAMinutesEditActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static final String NEW_MINUTES = "Budget approved. Hiring: two engineers in June.";

    /** The minutes editor, opened by the detail's edit button, with the minutes loaded. */
    static OAMinutesEditActivity openMinutes(OAMeetingDetailActivity detail) {
        OAMinutesEditActivity edit = OfficeTestHelper.open(detail, OAMinutesEditActivity.class,
                from -> from.findViewById(R.id.iv_oa_meeting_edit_minutes).performClick());
        EditText content = edit.findViewById(R.id.et_content);
        LogonTestHelper.waitUntil(() -> content.length() > 0);
        return edit;
    }

    @Test
    public void theSponsorRewritesTheMinutes() {
        OAMeetingDetailActivity detail = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_ENDED_ID);
        OAMinutesEditActivity edit = openMinutes(detail);
        EditText content = edit.findViewById(R.id.et_content);

        content.setText("");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals(edit.getString(R.string.meeting_minutes_required), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        OfficeTestHelper.pause();
        content.setText(NEW_MINUTES);
        edit.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(edit::isFinishing);

        assertEquals(NEW_MINUTES, ((TextView) detail.findViewById(R.id.tv_oa_meeting_minutes_content)).getText().toString());
        assertEquals(NEW_MINUTES, OAMeetingDetailActivityTest.meeting(OfficeEndpoints.SEED_MEETING_ENDED_ID)
                .get("recordContent").getAsString());
    }

    @Test
    public void deletedMinutesLeaveTheDetailToAddNewOnes() {
        OAMeetingDetailActivity detail = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_ENDED_ID);
        OAMinutesEditActivity edit = openMinutes(detail);

        edit.findViewById(R.id.btn_delete).performClick();
        LogonTestHelper.waitUntil(edit::isFinishing);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_oa_meeting_add_summary).getVisibility());
        assertFalse(OAMeetingDetailActivityTest.meeting(OfficeEndpoints.SEED_MEETING_ENDED_ID).has("recordId"));
    }
}
