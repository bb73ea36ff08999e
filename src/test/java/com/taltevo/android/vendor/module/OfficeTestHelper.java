package com.taltevo.android.vendor.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.robolectric.Robolectric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** For the office modules' tests: the start up to the main screen, and opening a screen from an activity as the app does. */
public final class OfficeTestHelper {

    private OfficeTestHelper() {
    }

    /** Logs on the seeded user and opens the main screen, as the start does after a logon. */
    public static MainActivity start() {
        LogonTestHelper.logonSeededUser();
        return LogonTestHelper.openMainScreen();
    }

    /**
     * Runs an entry (e.g. {@code from -> SomeActivity.actionActivity(from, ...)}) on the activity
     * and creates the activity it started, with the intent it built.
     */
    public static <T extends Activity> T open(Activity from, Class<T> screen, Consumer<Activity> entry) {
        entry.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the entry did not start " + screen.getName() + ": " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets time pass as between two taps of a user (clicks within 0.5 s of each other count once). */
    public static void pause() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The office stand-in's state as it stands now (bills, evaluations, meetings, templates...). */
    public static JsonObject state() {
        return JsonParser.parseString(standIn("GET", "state")).getAsJsonObject();
    }

    /** Ends a bill's use, as the service does once its time is over. */
    public static void completeBill(long billId) {
        standIn("POST", "complete/" + billId);
    }

    /** Lets a meeting begin, as its start time does. */
    public static void startMeeting(long meetingId) {
        standIn("POST", "start/" + meetingId);
    }

    /** Ends a hotline conversation, as the butler does from his side. */
    public static void closeConversation(String conversationId) {
        standIn("POST", "close/" + conversationId);
    }

    private static String standIn(String method, String what) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                    + OfficeEndpoints.INSPECT + what).openConnection();
            connection.setRequestMethod(method);
            try {
                if (connection.getResponseCode() != 200) {
                    throw new AssertionError("the stand-in answered " + connection.getResponseCode() + " to " + what);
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
