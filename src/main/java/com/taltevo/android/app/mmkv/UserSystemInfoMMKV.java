package com.taltevo.android.app.mmkv;

import android.content.Context;

import com.google.gson.Gson;
import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.rest.user.SystemInfoResponse;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The server's settings for the logged-on user (system info), kept until the next fetch. */
public class UserSystemInfoMMKV {

    private static final String KEY_SYSTEM_INFO = "system_info";

    private static final Gson gson = new Gson();

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("user_system_info");
    }

    /** Keeps the system info and tells the app it changed. */
    public static void saveUserSystemInfo(Context context, SystemInfoResponse response) {
        mmkv().encode(KEY_SYSTEM_INFO, response == null ? null : gson.toJson(response));
        EventBus.getDefault().post(new UserSystemInfoChangedEvent());
    }

    public static SystemInfoResponse getUserSystemInfo() {
        String json = mmkv().decodeString(KEY_SYSTEM_INFO);
        return json == null ? null : gson.fromJson(json, SystemInfoResponse.class);
    }

    /** How many main-screen tabs (index configs) the system info names. */
    public static int getConfigIndexCount(SystemInfoResponse response) {
        return response == null || response.getIndexDtos() == null ? 0 : response.getIndexDtos().size();
    }

    /** The URL parameters that image cache keys leave out. */
    public static List<String> getIgnoreParameters() {
        SystemInfoResponse response = getUserSystemInfo();
        return response == null || response.getIgnoreParameters() == null
                ? new ArrayList<>() : response.getIgnoreParameters();
    }
}
