package com.taltevo.android.vendor.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A SaaS build's sign-up and password reset, from its logon screen's links. */
@RunWith(RobolectricTestRunner.class)
public class SaasSignUpAndPasswordForgottenTest {

    private static final String NEW_PHONE = "13900000007";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Before
    public void saasBuild() {
        TaltevoApp.getBaseConfig().setSaas(true);
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPersonSignsUpAndIsLoggedOn() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_regist);
        SaasSignUpActivity signUp = AccountTestHelper.next(logon, SaasSignUpActivity.class);

        text(signUp, R.id.et_phone, NEW_PHONE);
        AccountTestHelper.click(signUp, R.id.btn_vcode_triggle);
        text(signUp, R.id.et_vcode, AccountTestHelper.waitForSmsCode(signUp, () -> AccountTestHelper.lastAccountSms(NEW_PHONE)));
        text(signUp, R.id.et_password, "person-pass-1");
        AccountTestHelper.click(signUp, R.id.btn_next_step);
        LogonTestHelper.waitUntil(signUp::isFinishing);

        assertTrue(LogonHelper.isLoggedIn());
        assertTrue(SaasMMKV.getUid() > 0);
        AccountTestHelper.next(signUp, MainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheCodeIsChecked() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_password_forgetten);
        SaasPasswordForgottenActivity forgotten = AccountTestHelper.next(logon, SaasPasswordForgottenActivity.class);

        text(forgotten, R.id.et_phone, UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(forgotten, R.id.btn_vcode_triggle);
        text(forgotten, R.id.et_vcode, AccountTestHelper.waitForSmsCode(forgotten, () -> AccountTestHelper.lastAccountSms(UserEndpoints.SEED_PHONE)));
        text(forgotten, R.id.et_password, "person-pass-2");
        AccountTestHelper.click(forgotten, R.id.btn_next_step);
        LogonTestHelper.waitUntil(forgotten::isFinishing);

        // the new password logs the person on
        LogonActivity again = AccountTestHelper.startToLogonScreen();
        SaasLogonFragment fragment = (SaasLogonFragment) again.getSupportFragmentManager().findFragmentById(android.R.id.content);
        AccountTestHelper.click(again, R.id.btn_account_logon);
        fragment.getMViewBinding().etPhone.setText(UserEndpoints.SEED_PHONE);
        fragment.getMViewBinding().etPassword.setText("person-pass-2");
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        AccountTestHelper.click(again, R.id.btn_sign_in);
        LogonTestHelper.waitUntil(again::isFinishing);
        assertTrue(LogonHelper.isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_password_forgetten);
        SaasPasswordForgottenActivity forgotten = AccountTestHelper.next(logon, SaasPasswordForgottenActivity.class);

        text(forgotten, R.id.et_phone, UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(forgotten, R.id.btn_vcode_triggle);
        String sent = AccountTestHelper.waitForSmsCode(forgotten, () -> AccountTestHelper.lastAccountSms(UserEndpoints.SEED_PHONE));
        text(forgotten, R.id.et_vcode, "000000".equals(sent) ? "111111" : "000000");
        text(forgotten, R.id.et_password, "person-pass-2");
        AccountTestHelper.click(forgotten, R.id.btn_next_step);
        LogonTestHelper.waitUntil(() -> forgotten.findViewById(R.id.btn_next_step).isEnabled());

        assertEquals(false, forgotten.isFinishing());
    }
}
