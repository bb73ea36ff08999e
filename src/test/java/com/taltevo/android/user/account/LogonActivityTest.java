package com.taltevo.android.user.account;

import com.taltevo.android.app.StringFog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.main.AppGuidanceActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start to the logon screen, and logon with phone and password or with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LogonActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The launcher, as the system starts the app: logged out, it hands over to the logon screen. */
    private LogonActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppGuidanceActivity guidance = Robolectric.buildActivity(AppGuidanceActivity.class, launch).setup().get();
        assertTrue(guidance.isFinishing());
        Intent next = shadowOf(guidance).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LogonActivity.class, next).setup().get();
    }

    /** A tap, after a pause longer than the one the screen's click listener needs between taps. */
    private static void click(LogonActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MildClickListener.MIN_CLICK_INTERVAL + 100));
        activity.findViewById(id).performClick();
        LogonTestHelper.waitUntil(() -> true);
    }

    /** Fills in the password form and taps "sign in", having agreed to the terms. */
    static void signIn(LogonActivity activity, String phone, String password) {
        click(activity, R.id.btn_account_logon);
        LogonFragment fragment = logonFragment(activity);
        fragment.getMViewBinding().etPhone.setText(phone);
        fragment.getMViewBinding().etPassword.setText(password);
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        click(activity, R.id.btn_sign_in);
    }

    private static LogonFragment logonFragment(LogonActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof LogonFragment);
        return (LogonFragment) fragment;
    }

    @Test
    public void theAppStartsToTheLogonScreen() {
        LogonActivity activity = startApp();

        LogonFragment fragment = logonFragment(activity);
        assertEquals(View.VISIBLE, fragment.getMViewBinding().btnSignIn.getVisibility());
        assertEquals(View.VISIBLE, fragment.getMViewBinding().etPhone.getVisibility());
        assertFalse(LogonHelper.isLoggedIn());
    }

    @Test
    public void logonWithTheSeededPhoneAndPasswordReachesTheMainScreenAndStoresTheUser() {
        LogonActivity activity = startApp();

        signIn(activity, UserEndpoints.SEED_PHONE, UserEndpoints.SEED_PASSWORD);
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(UserEndpoints.SEED_USER_ID, UserInfoCache.getUid());
        assertEquals(UserEndpoints.SEED_NICK_NAME, UserInfoCache.getUserInfo().getNickName());
        assertEquals(UserEndpoints.SEED_PHONE, UserInfoCache.getAccount());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        LogonTestHelper.finishStart(mainActivity);
        // the index's tabs whose pages are in the build (the launch pads come with the home part)
        assertTrue(LogonTestHelper.tabTitles(mainActivity).contains("Me"));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() {
        LogonActivity activity = startApp();

        signIn(activity, UserEndpoints.SEED_PHONE, "not-the-password");
        LogonTestHelper.waitUntil(() -> LogonTestHelper.topTip(activity) != null);

        assertEquals("Wrong phone number or password", LogonTestHelper.topTip(activity));
        assertFalse(LogonHelper.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsRefusedByTheScreensOwnCheck() {
        LogonActivity activity = startApp();

        signIn(activity, "", UserEndpoints.SEED_PASSWORD);

        assertEquals(activity.getString(R.string.sign_up_no_phone), LogonTestHelper.topTip(activity));
        assertFalse(LogonHelper.isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logonWithAnSmsCodeTheServerSent() {
        LogonActivity activity = startApp();
        LogonFragment fragment = logonFragment(activity);

        fragment.getMViewBinding().etPhone.setText(UserEndpoints.SEED_PHONE);
        click(activity, R.id.btn_vcode_triggle);
        LogonTestHelper.waitUntil(() -> !fragment.getMViewBinding().btnVcodeTriggle.isEnabled());
        fragment.getMViewBinding().etVcode.setText(LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE));
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        click(activity, R.id.btn_sign_in);
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(UserEndpoints.SEED_USER_ID, UserInfoCache.getUid());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() {
        LogonActivity activity = startApp();
        LogonFragment fragment = logonFragment(activity);

        fragment.getMViewBinding().etPhone.setText(UserEndpoints.SEED_PHONE);
        click(activity, R.id.btn_vcode_triggle);
        LogonTestHelper.waitUntil(() -> !fragment.getMViewBinding().btnVcodeTriggle.isEnabled());
        fragment.getMViewBinding().etVcode.setText("000000".equals(LogonTestHelper.lastSms(UserEndpoints.SEED_PHONE)) ? "111111" : "000000");
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        click(activity, R.id.btn_sign_in);
        LogonTestHelper.waitUntil(() -> "Wrong verification code".equals(LogonTestHelper.topTip(activity)));

        assertFalse(LogonHelper.isLoggedIn());
    }

    @Test
    public void theServiceAgreementLinkOpensTheNamespacesAgreement() {
        LogonActivity activity = startApp();
        android.widget.TextView protocol = logonFragment(activity).getMViewBinding().tvProtocol;
        android.text.Spanned text = (android.text.Spanned) protocol.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(protocol);
        LogonTestHelper.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // the page opens in the app's browser screen (UrlHandler)
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.taltevo.android.browser.EngineActivity.class.getName(), page.getComponent().getClassName());
        String content = page.getStringExtra(com.taltevo.android.browser.EngineActivity.KEY_CONTENT);
        assertTrue(new com.taltevo.android.support.json.JSONObject(content).getString(StringFog.decrypt(""))
                .endsWith("/agreements/" + UserEndpoints.SEED_NAMESPACE_ID + "/service.html"));
    }

    @Test
    public void anAdministratorsLogonAlsoNeedsTheSmsCodeSentToHim() {
        LogonActivity activity = startApp();

        signIn(activity, UserEndpoints.SEED_ADMIN_PHONE, UserEndpoints.SEED_PASSWORD);
        LogonTestHelper.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminLogonVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertFalse(LogonHelper.isLoggedIn());

        AdminLogonVerificationActivity verification =
                Robolectric.buildActivity(AdminLogonVerificationActivity.class, verify).setup().get();
        LogonTestHelper.waitUntil(() -> LogonTestHelper.lastSms(UserEndpoints.SEED_ADMIN_PHONE) != null);
        android.widget.EditText code = verification.findViewById(R.id.edit_code);
        code.setText(LogonTestHelper.lastSms(UserEndpoints.SEED_ADMIN_PHONE));
        LogonTestHelper.waitUntil(activity::isFinishing);

        assertTrue(verification.isFinishing());
        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(UserEndpoints.SEED_ADMIN_ID, UserInfoCache.getUid());
    }
}
