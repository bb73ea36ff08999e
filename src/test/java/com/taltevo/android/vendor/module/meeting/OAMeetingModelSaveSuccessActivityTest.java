package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingModelSaveSuccessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** "Save as a template" on the sponsor's meeting: the page names the kept template; a second save asks to replace it. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingModelSaveSuccessActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSavedTemplateIsNamed() {
        OAMeetingDetailActivity detail = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);
        TextView menu = HomeTestSupport.waitForText(detail.getWindow().getDecorView(),
                detail.getString(R.string.oa_meeting_save_as_a_template));
        OAMeetingModelSaveSuccessActivity saved = OfficeTestHelper.open(detail, OAMeetingModelSaveSuccessActivity.class, from -> {
            menu.performClick();
            LogonTestHelper.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        });

        String name = saved.getString(R.string.meeting_template_name, "Quarterly planning");
        HomeTestSupport.waitForText(saved.getWindow().getDecorView(), name);
        saved.findViewById(R.id.btn_done).performClick();
        assertTrue(saved.isFinishing());

        OfficeTestHelper.pause();
        menu.performClick();
        // the name is taken: the detail asks to replace the template
        LogonTestHelper.waitUntil(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(1, OfficeTestHelper.state().getAsJsonObject("templates").size());
    }
}
