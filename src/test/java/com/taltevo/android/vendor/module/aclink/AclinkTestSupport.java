package com.taltevo.android.vendor.module.aclink;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.server.AclinkEndpoints;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.user.account.LogonTestHelper;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the door-access tests share: the stand-in's door state as JSON, and list clicks. */
public final class AclinkTestSupport {

    private AclinkTestSupport() {
    }

    /** The "door opened" sound plays in tests too (Robolectric needs to know the media). */
    public static void allowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Puts the stand-in's Bluetooth doors in the phone's radio range (the radio stand-in of the app
     * under test; the server may run beside it, in another class loader).
     */
    public static void placeDoorsInRange() {
        for (JsonElement element : inspect("doors")) {
            JsonObject door = element.getAsJsonObject();
            if (door.get("bluetooth").getAsBoolean()) {
                com.taltevo.ble.BleRadio.place(door.get("hardwareId").getAsString(), "aclink-" + door.get("id").getAsLong(),
                        door.get("secret").getAsString(), "1.0", false);
            }
        }
    }

    /** Lays the list out and clicks its row [position] (the row itself). */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        holder.itemView.performClick();
    }

    /** The stand-in's door state at AclinkEndpoints.INSPECT + path, or null. */
    public static JsonArray inspect(String path) {
        String text = get(AclinkEndpoints.INSPECT + path);
        return text == null ? null : JsonParser.parseString(text).getAsJsonArray();
    }

    public static String get(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY) + path).openConnection();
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

    /** The first row of the array whose field has the value, or null. */
    public static JsonObject row(JsonArray rows, String field, String value) {
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Lays the list out and clicks the view [id] of its row [position]. */
    public static void clickInRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        View view = holder.itemView.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /**
     * The screen the module is opened from (the launch pad's route into door access is p10's
     * Navigation, not in the build yet): an activity of the running app.
     */
    public static android.app.Activity caller() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        LogonTestHelper.waitUntil(condition);
    }
}
