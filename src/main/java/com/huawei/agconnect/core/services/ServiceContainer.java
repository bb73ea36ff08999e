package com.huawei.agconnect.core.services;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.core.Service;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceContainer {

    private final Map<Class<?>, Service> services = new HashMap<>();

    private final Map<Class<?>, Object> instances = new HashMap<>();

    ServiceContainer(List<Service> availableServices) {
        registerServices(availableServices);
    }

    private static Constructor findConstructor(Class<?> klass, Class<?> ...paramsType) {
        final Constructor[] constructors = klass.getDeclaredConstructors();
        for (Constructor constructor: constructors) {
            final Class<?>[] ct = constructor.getParameterTypes();
            if (ct.length != paramsType.length) {
                continue;
            }
            boolean r = false;
            for (int i = 0; i < paramsType.length; i++) {
                r = ct[i] == paramsType[i];
            }
            if (r) {
                return constructor;
            }
        }
        return null;
    }

    private Object createInstance(AGConnectInstance agcInstance, Service service) {
        final Object instance = service.getInstance();
        if (instance != null) {
            return instance;
        }
        final Class<?> clazz = service.getType();
        if (clazz == null) {
            return null;
        }
        try {
            Constructor constructor = findConstructor(clazz, Context.class, AGConnectInstance.class);
            if (constructor != null) {
                return constructor.newInstance(agcInstance.getContext(), agcInstance);
            }
            constructor = findConstructor(clazz, Context.class);
            if (constructor != null) {
                return constructor.newInstance(agcInstance.getContext());
            }
            return clazz.newInstance();
        } catch (InstantiationException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
        }
        return null;
    }

    public <T> T getService(AGConnectInstance agcInstance, Class<?> typeClazz) {
        T result = null;
        final Service service = services.get(typeClazz);
        if (service == null) {
            return result;
        }
        if (service.isSingleton()) {
            result = (T) instances.get(typeClazz);
            if (result != null) {
                return result;
            }
        }
        result = (T) createInstance(agcInstance, service);
        if (result != null && service.isSingleton()) {
            instances.put(typeClazz, result);
        }
        return result;
    }

    public void registerServices(List<Service> services) {
        if (services == null) {
            return;
        }
        for (Service service : services) {
            this.services.put(service.getInterface(), service);
        }
    }
}
