// Stand-in for the app-activity reports of the app's backend: keeps each reported event in memory.
package com.taltevo.android.server;

import com.taltevo.rest.locale.LocaleConfigDTO;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.user.SyncActivityCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start's endpoints: /user/syncActivity records an app activity event (start, ...) of a
 * device; /namespace/admin/getNamespaceActiveLocaleConfigs lists the languages a namespace has
 * switched on (the seeded namespace: Chinese and English), for the language screen.
 */
public class AppEndpoints implements StandInServer.Part {

    private final List<SyncActivityCommand> mEvents = new ArrayList<>();
    /** namespace id -> its active locales, in their order */
    private final Map<Integer, List<LocaleConfigDTO>> mLocales = new HashMap<>();

    public AppEndpoints() {
        addLocale(UserEndpoints.SEED_NAMESPACE_ID, "简体中文", "Chinese (Simplified)", "zh_CN");
        addLocale(UserEndpoints.SEED_NAMESPACE_ID, "English", "English", "en_US");
    }

    private void addLocale(int namespaceId, String name, String alias, String locale) {
        List<LocaleConfigDTO> locales = mLocales.computeIfAbsent(namespaceId, id -> new ArrayList<>());
        LocaleConfigDTO dto = new LocaleConfigDTO();
        dto.setId((long) locales.size() + 1);
        dto.setNamespaceId(namespaceId);
        dto.setName(name);
        dto.setAlias(alias);
        dto.setLocale(locale);
        locales.add(dto);
    }

    @Override
    public void register(StandInServer server) {
        server.handle("/user/syncActivity", call -> {
            SyncActivityCommand cmd = call.command(SyncActivityCommand.class);
            if (cmd == null || cmd.getActivityType() == null) {
                throw new StandInServer.Failure(400, "no activity type");
            }
            mEvents.add(cmd);
            return null;
        });
        server.handle("/namespace/admin/getNamespaceActiveLocaleConfigs", call -> {
            GetNamespaceDetailCommand cmd = call.command(GetNamespaceDetailCommand.class);
            Integer namespaceId = cmd == null ? null : cmd.getNamespaceId();
            return new ArrayList<>(mLocales.getOrDefault(namespaceId, new ArrayList<>()));
        });
    }
}
