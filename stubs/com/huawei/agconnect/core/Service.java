// Stand-in for Huawei AGConnect's service description (interface, implementation, instance, singleton or not).
package com.huawei.agconnect.core;

public class Service {
    private final Class<?> mInterface;
    private final Class<?> mType;
    private final Object mInstance;
    private final boolean mSingleton;

    public Service(Class<?> interfaceClass, Class<?> type, Object instance, boolean singleton) {
        this.mInterface = interfaceClass;
        this.mType = type;
        this.mInstance = instance;
        this.mSingleton = singleton;
    }

    public Class<?> getInterface() {
        return mInterface;
    }

    public Class<?> getType() {
        return mType;
    }

    public Object getInstance() {
        return mInstance;
    }

    public boolean isSingleton() {
        return mSingleton;
    }
}
