package com.taltevo.android.scan.logon;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.user.account.LogonByScanActivity;

/**
 * What the QR code of a PC's logon page opens when the app scans it ("zl://logon/scan?qrCodeLogonId=ID"):
 * the confirmation of that logon (LogonByScanActivity).
 */
@Router(value = {"logon/scan"}, stringParams = {"qrCodeLogonId"})
public class ScanLogonActivity extends Activity {

    public static final String KEY_QR_CODE_LOGON_ID = "qrCodeLogonId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String qrCodeLogonId = getIntent().getStringExtra(KEY_QR_CODE_LOGON_ID);
        if (qrCodeLogonId != null && !qrCodeLogonId.isEmpty()) {
            LogonByScanActivity.actionActivity(this, qrCodeLogonId);
        }
        finish();
    }
}
