package com.taltevo.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the stand-in's community part stored, read at its inspection path (for tests). */
public final class CommunityStandIn {

    private CommunityStandIn() {
    }

    /** The stored list of that name (posts, topics, feedbacks, ...). */
    public static JsonArray list(String name) {
        return get(name).getAsJsonArray();
    }

    /** The one stored item of the list whose field has the value, or null. */
    public static JsonObject find(String name, String field, String value) {
        for (JsonElement element : list(name)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) {
                return object;
            }
        }
        return null;
    }

    public static JsonElement get(String name) {
        try {
            URL url = new URL(System.getProperty(StandInServer.PROPERTY) + CommunityEndpoints.INSPECT + name);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    throw new AssertionError("nothing stored as " + name);
                }
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                return JsonParser.parseString(body);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
