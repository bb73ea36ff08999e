// Stand-in for the phone's Bluetooth LE radio and the aclink door devices in range (no radio on the JVM).
package com.taltevo.ble;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The radio: whether the phone has Bluetooth and whether it is on, and the door devices in range.
 * A door device answers the commands the aclink controller sends: it opens for the key it was
 * given, keeps the name and Wi-Fi it is set to, and reports its own information.
 */
public final class BleRadio {

    /** One aclink door device in range. */
    public static final class Door {
        public final String mac;
        public String name;
        public final String secret;
        public final String version;
        public final boolean isNew;
        public int rssi = -60;
        public String wifiSsid = "";
        public String wifiPassword = "";
        /** How often it opened, for checks. */
        public int openCount;

        Door(String mac, String name, String secret, String version, boolean isNew) {
            this.mac = mac;
            this.name = name;
            this.secret = secret;
            this.version = version;
            this.isNew = isNew;
        }
    }

    private static boolean sSupported = true;
    private static boolean sEnabled = true;
    private static final Map<String, Door> sDoors = new LinkedHashMap<>();

    private BleRadio() {
    }

    public static synchronized boolean isSupported() {
        return sSupported;
    }

    public static synchronized boolean isEnabled() {
        return sSupported && sEnabled;
    }

    public static synchronized void setSupported(boolean supported) {
        sSupported = supported;
    }

    public static synchronized void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    /** Puts a door device in range (or replaces the one with that address). */
    public static synchronized Door place(String mac, String name, String secret, String version, boolean isNew) {
        Door door = new Door(mac, name, secret, version, isNew);
        sDoors.put(mac, door);
        return door;
    }

    public static synchronized void remove(String mac) {
        sDoors.remove(mac);
    }

    /** Takes every device out of range and turns the radio back on. */
    public static synchronized void reset() {
        sDoors.clear();
        sSupported = true;
        sEnabled = true;
    }

    /** The devices a scan finds now (none while the radio is off). */
    public static synchronized List<Door> scan() {
        return isEnabled() ? new ArrayList<>(sDoors.values()) : new ArrayList<Door>();
    }

    /** The device in range with that address, or null (also when the radio is off). */
    public static synchronized Door connect(String mac) {
        return isEnabled() && mac != null ? sDoors.get(mac) : null;
    }

    /** Opens the door if the key is the device's own; returns whether it opened. */
    public static synchronized boolean open(String mac, String key) {
        Door door = connect(mac);
        if (door == null || key == null || !key.equals(door.secret)) {
            return false;
        }
        door.openCount++;
        return true;
    }
}
