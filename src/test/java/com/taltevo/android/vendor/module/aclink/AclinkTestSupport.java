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
        // the radio outlives a test (a static of the app's class loader): start from a radio that is on
        com.taltevo.ble.BleRadio.reset();
        for (JsonElement element : inspect("doors")) {
            JsonObject door = element.getAsJsonObject();
            if (door.get("bluetooth").getAsBoolean()) {
                com.taltevo.ble.BleRadio.place(door.get("hardwareId").getAsString(), "aclink-" + door.get("id").getAsLong(),
                        door.get("secret").getAsString(), "1.0", false);
            }
        }
    }

    /** Sends a request the way the screens do and waits for its answer; fails on an error. */
    public static void send(com.taltevo.android.volley.vendor.RestRequestBase request) {
        final boolean[] done = new boolean[1];
        final String[] error = new String[1];
        request.setRestCallback(new com.taltevo.android.volley.vendor.RestCallback() {
            @Override
            public boolean onRestComplete(com.taltevo.android.volley.vendor.RestRequestBase r, com.taltevo.rest.RestResponseBase response) {
                done[0] = true;
                return true;
            }

            @Override
            public boolean onRestError(com.taltevo.android.volley.vendor.RestRequestBase r, int errCode, String errDesc) {
                error[0] = errCode + " " + errDesc;
                done[0] = true;
                return true;
            }

            @Override
            public void onRestStateChanged(com.taltevo.android.volley.vendor.RestRequestBase r, com.taltevo.android.volley.vendor.RestRequestBase.RestState state) {
            }
        });
        com.taltevo.android.volley.vendor.impl.RestRequestManager.addRequest(request.call(), AclinkTestSupport.class);
        waitUntil(() -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }

    /** Opens the door remotely with the seeded user's key (the request the remote buttons send). */
    public static void remoteOpen(android.content.Context context, String doorName) {
        JsonObject key = row(inspect("keys/" + com.taltevo.android.server.UserEndpoints.SEED_USER_ID), "doorName", doorName);
        com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand command = new com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand();
        command.setAuthId(key.get("id").getAsLong());
        send(new com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest(context, command));
    }

    /** Gives a visitor a day's temporary key to the door (the request the temporary-key form sends). */
    public static void giveTemporaryKey(android.content.Context context, String doorName, String phone) {
        com.taltevo.android.vendor.module.aclink.main.key.rest.CreateDoorAuthCommand command =
                new com.taltevo.android.vendor.module.aclink.main.key.rest.CreateDoorAuthCommand();
        command.setDoorId(doorId(doorName));
        command.setPhone(phone);
        command.setNickname("Visitor");
        command.setValidFromMs(System.currentTimeMillis());
        command.setValidEndMs(System.currentTimeMillis() + 24 * 3600_000L);
        send(new com.taltevo.android.vendor.module.aclink.main.key.rest.CreateDoorAuthRequest(context, command));
    }

    /** The stand-in's id of the door with that name. */
    public static long doorId(String name) {
        return row(inspect("doors"), "name", name).get("id").getAsLong();
    }

    /** Waits until the list's adapter holds at least [count] rows, then lays it out. */
    public static void waitForRows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The text of the view [id] in the list's row [position]. */
    public static String textInRow(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return ((android.widget.TextView) holder.itemView.findViewById(id)).getText().toString();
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

    /** The screen the module is opened from: an activity of the running app. */
    public static android.app.Activity caller() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /** Lets the app run (main looper and network answers) for about [millis] of real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        LogonTestHelper.waitUntil(condition);
    }
}
