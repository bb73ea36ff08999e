package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.main.fragment.AccountFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the password with an SMS code, from the "me" tab's password row. */
@RunWith(RobolectricTestRunner.class)
public class PasswordModifyActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** As the "me" tab opens it. */
    private PasswordModifyActivity open() {
        AccountFragment me = AccountTestHelper.openMeTab();
        AccountTestHelper.click(me.getView().findViewById(R.id.layout_change_password));
        Intent intent = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(PasswordModifyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PasswordModifyActivity.class, intent).setup().get();
    }

    /** Phone, "get code", then the code the SMS brought. */
    private static String requestCode(PasswordModifyActivity activity) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(activity, R.id.btn_vcode_triggle);
        return AccountTestHelper.waitForSmsCode(activity, () -> LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));
    }

    @Test
    public void theSmsCodeAndANewPasswordChangeThePasswordAndLeadBackToTheLogonScreen() {
        PasswordModifyActivity activity = open();

        String code = requestCode(activity);
        ((EditText) activity.findViewById(R.id.et_vcode)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText("fresh-pass-1");
        AccountTestHelper.click(activity, R.id.btn_next_step);
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertTrue(AccountTestHelper.isPassword(UserEndpoints.SEED_PHONE, "fresh-pass-1"));
        assertFalse(LogonHelper.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LogonActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeLeavesThePasswordAsItWas() {
        PasswordModifyActivity activity = open();

        String code = requestCode(activity);
        ((EditText) activity.findViewById(R.id.et_vcode)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("fresh-pass-1");
        AccountTestHelper.click(activity, R.id.btn_next_step);
        LogonTestHelper.waitUntil(() -> activity.findViewById(R.id.btn_next_step).isEnabled());

        assertFalse(activity.isFinishing());
        assertTrue(AccountTestHelper.isPassword(UserEndpoints.SEED_PHONE, UserEndpoints.SEED_PASSWORD));
        assertTrue(LogonHelper.isLoggedIn());
    }

    @Test
    public void aPasswordShorterThanSixIsRefusedBeforeAnythingIsSent() {
        PasswordModifyActivity activity = open();

        String code = requestCode(activity);
        ((EditText) activity.findViewById(R.id.et_vcode)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc");
        AccountTestHelper.click(activity, R.id.btn_next_step);

        assertFalse(activity.isFinishing());
        assertTrue(AccountTestHelper.isPassword(UserEndpoints.SEED_PHONE, UserEndpoints.SEED_PASSWORD));
    }
}
