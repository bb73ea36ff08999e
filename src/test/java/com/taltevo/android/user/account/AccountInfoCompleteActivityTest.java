package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A new user's first start: the main screen's data loading asks for the account info (nickname,
 * gender), then for the real-name authentication, then shows the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoCompleteActivityTest {

    private static final String NEW_PHONE = "13900000003";
    /** An ID card number with a right check digit. */
    private static final String IDENTITY_NUMBER = "110101199003071233";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Signs a new phone up on the logon screen; answers the main screen it opens. */
    private static MainActivity signUpNewUser() {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        AccountTestHelper.click(logon, R.id.tv_regist);
        SignUpActivity signUp = AccountTestHelper.next(logon, SignUpActivity.class);
        ((EditText) signUp.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        AccountTestHelper.click(signUp, R.id.btn_vcode_triggle);
        ((EditText) signUp.findViewById(R.id.et_vcode)).setText(AccountTestHelper.waitForSmsCode(signUp, () -> AccountTestHelper.lastAccountSms(NEW_PHONE)));
        ((EditText) signUp.findViewById(R.id.et_password)).setText("first-pass-1");
        AccountTestHelper.click(signUp, R.id.btn_next_step);
        return AccountTestHelper.next(signUp, MainActivity.class);
    }

    private static ShadowActivity.IntentForResult askedFor(Activity activity, Class<?> clazz) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // screens started without a result asked for (the main screen itself) are passed over
        LogonTestHelper.waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                if (next.requestCode >= 0) {
                    asked[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertEquals(clazz.getName(), asked[0].intent.getComponent().getClassName());
        return asked[0];
    }

    @Test
    public void aNewUserGivesNicknameAndRealNameThenReachesTheMainScreen() {
        MainActivity main = signUpNewUser();

        ShadowActivity.IntentForResult infoAsked = askedFor(main, AccountInfoCompleteActivity.class);
        AccountInfoCompleteActivity info = Robolectric.buildActivity(AccountInfoCompleteActivity.class, infoAsked.intent).setup().get();
        ((EditText) info.findViewById(R.id.et_alias)).setText("New Neighbour");
        ((RadioGroup) info.findViewById(R.id.radio_group)).check(R.id.rbtn_female);
        MessageTestHelper.tapMenu(info, R.string.button_submit);

        ShadowActivity.IntentForResult realNameAsked = askedFor(info, RealNameAuthenticationActivity.class);
        RealNameAuthenticationActivity realName = Robolectric.buildActivity(RealNameAuthenticationActivity.class, realNameAsked.intent).setup().get();
        ((EditText) realName.findViewById(R.id.et_real_name)).setText("Wang Fang");
        ((EditText) realName.findViewById(R.id.et_identity_number)).setText(IDENTITY_NUMBER);
        AccountTestHelper.click(realName, R.id.btn_submit);
        LogonTestHelper.waitUntil(realName::isFinishing);

        shadowOf(info).receiveResult(realNameAsked.intent, shadowOf(realName).getResultCode(), shadowOf(realName).getResultIntent());
        assertTrue(info.isFinishing());
        shadowOf(main).receiveResult(infoAsked.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        LogonTestHelper.finishStart(main);

        assertEquals("New Neighbour|" + NEW_PHONE, AccountTestHelper.user(NEW_PHONE));
        assertEquals(IDENTITY_NUMBER, UserInfoCache.getUserInfo().getIdentityNumber());
        assertTrue(LogonTestHelper.tabTitles(main).contains("Me"));
    }

    @Test
    public void anIdentityNumberWithAWrongCheckDigitIsRefused() {
        MainActivity main = signUpNewUser();
        ShadowActivity.IntentForResult infoAsked = askedFor(main, AccountInfoCompleteActivity.class);
        AccountInfoCompleteActivity info = Robolectric.buildActivity(AccountInfoCompleteActivity.class, infoAsked.intent).setup().get();
        ((EditText) info.findViewById(R.id.et_alias)).setText("New Neighbour");
        MessageTestHelper.tapMenu(info, R.string.button_submit);
        RealNameAuthenticationActivity realName = Robolectric.buildActivity(RealNameAuthenticationActivity.class,
                askedFor(info, RealNameAuthenticationActivity.class).intent).setup().get();

        ((EditText) realName.findViewById(R.id.et_real_name)).setText("Wang Fang");
        ((EditText) realName.findViewById(R.id.et_identity_number)).setText("110101199003071234");
        AccountTestHelper.click(realName, R.id.btn_submit);

        assertFalse(realName.isFinishing());
        assertEquals(null, UserInfoCache.getUserInfo().getIdentityNumber());
    }

    @Test
    public void anEmptyNicknameIsRefusedBeforeAnythingIsSent() {
        MainActivity main = signUpNewUser();
        ShadowActivity.IntentForResult infoAsked = askedFor(main, AccountInfoCompleteActivity.class);
        AccountInfoCompleteActivity info = Robolectric.buildActivity(AccountInfoCompleteActivity.class, infoAsked.intent).setup().get();

        MessageTestHelper.tapMenu(info, R.string.button_submit);
        LogonTestHelper.waitUntil(() -> true);

        assertFalse(info.isFinishing());
        assertEquals("null|" + NEW_PHONE, AccountTestHelper.user(NEW_PHONE));
    }
}
