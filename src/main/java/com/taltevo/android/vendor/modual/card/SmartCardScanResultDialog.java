package com.taltevo.android.vendor.modual.card;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.smartcard.dto.SmartCardScanResultDTO;

/** What a reader answered when it scanned the smart card: title, description, and a button to the page it names. */
public class SmartCardScanResultDialog {

    public static void showDialog(Activity activity, SmartCardScanResultDTO result) {
        if (activity == null || activity.isFinishing() || result == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(result.getTitle())
                .setMessage(result.getDescription());
        if (!Utils.isNullString(result.getRouterUrl())) {
            builder.setPositiveButton(Utils.isNullString(result.getButtomName())
                    ? activity.getString(R.string.confirm) : result.getButtomName(),
                    (dialog, which) -> Router.open(activity, result.getRouterUrl()));
            builder.setNegativeButton(R.string.cancel, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.show();
    }

    private SmartCardScanResultDialog() {
    }
}
