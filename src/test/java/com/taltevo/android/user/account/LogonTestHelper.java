package com.taltevo.android.user.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonCommand;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * For tests of any part that need a logged-on user (use with StandInServerRule):
 * <pre>
 *   LogonTestHelper.logonSeededUser();                    // as the logon screen does it
 *   MainActivity main = LogonTestHelper.openMainScreen(); // the start, up to the main screen's tabs
 * </pre>
 * and {@link #waitUntil} to let the main looper run until the server's answers have come in.
 */
public final class LogonTestHelper {

    private LogonTestHelper() {
    }

    /** Logs on the stand-in's seeded user (phone {@value UserEndpoints#SEED_PHONE}) as LogonFragment does. */
    public static void logonSeededUser() {
        logon(UserEndpoints.SEED_PHONE, UserEndpoints.SEED_PASSWORD);
    }

    /**
     * Logs on with phone and password through LogonRequest, the request the logon screen sends; the
     * session, the user and the login token are kept as after a logon on the screen.
     */
    public static void logon(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier(phone);
        command.setPassword(EncryptUtils.digestSHA256(password));
        command.setDeviceIdentifier(AppMMKV.getDeviceID(app));
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setRegionCode(LoginUtils.getRegionCode(null));
        LogonRequest request = new LogonRequest(app, command, password);
        final String[] error = new String[1];
        final boolean[] done = new boolean[1];
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                error[0] = errorCode + " " + errorDescription;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    done[0] = true;
                }
            }
        });
        RestRequestManager.addRequest(request.call().setIgnoreHistory(true), LogonTestHelper.class);
        waitUntil(() -> done[0]);
        assertTrue("logon failed: " + error[0], error[0] == null && LogonHelper.isLoggedIn());
    }

    /**
     * Opens the main screen as the app does after a logon (MainActivity.actionByLogon) and waits
     * until it has loaded the user's data and shows its tabs.
     */
    public static MainActivity openMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity.actionByLogon(app, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // shown, the screen has the window focus, as on a device
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup()
                .windowFocusChanged(true);
        MainActivity activity = controller.get();
        finishStart(activity);
        return activity;
    }

    /**
     * Lets a MainActivity's start run to its tabs. When the start asks for the community (the
     * user's community is not known yet), the first community of the list is chosen, as a user
     * would on that screen.
     */
    public static void finishStart(MainActivity activity) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        final org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            if (activity.getMainFragment() != null && activity.getMainFragment().getAdapter() != null) {
                return true;
            }
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (forResult != null && forResult.intent.getComponent() != null && forResult.intent.getComponent().getClassName()
                    .equals(CommunitySwitchActivity.class.getName())) {
                asked[0] = forResult;
                // the chooser's intent leaves the list of started screens too, where a later look at the
                // screen started next would find it
                Intent started = shadow.peekNextStartedActivity();
                if (started != null && forResult.intent.getComponent().equals(started.getComponent())) {
                    shadow.getNextStartedActivity();
                }
                return true;
            }
            return false;
        });
        if (asked[0] == null) {
            return;
        }
        CommunitySwitchActivity chooser = Robolectric.buildActivity(CommunitySwitchActivity.class, asked[0].intent).setup().get();
        // the list's first row is the nearby community, the communities follow
        androidx.recyclerview.widget.RecyclerView list = chooser.findViewById(com.taltevo.android.R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        list.getChildAt(1).findViewById(com.taltevo.android.R.id.layout_community).performClick();
        assertTrue(chooser.isFinishing());
        shadow.receiveResult(asked[0].intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitUntil(() -> activity.getMainFragment() != null && activity.getMainFragment().getAdapter() != null);
    }

    /** The SMS code the stand-in last sent to the phone, or null (read from its outbox). */
    public static String lastSms(String phone) {
        return standIn("/__standin/user/sms/" + phone);
    }

    /** The picture code the stand-in last showed for the phone, or null. */
    public static String lastPictureCode(String phone) {
        return standIn("/__standin/user/picture/" + phone);
    }

    private static String standIn(String path) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(System.getProperty(com.taltevo.android.server.StandInServer.PROPERTY) + path).openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                byte[] body = connection.getInputStream().readAllBytes();
                return new String(body, java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The titles of the main screen's tabs, in their order. */
    public static java.util.List<String> tabTitles(MainActivity activity) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter adapter = activity.getMainFragment().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return titles;
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (network
     * answers arrive on it); fails after 30 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // the app's clock goes on with the real one, so that delayed messages come too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the condition did not come true within 30 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the TopTip banner the activity shows, or null. */
    public static String topTip(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && child.getClass() == TextView.class) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }
}
