package com.igexin.push.check;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.PushCoreConfig;
import com.igexin.push.core.stats.PushCounter;
import com.igexin.util.log.PushLogger;
import com.igexin.util.codec.TextEncoder;

public final class PushPreferences {

    private static final String LOG_TAG = StringFog.decrypt("");
    private static final String PREFS_NAME = StringFog.decrypt("");

    public static final String KEY_HOOK_CLASS = StringFog.decrypt("");
    public static final String KEY_B = StringFog.decrypt("");
    public static final String KEY_C = StringFog.decrypt("");
    public static final String KEY_D = StringFog.decrypt("");
    public static final String KEY_E = StringFog.decrypt("");
    public static final String KEY_F = StringFog.decrypt("");

    private static void handleIntentExtras(Context context, Intent intent) {
        try {
            if (intent.hasExtra(KEY_HOOK_CLASS)) {
                final String value = TextEncoder.decode(intent.getStringExtra(KEY_HOOK_CLASS), "");
                final String currentValue = (String) getValue(context, KEY_HOOK_CLASS, "");

                if (!currentValue.equals(value)) {
                    if (PushCoreConfig.clearMarker.equals(value)) {
                        if (!TextUtils.isEmpty(currentValue)) {
                            putValue(context, KEY_HOOK_CLASS, "");
                        }
                    } else {
                        putValue(context, KEY_HOOK_CLASS, value);
                    }
                }
            }

            if (intent.hasExtra(KEY_B)) {
                final String currentValue = (String) getValue(context, KEY_B, "");
                final String value = TextEncoder.decode(intent.getStringExtra(KEY_B), "");
                if (!currentValue.equals(value)) {
                    putValue(context, KEY_B, value);
                }
            }

            if (intent.hasExtra(KEY_C)) {
                PushCounter.getInstance();
                final String currentValue = (String) getValue(context, KEY_C, "");
                final String value = TextEncoder.decode(intent.getStringExtra(KEY_C), "");
                if (!currentValue.equals(value)) {
                    putValue(context, KEY_C, value);
                }
            }

        } catch (Throwable ignored) {
        }
    }

    public static void putValue(Context context, String key, Object value) {
        final SharedPreferences settings = context.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        editor.apply();
    }

    public static boolean isHookClassLoadable(Context context) {
        try {
            final String hookClassName = (String) getValue(context, KEY_HOOK_CLASS, "");
            if (TextUtils.isEmpty(hookClassName)) {
                return false;
            }
            Class.forName(hookClassName);
            return true;
        } catch (Exception e) {
            PushLogger.log(new StringBuilder(StringFog.decrypt("")).append(e.toString()).toString());
        }
        return false;
    }


    public static Object getValue(Context context, String key, Object defaultObject) {
        final SharedPreferences settings = context.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);

        if (defaultObject instanceof String) {
            return settings.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return settings.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return settings.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return settings.getLong(key, (Long) defaultObject);
        }

        return defaultObject;
    }
}
