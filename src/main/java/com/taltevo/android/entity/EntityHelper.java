package com.taltevo.android.entity;

import com.google.gson.JsonObject;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.user.UserCurrentEntityType;

/**
 * The entity the user is in now, as web pages ask for it through the JS bridge: the current
 * community (every user, guest or not, has one).
 */
public class EntityHelper {

    private EntityHelper() {
    }

    /** The code of the current {@link UserCurrentEntityType}: the community. */
    public static String getEntityType() {
        return UserCurrentEntityType.COMMUNITY.getCode();
    }

    /** {"id":..}: the current community's id ({} when none is chosen yet). */
    public static String getEntityContent() {
        AppContext context = ContextHelper.getAppContext(1);
        JsonObject json = new JsonObject();
        if (context.getCommunityId() != null) {
            json.addProperty("id", context.getCommunityId());
        }
        return json.toString();
    }
}
