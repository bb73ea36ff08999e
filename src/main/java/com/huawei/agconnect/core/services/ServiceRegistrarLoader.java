package com.huawei.agconnect.core.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.huawei.agconnect.core.Service;
import com.huawei.agconnect.core.ServiceDiscovery;
import com.huawei.agconnect.core.ServiceRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRegistrarLoader {
    private final Context context;

    ServiceRegistrarLoader(Context context) {
        this.context = context;
    }

    private <T extends ServiceRegistrar> T createRegistrar(String registrarClassName) {
        try {
            Class<?> registrarClazz = Class.forName(registrarClassName);
            if (!ServiceRegistrar.class.isAssignableFrom(registrarClazz)) {
                Log.e(StringFog.decrypt(""), registrarClazz + StringFog.decrypt(""));
                return null;
            }
            return (T) Class.forName(registrarClassName).newInstance();
        } catch (ClassNotFoundException exp) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + exp.getMessage());
            return null;
        } catch (InstantiationException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
        }
        return null;
    }

    private List<String> getRegistrarNames() {
        List<String> registrarNameList = new ArrayList<>();
        Bundle metadata = getMetaData();
        if (metadata == null) {
            return registrarNameList;
        }
        Map<String, Integer> registrarMap = new HashMap<>(10);
        for (String metaKey : metadata.keySet()) {
            String registrarName = metadata.getString(metaKey);
            if (StringFog.decrypt("").equals(registrarName)) {
                String[] metaKeySplit = metaKey.split(StringFog.decrypt(""));
                if (metaKeySplit.length == 2) {
                    try {
                        registrarMap.put(metaKeySplit[0], Integer.valueOf(metaKeySplit[1]));
                    } catch (NumberFormatException e) {
                        Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
                    }
                } else if (metaKeySplit.length == 1) {
                    // no priority given in the key: use the default priority
                    registrarMap.put(metaKeySplit[0], 1000);
                } else {
                    Log.e(StringFog.decrypt(""), StringFog.decrypt("") + metaKey);
                }
            }
        }
        List<Map.Entry<String, Integer>> registarEntityList = new ArrayList<>(registrarMap.entrySet());
        Collections.sort(registarEntityList, new PriorityComparator());
        for (Map.Entry<String, Integer> item : registarEntityList) {
            registrarNameList.add(item.getKey());
        }
        return registrarNameList;
    }

    private Bundle getMetaData() {
        Bundle metadata = null;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return metadata;
        }
        try {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, ServiceDiscovery.class), PackageManager.GET_META_DATA);
            if (serviceInfo != null) {
                return serviceInfo.metaData;
            }
            Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
        }
        return metadata;
    }

    public List<Service> loadServices() {
        Log.i(StringFog.decrypt(""), StringFog.decrypt(""));
        List<String> registrarNameList = getRegistrarNames();

        ServiceRegistrar registrar;
        List<Service> result = new ArrayList<>();
        for (String registrarName : registrarNameList) {
            registrar = createRegistrar(registrarName);
            if (registrar != null) {
                registrar.initialize(context);
                List<Service> tmpServiceList = registrar.getServices(this.context);
                if (tmpServiceList != null) {
                    result.addAll(tmpServiceList);
                }
            }
        }
        Log.i(StringFog.decrypt(""), StringFog.decrypt("") + Integer.valueOf(result.size()));
        return result;
    }

    private static class PriorityComparator implements Comparator<Map.Entry<String, Integer>>, Serializable {
        public PriorityComparator() {
        }

        public int compareValues(Map.Entry<String, Integer> first, Map.Entry<String, Integer> second) {
            return first.getValue() - second.getValue();
        }

        @Override
        public int compare(Map.Entry<String, Integer> first, Map.Entry<String, Integer> second) {
            return compareValues(first, second);
        }
    }
}
