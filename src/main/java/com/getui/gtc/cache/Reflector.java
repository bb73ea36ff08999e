package com.getui.gtc.cache;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.i.log.LogUtils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class Reflector {

    public static String loadStringValue(String clsName) {
        try {
            Class aClass = Class.forName(clsName);
            Constructor[] constructors = aClass.getDeclaredConstructors();
            AccessibleObject.setAccessible(constructors, true);
            Constructor constructor = constructors[0];
            Method method = aClass.getDeclaredMethod(StringFog.decrypt(""));
            method.setAccessible(true);
            return (String) method.invoke(constructor.newInstance());
        } catch (Throwable e) {
            LogUtils.fileLogMessage(new StringBuilder(StringFog.decrypt(""))
                    .append(e.toString()).toString());
            return null;
        }
    }

    public static int loadIntValue(String clsName) {
        try {
            Class aClass = Class.forName(clsName);
            Constructor[] constructors = aClass.getDeclaredConstructors();
            AccessibleObject.setAccessible(constructors, true);
            Constructor constructor = constructors[0];
            Method method = aClass.getDeclaredMethod(StringFog.decrypt(""));
            method.setAccessible(true);
            return (int) method.invoke(constructor.newInstance());
        } catch (Throwable e) {
            LogUtils.fileLogMessage(new StringBuilder(StringFog.decrypt("")).append(e.toString()).toString());
            return 0;
        }
    }

    public static String loadSecondStringValue(String clsName) {
        try {
            Class aClass = Class.forName(clsName);
            Constructor[] constructors = aClass.getDeclaredConstructors();
            AccessibleObject.setAccessible(constructors, true);
            Constructor constructor = constructors[0];
            Method method = aClass.getDeclaredMethod(StringFog.decrypt(""));
            method.setAccessible(true);
            return (String) method.invoke(constructor.newInstance());
        } catch (Throwable e) {
            LogUtils.fileLogMessage(new StringBuilder(StringFog.decrypt("")).append(e.toString()).toString());
            return null;
        }
    }
}
