package com.taltevo.android.vendor.module.aclink.admin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.server.AclinkAdminEndpoints;
import com.taltevo.android.server.StandInServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** For the door admin's tests: the admin stand-in's state, and what other admins do meanwhile. */
public final class AclinkAdminTestHelper {

    private AclinkAdminTestHelper() {
    }

    /** The state as it stands now: doors, alarms, photos, warning switches. */
    public static JsonObject state() {
        return JsonParser.parseString(standIn("GET", "state")).getAsJsonObject();
    }

    /** The alarm of the person with that name, or null. */
    public static JsonObject alarmOf(String name) {
        for (JsonElement alarm : state().getAsJsonArray("alarms")) {
            if (name.equals(alarm.getAsJsonObject().getAsJsonObject("person").get("name").getAsString())) {
                return alarm.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonArray doors() {
        return state().getAsJsonArray("doors");
    }

    /** Closes an alarm as another admin's device does. */
    public static void closeAlarm(long id) {
        standIn("POST", "closeAlarm/" + id);
    }

    private static String standIn(String method, String what) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                    + AclinkAdminEndpoints.INSPECT + what).openConnection();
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
