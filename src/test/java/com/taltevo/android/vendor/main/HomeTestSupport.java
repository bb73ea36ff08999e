package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The way in for the home tests: log on through the logon screen, then the main screen as the app opens it. */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** Runs the main looper (answers arrive from other threads) until the condition holds, at most 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the seed user on with the logon screen and opens the main screen the logon starts; the
     * community it asks for is chosen in the community switch.
     */
    public static ActivityController<MainActivity> logonToMainScreen(String community) {
        ActivityController<LogonActivity> logon = Robolectric.buildActivity(LogonActivity.class).setup();
        LogonActivity activity = logon.get();
        // the screen opens on the code logon: the password logon is a tap away
        activity.findViewById(R.id.btn_account_logon).performClick();
        // the screen's buttons take one tap each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) activity.findViewById(R.id.et_phone)).setText(UserEndpoints.SEED_PHONE);
        ((EditText) activity.findViewById(R.id.et_password)).setText(UserEndpoints.SEED_PASSWORD);
        ((Checkable) activity.findViewById(R.id.tv_protocol)).setChecked(true);
        activity.findViewById(R.id.btn_sign_in).performClick();
        waitFor("the logon", LogonHelper::isLoggedIn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        waitFor("the main screen to be started", () -> shadowOf(activity).peekNextStartedActivity() != null
                || next != null);
        Intent main = next != null ? next : shadowOf(activity).getNextStartedActivity();
        assertNotNull(main);
        assertTrue(main.getComponent().getClassName().equals(MainActivity.class.getName()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // a user without a current community chooses one first
        waitFor("the data of the main screen", () -> controller.get().getMainFragment() != null
                || shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent choose = shadowOf(controller.get()).getNextStartedActivity();
        if (choose != null) {
            assertEquals(CommunitySwitchActivity.class.getName(), choose.getComponent().getClassName());
            ActivityController<CommunitySwitchActivity> switcher = Robolectric.buildActivity(CommunitySwitchActivity.class, choose).setup();
            View list = switcher.get().findViewById(R.id.recycler_view);
            waitFor("the communities", () -> findText(list, community) != null);
            ((View) findText(list, community).getParent()).performClick();
            assertTrue(switcher.get().isFinishing());
            shadowOf(controller.get()).receiveResult(choose, shadowOf(switcher.get()).getResultCode(),
                    shadowOf(switcher.get()).getResultIntent());
        }
        waitFor("the main screen's pages", () -> controller.get().getMainFragment() != null
                && controller.get().getMainFragment().getAdapter() != null);
        return controller;
    }

    /** As {@link #logonToMainScreen(String)} with the seed community. */
    public static ActivityController<MainActivity> logonToMainScreen() {
        return logonToMainScreen("Sunrise Science Park");
    }

    /** The texts of all text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown text view whose text is the one given, null if there is none. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
