// Stand-in for the Getui push SDK's key-value file (the project's core.d.c file store).
package com.igexin.push.core.settings;

public final class FileKeyValueStore {
    private static final FileKeyValueStore INSTANCE = new FileKeyValueStore();

    public static FileKeyValueStore getInstance() {
        return INSTANCE;
    }

    public void putValue(String key, Object value) {
        com.igexin.push.core.d.c.a().a(key, value);
    }

    public long getLong(String key) {
        return com.igexin.push.core.d.c.a().b(key);
    }

    public boolean getBoolean(String key, boolean... defaultValue) {
        return com.igexin.push.core.d.c.a().a(key, defaultValue);
    }
}
