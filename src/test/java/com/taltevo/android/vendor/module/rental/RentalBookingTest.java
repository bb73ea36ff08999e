package com.taltevo.android.vendor.module.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.rental.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.module.rental.activity.OrderDetailActivity;
import com.taltevo.android.vendor.module.rental.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.module.rental.activity.ResourceDetailActivity;
import com.taltevo.android.vendor.module.rental.fragment.ReservationRecordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/**
 * Booking a resource by the hour: the booking is stored and comes back in the order and in the
 * user's reservations; a time already booked is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalBookingTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static JsonArray bills() {
        return OfficeTestHelper.state().getAsJsonArray("bills");
    }

    @Test
    public void aBookingIsStoredAndListedBack() {
        MainActivity main = OfficeTestHelper.start();
        ResourceDetailActivity detail = RentalTestHelper.openResource(main, OfficeEndpoints.SEED_MEETING_ROOM_ID);
        assertEquals("Meeting Room A", ((TextView) detail.findViewById(R.id.tv_site_name)).getText().toString());
        Calendar tomorrow = RentalTestHelper.tomorrow();
        RentalTestHelper.chooseDay(detail, tomorrow);
        RentalTestHelper.chooseTime(detail, 20, 2);            // 10:00-11:00

        OfficeTestHelper.pause();
        detail.findViewById(R.id.smb_confirm).performClick();
        Intent confirmIntent = waitForStart(detail, OrderConfirmActivity.class);

        // stored: two half hours of the room, from 10:00
        assertEquals(1, bills().size());
        JsonObject bill = bills().get(0).getAsJsonObject();
        long tenOClock = tomorrow.getTimeInMillis() + 10 * 3600_000L;
        assertEquals(2, bill.getAsJsonArray("ruleIds").size());
        assertEquals(OfficeEndpoints.ruleId(OfficeEndpoints.SEED_MEETING_ROOM_ID, tenOClock),
                bill.getAsJsonArray("ruleIds").get(0).getAsLong());

        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent).setup().get();
        assertEquals("Meeting Room A", ((TextView) confirm.findViewById(R.id.tv_site_name)).getText().toString());
        OfficeTestHelper.pause();
        confirm.findViewById(R.id.btn_submit).performClick();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        TextView status = order.findViewById(R.id.tv_status);
        LogonTestHelper.waitUntil(() -> status != null && status.getText().length() > 0
                || order.findViewById(R.id.tv_status) != null && ((TextView) order.findViewById(R.id.tv_status)).getText().length() > 0);
        assertEquals(order.getString(R.string.reservation_to_be_used),
                ((TextView) order.findViewById(R.id.tv_status)).getText().toString());

        // listed back among the user's reservations
        ReservationRecordActivity records = OfficeTestHelper.open(main, ReservationRecordActivity.class,
                from -> ReservationRecordActivity.actionActivity(from, OfficeEndpoints.SEED_RESOURCE_TYPE_ID));
        ViewPager pager = records.findViewById(R.id.pager);
        ReservationRecordFragment all = records.mRecordAdapter.getItem(pager.getCurrentItem());
        LogonTestHelper.waitUntil(() -> all.getOrders().size() == 1);
        assertEquals("Meeting Room A", all.getOrders().get(0).getSiteName());
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void aTimeAlreadyBookedIsRefused() {
        MainActivity main = OfficeTestHelper.start();
        ResourceDetailActivity detail = RentalTestHelper.openResource(main, OfficeEndpoints.SEED_MEETING_ROOM_ID);
        RentalTestHelper.chooseDay(detail, RentalTestHelper.tomorrow());
        RentalTestHelper.chooseTime(detail, 28, 2);            // 14:00-15:00
        OfficeTestHelper.pause();
        detail.findViewById(R.id.smb_confirm).performClick();
        waitForStart(detail, OrderConfirmActivity.class);

        // the same time again, from the screen as it still shows it
        RentalTestHelper.chooseTime(detail, 29, 1);            // 14:30-15:00, half of it taken
        OfficeTestHelper.pause();
        detail.findViewById(R.id.smb_confirm).performClick();
        LogonTestHelper.waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());

        AlertDialog refused = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) refused.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("is already booked"));
        assertEquals(1, bills().size());
    }

    private static Intent waitForStart(android.app.Activity from, Class<?> screen) {
        final Intent[] started = new Intent[1];
        LogonTestHelper.waitUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
