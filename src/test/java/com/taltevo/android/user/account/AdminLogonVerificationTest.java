package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An administrator's logon: his password, then the SMS code the verification page has sent. */
@RunWith(RobolectricTestRunner.class)
public class AdminLogonVerificationTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Types the code on the page's code field, as its number keyboard does. */
    static void typeCode(AdminLogonVerificationActivity activity, String code) {
        ((CodeInputEditText) activity.findViewById(R.id.edit_code)).setText(code);
        LogonTestHelper.waitUntil(() -> true);
    }

    private static AdminLogonVerificationActivity signInAsAdministrator(LogonActivity logon) {
        LogonActivityTest.signIn(logon, UserEndpoints.SEED_PHONE, UserEndpoints.SEED_PASSWORD);
        AdminLogonVerificationActivity verification = AccountTestHelper.next(logon, AdminLogonVerificationActivity.class);
        LogonTestHelper.waitUntil(() -> LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE) != null);
        return verification;
    }

    @Test
    public void theSmsCodeCompletesTheAdministratorsLogon() {
        AccountTestHelper.makeAdministrator(UserEndpoints.SEED_PHONE);
        LogonActivity logon = AccountTestHelper.startToLogonScreen();

        AdminLogonVerificationActivity verification = signInAsAdministrator(logon);
        typeCode(verification, LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));
        LogonTestHelper.waitUntil(verification::isFinishing);

        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(UserEndpoints.SEED_USER_ID, UserInfoCache.getUid());
        assertTrue(logon.isFinishing());
    }

    @Test
    public void aWrongCodeIsClearedAndTheLogonWaits() {
        AccountTestHelper.makeAdministrator(UserEndpoints.SEED_PHONE);
        LogonActivity logon = AccountTestHelper.startToLogonScreen();

        AdminLogonVerificationActivity verification = signInAsAdministrator(logon);
        String sent = LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE);
        typeCode(verification, "000000".equals(sent) ? "111111" : "000000");
        LogonTestHelper.waitUntil(() -> ((CodeInputEditText) verification.findViewById(R.id.edit_code)).length() == 0);

        assertFalse(verification.isFinishing());
        assertFalse(LogonHelper.isLoggedIn());
    }
}
