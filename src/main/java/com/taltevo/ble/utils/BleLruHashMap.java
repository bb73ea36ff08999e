/*
 * Access-ordered LRU map capped at a fixed size; after each insert beyond the cap it evicts the
 * least recently used entry, disconnecting it first if its value is a BleBluetooth.
 */
package com.taltevo.ble.utils;

import com.taltevo.android.app.StringFog;
import com.taltevo.ble.bluetooth.BleBluetooth;

import java.util.LinkedHashMap;
import java.util.Map;

public class BleLruHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int MAX_SIZE;

    public BleLruHashMap(int size) {
        // Access order is on, and capacity is ceil(size/0.75)+1: size 7 asks for 11, so seven
        // entries stay under the 0.75 load threshold.
        super((int) Math.ceil(size / 0.75) + 1, 0.75f, true);
        this.MAX_SIZE = size;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> entry) {
        if (this.size() > MAX_SIZE) {
            if (entry.getValue() instanceof BleBluetooth) {
                ((BleBluetooth) entry.getValue()).disconnect();
            }
        }
        return this.size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<K, V> kvEntry : entrySet()) {
            buf.append(String.format(StringFog.decrypt("fwZVaRpO"), kvEntry.getKey(), kvEntry.getValue()));
        }
        return buf.toString();
    }
}
