package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.scan.logon.ScanLogonActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging a PC on by scanning the QR code its logon page shows. */
@RunWith(RobolectricTestRunner.class)
public class LogonByScanActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The scanner opens the code's route, as CaptureActivity does with an app route. */
    private LogonByScanActivity scan(String qrText) {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(scanner, qrText));
        Intent route = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScanLogonActivity.class.getName(), route.getComponent().getClassName());
        ScanLogonActivity router = Robolectric.buildActivity(ScanLogonActivity.class, route).setup().get();
        Intent confirm = shadowOf(router).getNextStartedActivity();
        assertNotNull(confirm);
        LogonByScanActivity activity = Robolectric.buildActivity(LogonByScanActivity.class, confirm).setup().get();
        LogonTestHelper.waitUntil(() -> activity.findViewById(R.id.view_logon_by_scan_confirm).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.view_logon_by_scan_invalidation).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void confirmingTheScannedCodeLogsThePcOn() {
        LogonTestHelper.logonSeededUser();
        String qr = AccountTestHelper.newQrLogon();

        LogonByScanActivity activity = scan(qr);
        assertEquals("scanned", AccountTestHelper.qrLogonState(qr));
        AccountTestHelper.click(activity, R.id.btn_logon);
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertEquals("confirmed", AccountTestHelper.qrLogonState(qr));
    }

    @Test
    public void cancellingTellsThePcNo() {
        LogonTestHelper.logonSeededUser();
        String qr = AccountTestHelper.newQrLogon();

        LogonByScanActivity activity = scan(qr);
        AccountTestHelper.click(activity, R.id.btn_cancel);
        LogonTestHelper.waitUntil(() -> "cancelled".equals(AccountTestHelper.qrLogonState(qr)));

        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownOrUsedCodeShowsThatItIsNoLongerValid() {
        LogonTestHelper.logonSeededUser();

        LogonByScanActivity activity = scan("zl://logon/scan?qrCodeLogonId=no-such-code");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_logon_by_scan_invalidation).getVisibility());
        AccountTestHelper.click(activity, R.id.btn_know);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAdministratorConfirmsWithTheSmsCodeSentToHisPhone() {
        LogonTestHelper.logonSeededUser();
        AccountTestHelper.makeAdministrator(UserEndpoints.SEED_PHONE);
        String qr = AccountTestHelper.newQrLogon();

        LogonByScanActivity activity = scan(qr);
        AccountTestHelper.click(activity, R.id.btn_logon);
        // the server wants the administrator's SMS code: the verification page opens and sends it
        AdminLogonVerificationActivity verification = AccountTestHelper.next(activity, AdminLogonVerificationActivity.class);
        LogonTestHelper.waitUntil(() -> LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE) != null);
        AdminLogonVerificationTest.typeCode(verification, LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertEquals("confirmed", AccountTestHelper.qrLogonState(qr));
        assertTrue(verification.isFinishing());
    }
}
