package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing up and resetting a forgotten password, from the logon screen's links. */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndPasswordForgottenTest {

    private static final String NEW_PHONE = "13900000002";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static void text(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPhoneSignsUpWithTheSmsCodeAndIsLoggedOnToTheMainScreen() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_regist);
        SignUpActivity signUp = AccountTestHelper.next(logon, SignUpActivity.class);

        text(signUp, R.id.et_phone, NEW_PHONE);
        AccountTestHelper.click(signUp, R.id.btn_vcode_triggle);
        text(signUp, R.id.et_vcode, AccountTestHelper.waitForSmsCode(signUp, () -> AccountTestHelper.lastAccountSms(NEW_PHONE)));
        text(signUp, R.id.et_password, "first-pass-1");
        AccountTestHelper.click(signUp, R.id.btn_next_step);
        LogonTestHelper.waitUntil(signUp::isFinishing);

        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(NEW_PHONE, UserInfoCache.getAccount());
        assertTrue(AccountTestHelper.isPassword(NEW_PHONE, "first-pass-1"));
        AccountTestHelper.next(signUp, MainActivity.class);
    }

    @Test
    public void aRegisteredPhoneCannotSignUpAgain() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_regist);
        SignUpActivity signUp = AccountTestHelper.next(logon, SignUpActivity.class);

        text(signUp, R.id.et_phone, UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(signUp, R.id.btn_vcode_triggle);
        LogonTestHelper.waitUntil(() -> "This phone number is registered already".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(signUp.findViewById(R.id.btn_vcode_triggle).isEnabled());
        assertEquals(null, AccountTestHelper.lastAccountSms(UserEndpoints.SEED_PHONE));
        assertEquals(UserEndpoints.SEED_NICK_NAME + "|" + UserEndpoints.SEED_PHONE, AccountTestHelper.user(UserEndpoints.SEED_PHONE));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsOn() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_password_forgetten);
        PasswordForgottenActivity forgotten = AccountTestHelper.next(logon, PasswordForgottenActivity.class);

        text(forgotten, R.id.et_phone, UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(forgotten, R.id.btn_vcode_triggle);
        text(forgotten, R.id.et_vcode, AccountTestHelper.waitForSmsCode(forgotten, () -> LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE)));
        text(forgotten, R.id.et_password, "remembered-1");
        AccountTestHelper.click(forgotten, R.id.btn_next_step);
        LogonTestHelper.waitUntil(forgotten::isFinishing);

        assertTrue(AccountTestHelper.isPassword(UserEndpoints.SEED_PHONE, "remembered-1"));
        LogonTestHelper.logon(UserEndpoints.SEED_PHONE, "remembered-1");
    }

    @Test
    public void aPasswordAgainstTheNamespacesRuleIsRefused() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_password_forgetten);
        PasswordForgottenActivity forgotten = AccountTestHelper.next(logon, PasswordForgottenActivity.class);

        text(forgotten, R.id.et_phone, UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(forgotten, R.id.btn_vcode_triggle);
        text(forgotten, R.id.et_vcode, AccountTestHelper.waitForSmsCode(forgotten, () -> LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE)));
        // the seeded namespace wants 6 to 20 characters
        text(forgotten, R.id.et_password, "short");
        AccountTestHelper.click(forgotten, R.id.btn_next_step);

        assertEquals("6 to 20 characters", LogonTestHelper.topTip(forgotten));
        assertFalse(forgotten.isFinishing());
        assertTrue(AccountTestHelper.isPassword(UserEndpoints.SEED_PHONE, UserEndpoints.SEED_PASSWORD));
    }
}
