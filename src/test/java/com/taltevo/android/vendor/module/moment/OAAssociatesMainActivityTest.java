package com.taltevo.android.vendor.module.moment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesDetailActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesFilterActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesMainActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesRecordMsgActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colleague circle: the feed with its new-message row, a moment opened from it, the feed of one tag. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesMainActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theFeedShowsTheMomentsNewestFirstAndOpensOne() {
        MainActivity main = OfficeTestHelper.start();
        OAAssociatesMainActivity feed = OfficeTestHelper.open(main, OAAssociatesMainActivity.class,
                from -> OAAssociatesMainActivity.actionActivity(from, OfficeEndpoints.SEED_ORGANIZATION_ID, 0L));
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);
        // the new-message row, then the three moments
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);

        assertEquals("2 new messages", ((TextView) list.getChildAt(0).findViewById(R.id.tv_messages)).getText().toString());
        assertEquals("Hiking up Mount Sheshan on Saturday, who joins?",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        list.getChildAt(2).performClick();
        Intent detail = shadowOf(feed).getNextStartedActivity();
        assertEquals(OAAssociatesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8002L, detail.getLongExtra("moment_id", 0));

        list.getChildAt(0).performClick();
        assertEquals(OAAssociatesRecordMsgActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChosenTagShowsOnlyItsMoments() {
        MainActivity main = OfficeTestHelper.start();
        OAAssociatesMainActivity feed = OfficeTestHelper.open(main, OAAssociatesMainActivity.class,
                from -> OAAssociatesMainActivity.actionActivity(from, OfficeEndpoints.SEED_ORGANIZATION_ID, 0L));
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 4);

        feed.findViewById(R.id.tv_tag_name).performClick();
        Intent filter = shadowOf(feed).getNextStartedActivity();
        assertEquals(OAAssociatesFilterActivity.class.getName(), filter.getComponent().getClassName());
        // the tag chosen there comes back as the filter hands it over
        shadowOf(feed).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("", "{\"id\":" + OfficeEndpoints.SEED_MOMENT_TAG_WORK + ",\"name\":\"Work\"}"));

        LogonTestHelper.waitUntil(() -> list.getChildCount() == 2
                && list.getChildAt(1).findViewById(R.id.tv_content) != null);
        assertEquals("The booking app passed its review today.",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        LogonTestHelper.waitUntil(() -> "Work".equals(((TextView) feed.findViewById(R.id.tv_tag_name)).getText().toString()));
    }
}
