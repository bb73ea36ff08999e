package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The picture code asked for before an SMS code is sent (here: the forgotten-password screen's). */
@RunWith(RobolectricTestRunner.class)
public class InputPictureCodeDialogTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static InputPictureCodeDialog askForCode(PasswordForgottenActivity[] screen) {
        AccountTestHelper.requirePictureCodes();
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_password_forgetten);
        screen[0] = AccountTestHelper.next(logon, PasswordForgottenActivity.class);
        ((EditText) screen[0].findViewById(R.id.et_phone)).setText(UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(screen[0], R.id.btn_vcode_triggle);
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputPictureCodeDialog
                && LogonTestHelper.lastPictureCode(UserEndpoints.SEED_PHONE) != null);
        InputPictureCodeDialog dialog = (InputPictureCodeDialog) ShadowDialog.getLatestDialog();
        LogonTestHelper.waitUntil(() -> ((ImageView) dialog.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        return dialog;
    }

    private static void enter(InputPictureCodeDialog dialog, String code) {
        ((CodeInputEditText) dialog.findViewById(R.id.edit_code)).setText(code);
        AccountTestHelper.click(dialog.findViewById(R.id.btn_confirm));
    }

    @Test
    public void theCodeReadOffThePictureLetsTheSmsCodeGoOut() {
        PasswordForgottenActivity[] screen = new PasswordForgottenActivity[1];
        InputPictureCodeDialog dialog = askForCode(screen);
        assertNull(LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));

        enter(dialog, LogonTestHelper.lastPictureCode(UserEndpoints.SEED_PHONE));
        LogonTestHelper.waitUntil(() -> LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE) != null);

        assertNotNull(LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aWrongPictureCodeSendsNoSms() {
        PasswordForgottenActivity[] screen = new PasswordForgottenActivity[1];
        InputPictureCodeDialog dialog = askForCode(screen);
        String shown = LogonTestHelper.lastPictureCode(UserEndpoints.SEED_PHONE);

        enter(dialog, "000000".equals(shown) ? "111111" : "000000");
        // refused: a new picture comes, the typed code is emptied
        LogonTestHelper.waitUntil(() -> ((CodeInputEditText) dialog.findViewById(R.id.edit_code)).length() == 0);

        assertNull(LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));
        assertEquals(null, AccountTestHelper.lastAccountSms(UserEndpoints.SEED_PHONE));
    }
}
