package com.taltevo.android.vendor.module.rental;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.rental.activity.ResourceDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Steps of the booking tests: a resource's detail, a day chosen, a time chosen. */
final class RentalTestHelper {

    private RentalTestHelper() {
    }

    /**
     * The detail of a resource. Its entry (actionActivity) puts six extras under the same hidden
     * key, so the id it reads is overwritten there; the intent here carries only the id, under
     * that key, as the screen reads it.
     */
    static ResourceDetailActivity openResource(Activity from, long resourceId) {
        Bundle extras = new Bundle();
        extras.putLong(StringFog.decrypt(""), resourceId);
        Intent intent = new Intent(from, ResourceDetailActivity.class).putExtras(extras);
        ResourceDetailActivity detail = Robolectric.buildActivity(ResourceDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_site_name);
        LogonTestHelper.waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    /** Chooses a day in the detail's date popup, as a tap on the calendar does. */
    static void chooseDay(ResourceDetailActivity detail, Calendar day) {
        // the day shown first (today) has come, and its strip is replaced when the chosen day comes
        ViewGroup cells = detail.findViewById(R.id.layout_room_time);
        LogonTestHelper.waitUntil(() -> cells.getChildCount() == 48);
        android.view.View firstDayCell = cells.getChildAt(0);
        detail.findViewById(R.id.tv_date_title).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        MaterialCalendarView calendar = popup.findViewById(R.id.mcv_monthly);
        assertNotNull(calendar);
        calendar.setSelectedDate(day);
        popup.cancel();
        LogonTestHelper.waitUntil(() -> cells.getChildCount() == 48 && cells.getChildAt(0) != firstDayCell
                && detail.findViewById(R.id.smb_confirm).isEnabled());
    }

    /**
     * A booking made as the resource detail makes it (its request, AddRentalBillRequest), for
     * the tests of what follows a booking; returns the bill.
     */
    static com.taltevo.customsp.rest.rentalv2.RentalBillDTO book(long resourceId, long begin, int halfHours) {
        java.util.List<com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO> rules = new java.util.ArrayList<>();
        for (int i = 0; i < halfHours; i++) {
            com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO rule = new com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO();
            rule.setRuleId(com.taltevo.android.server.OfficeEndpoints.ruleId(resourceId, begin + i * com.taltevo.android.server.OfficeEndpoints.HALF_HOUR));
            rule.setRentalCount(1.0);
            rules.add(rule);
        }
        com.taltevo.customsp.rest.rentalv2.AddRentalBillCommand cmd = new com.taltevo.customsp.rest.rentalv2.AddRentalBillCommand();
        cmd.setRentalSiteId(resourceId);
        cmd.setRules(rules);
        cmd.setRentalType((byte) 0);
        cmd.setRuleDate(begin);
        com.taltevo.customsp.rest.customsp.rentalv2.AddRentalBillRequest request = new com.taltevo.customsp.rest.customsp.rentalv2.AddRentalBillRequest(
                org.robolectric.RuntimeEnvironment.getApplication(), cmd);
        final com.taltevo.customsp.rest.rentalv2.RentalBillDTO[] bill = new com.taltevo.customsp.rest.rentalv2.RentalBillDTO[1];
        request.setRestCallback(new com.taltevo.android.volley.vendor.RestCallback() {
            @Override
            public boolean onRestComplete(com.taltevo.android.volley.vendor.RestRequestBase r, com.taltevo.rest.RestResponseBase response) {
                bill[0] = ((com.taltevo.customsp.rest.customsp.rentalv2.RentalAddRentalBillRestResponse) response).getResponse();
                return true;
            }

            @Override
            public boolean onRestError(com.taltevo.android.volley.vendor.RestRequestBase r, int errorCode, String errorDescription) {
                throw new AssertionError(errorDescription);
            }

            @Override
            public void onRestStateChanged(com.taltevo.android.volley.vendor.RestRequestBase r, com.taltevo.android.volley.vendor.RestRequestBase.RestState state) {
            }
        });
        com.taltevo.android.volley.vendor.impl.RestRequestManager.addRequest(request.call(), RentalTestHelper.class);
        LogonTestHelper.waitUntil(() -> bill[0] != null);
        return bill[0];
    }

    /** Tomorrow, 00:00. */
    static Calendar tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Chooses the time from the half hour at startCell on, lasting halfHours: a tap on the strip
     * (which keeps the length of the choice, one half hour after the day loaded), then "+".
     */
    static void chooseTime(ResourceDetailActivity detail, int startCell, int halfHours) {
        ViewGroup cells = detail.findViewById(R.id.layout_room_time);
        cells.getChildAt(startCell).performClick();
        for (int i = 1; i < halfHours; i++) {
            detail.findViewById(R.id.iv_plus_btn).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
