package com.taltevo.android.user.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.server.AccountEndpoints;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.vendor.main.AppGuidanceActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.AccountFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** For the account part's tests: taps, and what the stand-in's account services tell the tester. */
public final class AccountTestHelper {

    private AccountTestHelper() {
    }

    /** A tap, after the pause the screens' click listeners need between taps, then the answers. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MildClickListener.MIN_CLICK_INTERVAL + 100));
        view.performClick();
        LogonTestHelper.waitUntil(() -> true);
    }

    /**
     * Waits until the SMS code the screen asked for has come (sms gives it) and the screen has
     * taken the server's answer (its "get code" button counts down), so that a code typed now
     * stays in its field.
     */
    public static String waitForSmsCode(Activity activity, java.util.function.Supplier<String> sms) {
        LogonTestHelper.waitUntil(() -> sms.get() != null && !activity.findViewById(com.taltevo.android.R.id.btn_vcode_triggle).isEnabled());
        return sms.get();
    }

    /** Taps the row of the dialog shown last whose text is the given one. */
    public static void clickDialogRow(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is shown");
        }
        View row = findText(dialog.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("the dialog has no row " + text);
        }
        click(row);
    }

    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's start, logged out: the launcher hands over to the logon screen. */
    public static LogonActivity startToLogonScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppGuidanceActivity guidance = Robolectric.buildActivity(AppGuidanceActivity.class, launch).setup().get();
        Intent next = shadowOf(guidance).getNextStartedActivity();
        return Robolectric.buildActivity(LogonActivity.class, next).setup().get();
    }

    /** The screen the activity started last, built and shown; fails if it is of another class. */
    public static <T extends Activity> T next(Activity from, Class<T> clazz) {
        LogonTestHelper.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!clazz.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + clazz.getName());
        }
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Logs the seeded user on, starts the app to its main screen and shows the "me" tab. */
    public static AccountFragment openMeTab() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        int position = LogonTestHelper.tabTitles(main).indexOf("Me");
        main.getMainFragment().setCurrentPosition(position);
        LogonTestHelper.waitUntil(() -> meTab(main) != null && meTab(main).getView() != null);
        return meTab(main);
    }

    private static AccountFragment meTab(MainActivity main) {
        return find(main.getMainFragment(), AccountFragment.class);
    }

    /** The fragment of that class among the fragment's children, at any depth (pages load theirs late). */
    public static <T extends Fragment> T find(Fragment parent, Class<T> clazz) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (clazz.isInstance(fragment)) {
                return clazz.cast(fragment);
            }
            T found = find(fragment, clazz);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last SMS code the account services sent to the phone (sign-up, SaaS), or null. */
    public static String lastAccountSms(String phone) {
        return get("sms/" + phone);
    }

    /** Whether the password is now the password of the seeded namespace's user of that phone. */
    public static boolean isPassword(String phone, String password) {
        return "true".equals(get("password/" + phone + "?" + password));
    }

    /** "nickName|phone" of the seeded namespace's user of that phone, or null. */
    public static String user(String phone) {
        return get("user/" + phone);
    }

    /** A PC's logon page asks for a QR code: its text. */
    public static String newQrLogon() {
        return call("POST", "qrlogon");
    }

    /** waiting, scanned, confirmed, cancelled or expired */
    public static String qrLogonState(String qrText) {
        return get("qrlogon/" + qrText.substring(qrText.indexOf('=') + 1));
    }

    /** Makes the seeded namespace's user of the phone an administrator. */
    public static void makeAdministrator(String phone) {
        call("POST", "admin/" + phone);
    }

    /** WeChat's authorization code for its user, as WeChat hands it to the app (the stand-in's WeChat). */
    public static String weChatCode(String openId) {
        return call("POST", "wechat/" + openId);
    }

    /** A new community of the seeded namespace at that place: its id. */
    public static long communityAt(double latitude, double longitude) {
        return Long.parseLong(call("POST", "nearby/" + latitude + "/" + longitude));
    }

    /** Makes the seeded namespace ask for a picture code before each SMS code. */
    public static void requirePictureCodes() {
        call("POST", "picture-code");
    }

    private static String get(String path) {
        return call("GET", path);
    }

    private static String call(String method, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                    + AccountEndpoints.INSPECT + path).openConnection();
            connection.setRequestMethod(method);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
