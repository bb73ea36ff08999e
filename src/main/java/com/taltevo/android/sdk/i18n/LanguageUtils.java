package com.taltevo.android.sdk.i18n;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * The app's own language: the locale the user chose (kept as a language tag, "zh-CN" or
 * "zh_CN"), or none to follow the device, applied to the app's and each activity's resources.
 */
public class LanguageUtils {

    private static final String KEY_APP_LOCALE = "app_locale";
    private static final String KEY_LANGUAGE_SOURCE = "language_source";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("language");
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static void saveAppLocaleLanguage(String language) {
        mmkv().encode(KEY_APP_LOCALE, language == null ? "" : language);
    }

    /** The saved language tag, "" when the app follows the device. */
    public static String getAppLocaleLanguage() {
        return mmkv().decodeString(KEY_APP_LOCALE, "");
    }

    public static void saveLanguageSource(int source) {
        mmkv().encode(KEY_LANGUAGE_SOURCE, source);
    }

    public static int getLanguageSource() {
        return mmkv().decodeInt(KEY_LANGUAGE_SOURCE, LanguageSource.SYSTEM.getCode());
    }

    /** The locale the user chose, or null when the app follows the device. */
    public static Locale getCurrentAppLocale() {
        String language = getAppLocaleLanguage();
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        return TextUtils.isEmpty(locale.getLanguage()) ? null : locale;
    }

    /** The language the app shows now (as a language tag, e.g. for web pages). */
    public static String getAppLanguage(Context context) {
        Locale locale = getCurrentAppLocale();
        if (locale == null) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return locale.toLanguageTag();
    }

    /** Whether the context shows this locale already. */
    public static boolean isSimpleLanguage(Context context, Locale locale) {
        Locale current = context.getResources().getConfiguration().getLocales().get(0);
        return current != null && locale != null
                && current.getLanguage().equals(locale.getLanguage())
                && current.getCountry().equals(locale.getCountry());
    }

    /** Switches the app (default locale and application resources) to the locale. */
    public static void updateLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        setAppLocale(context.getApplicationContext(), locale);
        if (context.getApplicationContext() != context) {
            setAppLocale(context, locale);
        }
    }

    /** Applies the chosen locale, if there is one, to the context's resources. */
    public static void applyAppLanguage(Context context) {
        Locale locale = getCurrentAppLocale();
        if (locale != null) {
            setAppLocale(context, locale);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setAppLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A context over the base one that shows the locale (for attachBaseContext). */
    public static Context wrap(Context base, Locale locale) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(configuration);
    }
}
