package com.igexin.push.check;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ModuleLoader {
    private static final String TARGET_CLASS = StringFog.decrypt("");

    public static boolean checkTargetEnabled(Context context) {
        String TAG = StringFog.decrypt("");
        try {
            Class clazz = Class.forName(TARGET_CLASS);
            Method method = clazz.getDeclaredMethod(StringFog.decrypt(""), Context.class);
            method.setAccessible(true);
            boolean enable = (boolean) method.invoke(null, context);
            Log.i(TAG, StringFog.decrypt("") + enable);
            return enable;
        } catch (Exception e) {
        }
        // Fallback: instantiate the class and call its instance method; the result is only logged
        try {
            Class clazz = Class.forName(TARGET_CLASS);
            Constructor constructor = clazz.getConstructor(Context.class);
            Object object = constructor.newInstance(context);
            Method method = clazz.getDeclaredMethod(StringFog.decrypt(""));
            method.setAccessible(true);
            boolean enable = (boolean) method.invoke(object);
            Log.i(TAG, StringFog.decrypt("") + enable);
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean checkModuleEnabled(Context context, String moduleName) {
        String TAG = StringFog.decrypt("") + moduleName;
        boolean enable = false;
        try {
            String moduleClass = StringFog.decrypt("") + moduleName + StringFog.decrypt("");
            Class clazz = Class.forName(moduleClass);
            Constructor constructor = clazz.getConstructor(Context.class);
            Object object = constructor.newInstance(context);
            Field field = clazz.getDeclaredField(StringFog.decrypt(""));
            boolean accessible = field.isAccessible();
            field.setAccessible(true);
            field.set(object, context);
            field.setAccessible(accessible);
            Method method = clazz.getDeclaredMethod(StringFog.decrypt(""));
            enable = (boolean) method.invoke(object);
            Log.i(TAG, StringFog.decrypt("") + moduleName + StringFog.decrypt("") + enable);
        } catch (Throwable e) {
        }
        return enable;
    }
}
