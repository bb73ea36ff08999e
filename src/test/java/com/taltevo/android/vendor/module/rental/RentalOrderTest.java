package com.taltevo.android.vendor.module.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.rental.activity.CommentActivity;
import com.taltevo.android.vendor.module.rental.activity.CommentCenterActivity;
import com.taltevo.android.vendor.module.rental.activity.CommentSuccessActivity;
import com.taltevo.android.vendor.module.rental.activity.OrderDetailActivity;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO;
import com.taltevo.customsp.rest.rentalv2.SiteBillStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** After a booking: cancelling the order, reviewing a finished one, and the rules of a review. */
@RunWith(RobolectricTestRunner.class)
public class RentalOrderTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static long tomorrowAt(int hour) {
        return RentalTestHelper.tomorrow().getTimeInMillis() + hour * 3600_000L;
    }

    private static JsonObject bill(long id) {
        for (com.google.gson.JsonElement bill : OfficeTestHelper.state().getAsJsonArray("bills")) {
            if (bill.getAsJsonObject().get("id").getAsLong() == id) {
                return bill.getAsJsonObject();
            }
        }
        throw new AssertionError("no bill " + id);
    }

    @Test
    public void anOrderIsCancelled() {
        MainActivity main = OfficeTestHelper.start();
        RentalBillDTO booked = RentalTestHelper.book(OfficeEndpoints.SEED_MEETING_ROOM_ID, tomorrowAt(9), 2);
        OrderDetailActivity order = OfficeTestHelper.open(main, OrderDetailActivity.class,
                from -> OrderDetailActivity.actionActivity(from, booked.getRentalBillId()));
        LogonTestHelper.waitUntil(() -> order.findViewById(R.id.cancel_order_container).isShown());

        order.findViewById(R.id.tv_cancel_order).performClick();
        LogonTestHelper.waitUntil(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LogonTestHelper.waitUntil(() -> bill(booked.getRentalBillId()).get("status").getAsByte() == SiteBillStatus.FAIL.getCode());
        TextView status = order.findViewById(R.id.tv_status);
        LogonTestHelper.waitUntil(() -> order.getString(R.string.order_canceled).equals(status.getText().toString()));
        // the time is free again
        RentalTestHelper.book(OfficeEndpoints.SEED_MEETING_ROOM_ID, tomorrowAt(9), 2);
    }

    @Test
    public void aFinishedBookingIsReviewed() {
        MainActivity main = OfficeTestHelper.start();
        RentalBillDTO booked = RentalTestHelper.book(OfficeEndpoints.SEED_MEETING_ROOM_ID, tomorrowAt(15), 1);
        OfficeTestHelper.completeBill(booked.getRentalBillId());

        CommentCenterActivity center = OfficeTestHelper.open(main, CommentCenterActivity.class,
                from -> CommentCenterActivity.actionActivity(from, OfficeEndpoints.SEED_RESOURCE_TYPE_ID, 0));
        final RecyclerView[] waiting = new RecyclerView[1];
        LogonTestHelper.waitUntil(() -> {
            waiting[0] = center.findViewById(R.id.recycler_view);
            return waiting[0] != null && waiting[0].getChildCount() == 1;
        });
        assertEquals("Meeting Room A", ((TextView) waiting[0].getChildAt(0).findViewById(R.id.name)).getText().toString());
        waiting[0].getChildAt(0).findViewById(R.id.btn_comment).performClick();
        final Intent[] started = new Intent[1];
        LogonTestHelper.waitUntil(() -> {
            Intent next = shadowOf(center).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(CommentActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });

        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, started[0]).setup().get();
        ((RatingBar) comment.findViewById(R.id.evaluate_star)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_content)).setText("Quiet room, the projector works well.");
        LogonTestHelper.waitUntil(() -> comment.findViewById(R.id.btn_confirm).isEnabled());
        comment.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(comment::isFinishing);

        assertEquals(CommentSuccessActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
        JsonObject evaluation = OfficeTestHelper.state().getAsJsonArray("evaluations").get(0).getAsJsonObject();
        assertEquals(4.0, evaluation.get("score").getAsDouble(), 0);
        assertEquals("Quiet room, the projector works well.", evaluation.get("content").getAsString());
    }

    @Test
    public void aReviewNeedsStarsAndAFinishedBooking() {
        MainActivity main = OfficeTestHelper.start();
        RentalBillDTO booked = RentalTestHelper.book(OfficeEndpoints.SEED_MEETING_ROOM_ID, tomorrowAt(17), 1);
        RentalOrderDTO order = new RentalOrderDTO();
        order.setSiteName("Meeting Room A");
        order.setRentalSiteId(OfficeEndpoints.SEED_MEETING_ROOM_ID);
        order.setResourceTypeId(OfficeEndpoints.SEED_RESOURCE_TYPE_ID);
        CommentActivity comment = OfficeTestHelper.open(main, CommentActivity.class,
                from -> CommentActivity.actionActivity(from, booked.getRentalBillId(), order));

        ((EditText) comment.findViewById(R.id.et_content)).setText("Fine");
        LogonTestHelper.waitUntil(() -> true);
        assertFalse("no stars, no review", comment.findViewById(R.id.btn_confirm).isEnabled());

        ((RatingBar) comment.findViewById(R.id.evaluate_star)).setRating(5);
        LogonTestHelper.waitUntil(() -> comment.findViewById(R.id.btn_confirm).isEnabled());
        comment.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Only a finished booking can be reviewed"));
        assertEquals(0, OfficeTestHelper.state().getAsJsonArray("evaluations").size());
    }
}
