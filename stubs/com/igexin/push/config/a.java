// Stand-in for the Getui push SDK's stored server settings (the settings text and the IDC list, in the file key-value store).
package com.igexin.push.config;

import com.igexin.push.core.settings.FileKeyValueStore;

public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    void saveSettings(String settings) {
        FileKeyValueStore.getInstance().putValue("settings", settings);
    }

    void saveIdcList(String list) {
        FileKeyValueStore.getInstance().putValue("idc_list", list);
    }
}
