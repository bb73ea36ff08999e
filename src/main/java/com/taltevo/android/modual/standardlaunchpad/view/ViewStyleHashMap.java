package com.taltevo.android.modual.standardlaunchpad.view;

import java.util.HashMap;

public class ViewStyleHashMap<V> extends HashMap<String,V>{

    /**
     * Falls back to the first key that the requested string starts with.
     */
    @Override
    public V get(Object key) {
        V value = super.get(key);
        if(value == null && key instanceof String) {
            for(String keyString : this.keySet()) {
                if(((String)key).startsWith(keyString)) {
                    value = super.get(keyString);
                    break;
                }
            }
        }

        return value;
    }
}
