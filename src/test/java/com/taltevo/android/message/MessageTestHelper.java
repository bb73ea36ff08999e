package com.taltevo.android.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.server.MessageEndpoints;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.user.account.LogonTestHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** For the messaging tests: what the stand-in stored, and the views a screen shows. */
public final class MessageTestHelper {

    private MessageTestHelper() {
    }

    /** The messages the stand-in stored: [{senderUid, body, storeSequence, receivers}]. */
    public static JsonArray storedMessages() {
        return getJson("messages");
    }

    private static JsonArray getJson(String what) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                    + MessageEndpoints.INSPECT + what).openConnection();
            try {
                return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Another user sends a message to the user (as his app would; the stand-in stores it). */
    public static void seedMessage(long from, long to, String body) {
        post("send", "{\"from\":" + from + ",\"to\":" + to + ",\"body\":\"" + body + "\"}");
    }

    /** The user blacklists the target (as he would in the talk's settings). */
    public static void seedBlacklist(long uid, long target) {
        post("blacklist", "{\"uid\":" + uid + ",\"target\":" + target + "}");
    }

    /** Every notification setting the stand-in keeps: [{uid, targetType, targetId, muteFlag, blackFlag, mutePartitions}]. */
    public static JsonArray storedSettings() {
        return getJson("settings");
    }

    /** A group chat of the creator with the members; its id. */
    public static long seedGroup(long creator, String name, long... members) {
        StringBuilder list = new StringBuilder();
        for (long member : members) {
            list.append(list.length() == 0 ? "" : ",").append(member);
        }
        return Long.parseLong(post("group", "{\"creator\":" + creator + ",\"name\":\"" + name + "\",\"members\":[" + list + "]}"));
    }

    private static String post(String what, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                    + MessageEndpoints.INSPECT + what).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try {
                return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of that class under the root, or null. */
    public static <T extends View> T find(View root, Class<T> clazz) {
        if (clazz.isInstance(root)) {
            return clazz.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), clazz);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under the root (laid out or not). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The view showing exactly that text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text menu of the screen's navigation bar, once the screen has put it there. */
    public static void tapMenu(BaseFragmentActivity activity, int textResId) {
        String text = activity.getString(textResId);
        LogonTestHelper.waitUntil(() -> findText(activity.getNavigationBar(), text) != null);
        findText(activity.getNavigationBar(), text).performClick();
    }

    /** The clickable icons shown under root, in order (a navigation bar's icon menus are its last ones). */
    public static List<View> menuIcons(View root) {
        List<View> icons = new ArrayList<>();
        collectIcons(root, icons);
        return icons;
    }

    private static void collectIcons(View view, List<View> icons) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
            icons.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectIcons(((ViewGroup) view).getChildAt(i), icons);
        }
    }
}
