package com.taltevo.android.vendor.module.aclink.main.ecard;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.clickInRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitForRows;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.server.AclinkEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordActivity;
import com.taltevo.android.vendor.module.aclink.main.password.dialog.VerifyCodeInputNumberDialog;
import com.taltevo.android.vendor.module.aclink.main.password.widget.OtpView;
import com.taltevo.ble.BleRadio;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The rules the door jobs rest on: a wrong SMS code keeps the password hidden, Bluetooth must be
 * on, a temporary key needs a mobile number and a key that may be passed on, and an easily
 * guessed door password is marked and not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorAccessRulesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity caller;

    @Before
    public void logon() {
        AclinkTestSupport.allowSounds();
        LogonTestHelper.logonSeededUser();
        caller = AclinkTestSupport.caller();
    }

    private RecyclerView openMyKeys() {
        MyKeysActivity.actionActivity(caller, "Door keys");
        MyKeysActivity keys = Robolectric.buildActivity(MyKeysActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = keys.findViewById(R.id.recycler_view);
        waitForRows(list, 3);
        return list;
    }

    @Test
    public void aWrongSmsCodeKeepsThePasswordHidden() {
        RecyclerView list = openMyKeys();
        clickInRow(list, 1, R.id.iv_toggle_pwd);
        VerifyCodeInputNumberDialog dialog = (VerifyCodeInputNumberDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_retry).performClick();
        waitUntil(() -> AclinkTestSupport.get(AclinkEndpoints.INSPECT + "sms/" + UserEndpoints.SEED_USER_ID) != null);
        String code = AclinkTestSupport.get(AclinkEndpoints.INSPECT + "sms/" + UserEndpoints.SEED_USER_ID);
        String wrong = code.equals("000000") ? "111111" : "000000";
        EditText field = dialog.findViewById(R.id.et_code);
        field.setText(wrong);
        // the check answers "wrong": the field is emptied for another try
        waitUntil(() -> field.getText().length() == 0);
        assertTrue(dialog.isShowing());
        TextView shown = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_password);
        assertEquals("******", shown.getText().toString());
    }

    @Test
    public void bluetoothOffOpensNothing() {
        AclinkTestSupport.placeDoorsInRange();
        BleRadio.setEnabled(false);
        RecyclerView list = openMyKeys();
        clickInRow(list, 0, R.id.btn_bt_open);
        AclinkTestSupport.settle(1500);
        assertEquals(0, inspect("logs").size());
    }

    private AuthorizeTempActivity openTemporaryKeyForm(String doorName) {
        AuthorizeTempActivity.actionActivity(caller, "", AclinkTestSupport.doorId(doorName), doorName, false, 0, 24, "{}");
        return Robolectric.buildActivity(AuthorizeTempActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTemporaryKeyNeedsAMobileNumber() {
        AuthorizeTempActivity form = openTemporaryKeyForm("Main gate");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        form.findViewById(R.id.btn_submit).performClick();
        AclinkTestSupport.settle(500);
        assertFalse(form.isFinishing());
        assertEquals(0, inspect("given").size());
    }

    @Test
    public void aKeyThatMayNotBePassedOnGivesNoTemporaryKey() {
        AuthorizeTempActivity form = openTemporaryKeyForm("Building 3 lobby");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        form.findViewById(R.id.btn_submit).performClick();
        // the server refuses; the form stays open, nothing is given
        AclinkTestSupport.settle(1500);
        assertFalse(form.isFinishing());
        assertEquals(0, inspect("given").size());
    }

    @Test
    public void anEasilyGuessedDoorPasswordIsMarked() {
        long authId = AclinkTestSupport.row(inspect("keys/" + UserEndpoints.SEED_USER_ID), "doorName", "Main gate").get("id").getAsLong();
        UpdatePasswordActivity.actionActivity(caller, authId);
        UpdatePasswordActivity page = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((OtpView) page.findViewById(R.id.otp_view)).getEditText().setText("123456");
        View tips = page.findViewById(R.id.tv_tips);
        waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        assertFalse(page.findViewById(R.id.btn_submit).isEnabled());
    }
}
