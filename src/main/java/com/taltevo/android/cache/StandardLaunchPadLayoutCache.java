package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;

import java.util.ArrayList;
import java.util.List;

/** The launch-pad layout last received for a request (api key), with its version. */
public class StandardLaunchPadLayoutCache {

    private static final JsonCache sCache = new JsonCache("launchpad_layout");

    public static LaunchPadLayoutDTO getLayoutDto(Context context, String apiKey) {
        return sCache.get(apiKey, LaunchPadLayoutDTO.class);
    }

    /**
     * Keeps a newly received layout; null (the server has nothing newer) keeps the one there is.
     * True if the layout kept changed.
     */
    public static boolean update(Context context, String apiKey, LaunchPadLayoutDTO layout) {
        if (layout == null) {
            return false;
        }
        return sCache.put(apiKey, layout);
    }

    /** The version of the layout kept, null if none is. */
    public static Long getLaunchPadLayoutVersion(Context context, String apiKey) {
        LaunchPadLayoutDTO layout = getLayoutDto(context, apiKey);
        return layout == null ? null : layout.getVersionCode();
    }

    /** The widgets of the layout kept, none if no layout is. */
    public static List<ItemGroupDTO> getLayoutGroup(Context context, String apiKey) {
        LayoutJsonDTO json = layoutJson(context, apiKey);
        return json == null || json.getGroups() == null ? new ArrayList<ItemGroupDTO>() : json.getGroups();
    }

    public static String getLaunchPadLayoutDisplayName(Context context, String apiKey) {
        LayoutJsonDTO json = layoutJson(context, apiKey);
        return json == null ? null : json.getDisplayName();
    }

    private static LayoutJsonDTO layoutJson(Context context, String apiKey) {
        LaunchPadLayoutDTO layout = getLayoutDto(context, apiKey);
        if (layout == null || layout.getLayoutJson() == null) {
            return null;
        }
        return GsonHelper.fromJson(layout.getLayoutJson(), LayoutJsonDTO.class);
    }

    private StandardLaunchPadLayoutCache() {
    }
}
