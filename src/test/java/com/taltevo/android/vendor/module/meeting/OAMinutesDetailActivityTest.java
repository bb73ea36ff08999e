package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingMinutesSearchActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMinutesEditActivity;
import com.taltevo.android.vendor.module.meeting.activity.OAMinutesDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row of the minutes search opens the minutes; minutes deleted meanwhile say so. */
@RunWith(RobolectricTestRunner.class)
public class OAMinutesDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static TextView openRow(OAMeetingMinutesSearchActivity search, RecyclerView list) {
        OAMinutesDetailActivity minutes = OfficeTestHelper.open(search, OAMinutesDetailActivity.class,
                from -> list.getChildAt(0).performClick());
        TextView content = minutes.findViewById(R.id.tv_oa_meeting_minutes_content);
        LogonTestHelper.waitUntil(() -> content.length() > 0);
        return content;
    }

    @Test
    public void aSearchRowOpensTheMinutes() {
        OAMeetingMinutesSearchActivity search = OfficeTestHelper.open(OfficeTestHelper.start(),
                OAMeetingMinutesSearchActivity.class,
                from -> OAMeetingMinutesSearchActivity.actionActivity(from, OfficeEndpoints.SEED_ORGANIZATION_ID));
        ((CleanableEditText) search.findViewById(R.id.et_search_plate)).setText("budget");
        RecyclerView list = search.findViewById(R.id.rv_oa_meeting_minutes);
        LogonTestHelper.waitUntil(() -> list.getChildCount() > 0);

        TextView content = openRow(search, list);
        assertEquals("Budget for Q3 approved; the hiring plan moves to the next review.", content.getText().toString());
        assertEquals(UserEndpoints.SEED_NICK_NAME, ((TextView) content.getRootView()
                .findViewById(R.id.tv_oa_meeting_summary_name)).getText().toString());

        // the sponsor deletes the minutes on the meeting's detail while the search still lists them
        Bundle bundle = new Bundle();
        bundle.putLong(StringFog.decrypt(""), OfficeEndpoints.SEED_MEETING_ENDED_ID);
        OAMeetingDetailActivity detail = OfficeTestHelper.open(search, OAMeetingDetailActivity.class,
                from -> OAMeetingDetailActivity.actionActivity(from, bundle));
        TextView title = detail.findViewById(R.id.tv_oa_meeting_detail_title);
        LogonTestHelper.waitUntil(() -> title.getText().length() > 0);
        OAMinutesEditActivity edit = OAMinutesEditActivityTest.openMinutes(detail);
        edit.findViewById(R.id.btn_delete).performClick();
        LogonTestHelper.waitUntil(edit::isFinishing);
        OfficeTestHelper.pause();
        assertEquals("These minutes do not exist.", openRow(search, list).getText().toString());
    }
}
