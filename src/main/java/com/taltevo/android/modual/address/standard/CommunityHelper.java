package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** The user's current community: kept across starts, listeners told on change. */
public class CommunityHelper {

    private static final String KEY_CURRENT = "current_community";

    private static final MMKV mmkv = MMKV.mmkvWithID("community");
    private static final Gson gson = new Gson();
    private static final List<OnCommunityChangedListener> sListeners = new ArrayList<>();

    /** The community nearest to the user, when a location search found one. */
    public static CommunityInfoDTO nearbyCommunity;
    /** Whether the app offers to switch to the nearest community by itself. */
    public static boolean autoSearchNearestCommunityFlag;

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

    /** Switches to the community with this id (the name stays if it is the current one already). */
    public static void setCurrent(Long communityId) {
        CommunityModel current = getCurrent();
        if (current != null && communityId != null && communityId.equals(current.getId())) {
            setCurrent(current);
            return;
        }
        CommunityModel community = new CommunityModel();
        community.setId(communityId);
        setCurrent(community);
    }

    public static void setCurrentAndUpdateAddress(Context context, Long communityId) {
        setCurrent(communityId);
    }

    /** The current community is one the user may enter (the list the server last gave, if any). */
    public static boolean isCurrentCommunityValid(Context context) {
        Long id = getCommunityId();
        if (id == null || id == 0) {
            return false;
        }
        List<Long> accessible = UserInfoCache.getAccessCommunities();
        return accessible.isEmpty() || accessible.contains(id);
    }

    public static CommunityModel wrap(CommunityInfoDTO dto) {
        if (dto == null) {
            return null;
        }
        CommunityModel model = new CommunityModel();
        model.setId(dto.getId());
        model.setName(dto.getName());
        model.setAliasName(dto.getAliasName());
        model.setType(dto.getCommunityType());
        model.setCapitalPinyin(dto.getCapitalPinyin());
        model.setFullPinyin(dto.getFullPinyin());
        model.setApartmentFlag(dto.getApartmentFlag());
        model.setSiteFlag(dto.getSiteFlag());
        model.setBackgroundImgUrl(dto.getBackgroundImgUrl());
        model.setCommunityJson(gson.toJson(dto));
        return model;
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
