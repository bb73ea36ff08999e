package com.taltevo.android.scene;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.ui.user.SceneType;

import java.nio.charset.StandardCharsets;

/**
 * The user's current scene: at home (a family address), at work (an organisation) or just in a
 * community, as the current address and community make it.
 */
public class SceneHelper {

    private SceneHelper() {
    }

    /** The code of the current {@link SceneType}: FAMILY, ENTERPRISE or DEFAULT. */
    public static String getSceneType() {
        AppContext context = ContextHelper.getAppContext();
        if (context.getFamilyId() != null) {
            return SceneType.FAMILY.getCode();
        }
        if (context.getOrganizationId() != null) {
            return SceneType.ENTERPRISE.getCode();
        }
        return SceneType.DEFAULT.getCode();
    }

    /**
     * The token the server knows the scene by: URL-safe Base64 of
     * {"sceneType":..,"communityId":..,"familyId":..,"organizationId":..} (absent ids left out).
     */
    public static String getToken() {
        AppContext context = ContextHelper.getAppContext();
        JsonObject json = new JsonObject();
        json.addProperty("sceneType", getSceneType());
        if (context.getCommunityId() != null) {
            json.addProperty("communityId", context.getCommunityId());
        }
        if (context.getFamilyId() != null) {
            json.addProperty("familyId", context.getFamilyId());
        }
        if (context.getOrganizationId() != null) {
            json.addProperty("organizationId", context.getOrganizationId());
        }
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
