package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sponsor edits his meeting from its detail: subject and agenda; a meeting needs a subject. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingEditActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSponsorChangesSubjectAndAgenda() {
        OAMeetingDetailActivity detail = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);
        OAMeetingEditActivity edit = OfficeTestHelper.open(detail, OAMeetingEditActivity.class,
                from -> from.findViewById(R.id.smb_edit_meeting).performClick());
        EditText subject = edit.findViewById(R.id.et_subject);
        assertEquals("Quarterly planning", subject.getText().toString());

        subject.setText(" ");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals(edit.getString(R.string.meeting_subject_required), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        OfficeTestHelper.pause();
        subject.setText("Quarterly planning and hiring");
        ((EditText) edit.findViewById(R.id.et_content)).setText("Goals, budget and two new engineers.");
        edit.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(edit::isFinishing);

        TextView title = detail.findViewById(R.id.tv_oa_meeting_detail_title);
        LogonTestHelper.waitUntil(() -> "Quarterly planning and hiring".contentEquals(title.getText()));
        assertEquals("Goals, budget and two new engineers.",
                ((TextView) detail.findViewById(R.id.tv_oa_meeting_meeting_content)).getText().toString());
        JsonObject stored = OAMeetingDetailActivityTest.meeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);
        assertEquals("Quarterly planning and hiring", stored.get("subject").getAsString());
        assertEquals("Goals, budget and two new engineers.", stored.get("content").getAsString());
    }
}
