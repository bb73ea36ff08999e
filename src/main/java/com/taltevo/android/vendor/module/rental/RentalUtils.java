package com.taltevo.android.vendor.module.rental;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.vendor.module.rental.event.OrderListRefreshEvent;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteStatus;
import com.taltevo.customsp.rest.rentalv2.SiteBillStatus;

import org.greenrobot.eventbus.EventBus;

/** Checks and messages shared by the reservation screens. */
public class RentalUtils {

    /**
     * Whether the user may book a resource that is closed for booking: never; the user is told
     * so.
     */
    public static boolean accessStrategy(Context context) {
        showTipDialog(context, context.getString(R.string.rental_not_open_for_booking));
        return false;
    }

    /** Whether the resource can be booked at all: it is known and in service. */
    public static boolean checkAuthority(Activity activity, RentalSiteDTO site) {
        if (site == null) {
            return false;
        }
        if (site.getStatus() != null && !RentalSiteStatus.NORMAL.getCode().equals(site.getStatus())) {
            showTipDialog(activity, activity.getString(R.string.rental_not_in_service));
            return false;
        }
        return true;
    }

    /** The text on one line: line breaks become spaces. */
    public static String deleteNewLineSign(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\r\n", " ").replace("\n", " ").trim();
    }

    /**
     * Whether a new bill holds its time: a failed bill does not, and the user is told so; the
     * listener hears the dialog's button.
     */
    public static boolean isRentFlag(Activity activity, Byte status, DialogInterface.OnClickListener listener) {
        SiteBillStatus billStatus = SiteBillStatus.fromCode(status);
        if (billStatus == SiteBillStatus.FAIL || billStatus == SiteBillStatus.FAIL_PAID) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.rental_booking_failed)
                    .setPositiveButton(R.string.known, listener)
                    .show();
            return false;
        }
        return true;
    }

    /** Tells the order lists to load again. */
    public static void notifyToRefreshOrderList() {
        EventBus.getDefault().post(new OrderListRefreshEvent());
    }

    public static void showTipDialog(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(message)
                .setPositiveButton(R.string.known, null)
                .show();
    }

    public static void showTipDialogWithoutTitle(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.known, null)
                .show();
    }
}
