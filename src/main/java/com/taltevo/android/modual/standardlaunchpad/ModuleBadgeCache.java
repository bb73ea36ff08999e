package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.message.rest.messaging.ModuleBadge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The badges the server last counted for the user, by module (kept while the app runs). */
public class ModuleBadgeCache {

    private static final Map<Long, ModuleBadge> sBadges = new HashMap<>();

    public static synchronized void update(List<ModuleBadge> badges) {
        sBadges.clear();
        if (badges != null) {
            for (ModuleBadge badge : badges) {
                if (badge != null && badge.getModuleId() != null) {
                    sBadges.put(badge.getModuleId(), badge);
                }
            }
        }
    }

    public static synchronized ModuleBadge get(Long moduleId) {
        return moduleId == null ? null : sBadges.get(moduleId);
    }
}
