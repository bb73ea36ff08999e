package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingMinutesSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the minutes of one's meetings by a word of their subject or text. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingMinutesSearchActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void minutesAreFoundByAWordOfTheirText() {
        MainActivity main = OfficeTestHelper.start();
        OAMeetingMinutesSearchActivity activity = OfficeTestHelper.open(main, OAMeetingMinutesSearchActivity.class,
                from -> OAMeetingMinutesSearchActivity.actionActivity(from, 0L));

        ((CleanableEditText) activity.findViewById(R.id.et_search_plate)).setText("hiring");
        RecyclerView list = activity.findViewById(R.id.rv_oa_meeting_minutes);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Budget review", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());
    }

    @Test
    public void withoutAnOrganizationTheWorkbenchOneIsKept() {
        MainActivity main = OfficeTestHelper.start();
        AddressModel organization = new AddressModel();
        organization.setId(OfficeEndpoints.SEED_ORGANIZATION_ID);
        WorkbenchHelper.setCurrent(organization);
        OAMeetingMinutesSearchActivity activity = OfficeTestHelper.open(main, OAMeetingMinutesSearchActivity.class,
                from -> OAMeetingMinutesSearchActivity.actionActivity(from, null));

        ((CleanableEditText) activity.findViewById(R.id.et_search_plate)).setText("hiring");
        RecyclerView list = activity.findViewById(R.id.rv_oa_meeting_minutes);
        LogonTestHelper.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();

        assertEquals(OfficeEndpoints.SEED_ORGANIZATION_ID, shadowOf(activity).getNextStartedActivity()
                .getLongExtra(OAMeetingMinutesSearchActivity.KEY_ORGANIZATION_ID, -1));
    }
}
