package com.taltevo.android.modual.address.standard;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** The user's current community: kept across starts, listeners told on change. */
public class CommunityHelper {

    private static final String KEY_CURRENT = "current_community";

    private static final MMKV mmkv = MMKV.mmkvWithID("community");
    private static final Gson gson = new Gson();
    private static final List<OnCommunityChangedListener> sListeners = new ArrayList<>();

    public interface OnCommunityChangedListener {
        void onCommunityChanged();
    }

    public static CommunityModel getCurrent() {
        String json = mmkv.decodeString(KEY_CURRENT);
        return json == null ? null : gson.fromJson(json, CommunityModel.class);
    }

    public static void setCurrent(CommunityModel community) {
        setCurrent(community, true);
    }

    /** Stores the current community; listeners are told only if {@code notify}. */
    public static void setCurrent(CommunityModel community, boolean notify) {
        mmkv.encode(KEY_CURRENT, community == null ? null : gson.toJson(community));
        if (notify) {
            for (OnCommunityChangedListener listener : new ArrayList<>(sListeners)) {
                listener.onCommunityChanged();
            }
        }
    }

    public static Long getCommunityId() {
        CommunityModel current = getCurrent();
        return current == null ? null : current.getId();
    }

    /** The alias where there is one, else the name. */
    public static String getCommunityName() {
        CommunityModel current = getCurrent();
        if (current == null) {
            return null;
        }
        return TextUtils.isEmpty(current.getAliasName()) ? current.getName() : current.getAliasName();
    }

    public static Byte getCommunityType() {
        CommunityModel current = getCurrent();
        return current == null ? null : current.getType();
    }

    public static void addOnCommunityChangedListener(OnCommunityChangedListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener listener) {
        sListeners.remove(listener);
    }
}
