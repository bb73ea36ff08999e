package com.taltevo.android.core.app;

import android.app.Application;
import android.content.Context;

/**
 * A module's share of the application: the host {@link Application} hands itself and the
 * {@link BaseConfig} over in {@link #onCreate(Application, BaseConfig)}; the rest of the code
 * reaches context and configuration through the static getters.
 */
public class ModuleApplication {

    public static Context mContext;
    protected static Application mApplication;
    protected static BaseConfig mBaseConfig;

    public void onCreate(Application application, BaseConfig baseConfig) {
        mApplication = application;
        mContext = application.getApplicationContext();
        mBaseConfig = baseConfig;
    }

    public void onTerminate() {
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static String getString(int resId) {
        return mContext.getString(resId);
    }
}
