package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingAttendStatusDetailActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sponsor taps an attendance state of his meeting and sees who is in it, with their answers. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingAttendStatusDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static LinearLayout openState(OAMeetingDetailActivity detail, String row) {
        View state = HomeTestSupport.waitForText(detail.findViewById(R.id.ll_attend_meeting_status), row);
        OfficeTestHelper.pause();
        OAMeetingAttendStatusDetailActivity screen = OfficeTestHelper.open(detail, OAMeetingAttendStatusDetailActivity.class,
                from -> state.performClick());
        LinearLayout rows = screen.findViewById(R.id.ll_attendees);
        LogonTestHelper.waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return rows;
    }

    @Test
    public void aStateListsItsInvitees() {
        OAMeetingDetailActivity detail = OAMeetingDetailActivityTest.openMeeting(OfficeEndpoints.SEED_MEETING_SPONSORED_ID);

        LinearLayout rows = openState(detail, "Not answered (2): Zhang Min, Wang Fang");
        assertEquals(Arrays.asList("Zhang Min\nNot answered", "Wang Fang\nNot answered"), HomeTestSupport.texts(rows));

        rows = openState(detail, "Attending (0): " + detail.getString(R.string.none));
        assertEquals(Collections.singletonList(detail.getString(R.string.meeting_attend_nobody)), HomeTestSupport.texts(rows));
    }
}
