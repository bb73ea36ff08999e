package com.taltevo.android.entity;

import com.google.gson.JsonObject;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.user.UserCurrentEntityType;

/**
 * The entity the user acts for now (his family, his organisation or his community), as web pages
 * ask for it through the JS bridge.
 */
public class EntityHelper {

    private EntityHelper() {
    }

    /** The code of the current {@link UserCurrentEntityType}. */
    public static String getEntityType() {
        AppContext context = ContextHelper.getAppContext();
        if (context.getFamilyId() != null) {
            return UserCurrentEntityType.FAMILY.getCode();
        }
        if (context.getOrganizationId() != null) {
            return UserCurrentEntityType.ORGANIZATION.getCode();
        }
        return UserCurrentEntityType.COMMUNITY.getCode();
    }

    /** {"id":..,"communityId":..}: the entity's id and the community it is in. */
    public static String getEntityContent() {
        AppContext context = ContextHelper.getAppContext();
        JsonObject json = new JsonObject();
        Long id = context.getFamilyId() != null ? context.getFamilyId()
                : context.getOrganizationId() != null ? context.getOrganizationId() : context.getCommunityId();
        if (id != null) {
            json.addProperty("id", id);
        }
        if (context.getCommunityId() != null) {
            json.addProperty("communityId", context.getCommunityId());
        }
        return json.toString();
    }
}
