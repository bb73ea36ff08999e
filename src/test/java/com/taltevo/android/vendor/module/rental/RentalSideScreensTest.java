package com.taltevo.android.vendor.module.rental;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.rental.activity.RecommenderActivity;
import com.taltevo.android.vendor.module.rental.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.module.rental.activity.ResourceDetailActivity;
import com.taltevo.android.vendor.module.rental.activity.ResourceDetailAttachmentActivity;
import com.taltevo.android.vendor.module.rental.activity.ResourceUserCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rental screens around a booking: a resource's attachments, the user centre, the recommender choice. */
@RunWith(RobolectricTestRunner.class)
public class RentalSideScreensTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theAttachmentsOfAResourceAreListedAndOpened() {
        MainActivity main = OfficeTestHelper.start();
        ResourceDetailActivity detail = RentalTestHelper.openResource(main, OfficeEndpoints.SEED_MEETING_ROOM_ID);
        ResourceDetailAttachmentActivity files = OfficeTestHelper.open(detail, ResourceDetailAttachmentActivity.class,
                from -> from.findViewById(R.id.tv_attachment_name).performClick());

        RecyclerView list = files.findViewById(R.id.rv_list);
        LogonTestHelper.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("House rules.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        FragmentLaunch viewer = OfficeTestHelper.open(files, FragmentLaunch.class,
                from -> list.getChildAt(0).performClick());
        LogonTestHelper.waitUntil(() -> viewer.findViewById(com.taltevo.android.R.id.tv_name) != null);
        assertEquals("House rules.pdf",
                ((TextView) viewer.findViewById(com.taltevo.android.R.id.tv_name)).getText().toString());
    }

    @Test
    public void theUserCentreShowsTheUserAndOpensHisOrders() {
        MainActivity main = OfficeTestHelper.start();
        ResourceUserCenterActivity centre = OfficeTestHelper.open(main, ResourceUserCenterActivity.class,
                from -> ResourceUserCenterActivity.actionActivity(from, OfficeEndpoints.SEED_RESOURCE_TYPE_ID, false));

        assertEquals(UserEndpoints.SEED_NICK_NAME,
                ((TextView) centre.findViewById(R.id.tv_name)).getText().toString());
        android.view.ViewGroup items = centre.findViewById(R.id.order_items);
        assertEquals(4, items.getChildCount());

        OfficeTestHelper.open(centre, ReservationRecordActivity.class, from -> from.findViewById(R.id.tv_my_order).performClick());
    }

    @Test
    public void aRecommenderIsPickedAndHandedBack() {
        MainActivity main = OfficeTestHelper.start();
        RecommenderActivity choice = OfficeTestHelper.open(main, RecommenderActivity.class,
                from -> RecommenderActivity.actionActivity(from,
                        "[{\"id\":31,\"userName\":\"Li Hua\"},{\"id\":32,\"userName\":\"Chen Jing\"}]"));

        ListView list = choice.findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals("Chen Jing", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        shadowOf(list).performItemClick(1);

        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        Intent result = shadowOf(choice).getResultIntent();
        assertEquals(32L, result.getLongExtra("MxE=", 0));
        assertEquals("Chen Jing", result.getStringExtra("LwYKPjYAOxgK"));
    }
}
