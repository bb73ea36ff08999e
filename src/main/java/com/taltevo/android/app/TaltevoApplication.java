package com.taltevo.android.app;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The host application: builds the {@link BaseConfig} from {@link BuildConfig} and starts
 * {@link TaltevoApp}. Namespace, realm and prefix are not in BuildConfig; the values below
 * are this build's own choice (2 is the namespace {@link ContextHelper#isStandardApp()} knows).
 * The SaaS variant (SaaS logon, address and community choice at logon) is a setting: the system
 * property {@value #SAAS} set to true; off by default.
 */
public class TaltevoApplication extends Application {

    public static final String SAAS = "taltevo.saas";

    @Override
    public void onCreate() {
        super.onCreate();
        if (TaltevoApp.getContext() != null) {
            // A device makes one Application per process; a test runner makes one per test in
            // the same class loader, where the previous start's EventBus is still installed.
            dropDefaultEventBus();
        }
        BaseConfig config = new BaseConfig()
                .setApplicationId(BuildConfig.APPLICATION_ID)
                .setBuildType(BuildConfig.BUILD_TYPE)
                .setDebug(BuildConfig.DEBUG)
                .setVersionCode(BuildConfig.VERSION_CODE)
                .setVersionName(BuildConfig.VERSION_NAME)
                .setZuolinVersionName(BuildConfig.ZUOLIN_VERSION_NAME)
                .setNamespace(2)
                .setLocalNamespace(2)
                .setRealm("tianqihui")
                .setPrefix("")
                .setSaas(Boolean.getBoolean(SAAS));
        TaltevoApp.getInstance().onCreate(this, config);
    }

    @Override
    public void onTerminate() {
        TaltevoApp.getInstance().onTerminate();
        super.onTerminate();
    }

    private static void dropDefaultEventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
