package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.ble.BleRadio;
import com.taltevo.ble.data.BleDevice;

import java.nio.charset.StandardCharsets;

/**
 * Talks to aclink door devices over Bluetooth LE: checks the radio, scans, connects and sends one
 * command per call (open, open v2, read the device information, set name, set Wi-Fi). Every
 * answer arrives on the main thread through {@link AclinkControlCallback#aclinkControl} with the
 * command id and the device's result code.
 */
public class AclinkController {

    /** Command ids as the device reports them back. */
    public static final byte CMD_OPEN = 2;
    public static final byte CMD_OPEN_V2 = 8;
    public static final byte CMD_SET_NAME = 8;
    public static final byte CMD_SET_WIFI_OLD = 0x0B;
    public static final byte CMD_SET_WIFI = 0x0C;
    public static final byte CMD_GET_MSG = 15;

    /** Result codes of the v2 protocol. */
    public static final int V2_OK = 0;
    public static final int V2_USER_KEY_INVALID = 1024;

    public interface AclinkControlCallback {
        void aclinkControl(BleDevice device, byte cmd, int result, String content);

        void onConnectSuccess(BleDevice device, int status);

        void onConnectFail();

        void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status);
    }

    public interface BluetoothStatusCallback {
        /** Bluetooth supported, Bluetooth on, location allowed. */
        void isBleDone(boolean isSupport, boolean isOpen, boolean isLocationReady);
    }

    public interface ScanCallback {
        void scanStart();

        void scanStop();

        void scanResult(BleDevice bleDevice);
    }

    private static AclinkController sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BleDevice mConnected;

    public static synchronized AclinkController instance() {
        if (sInstance == null) {
            sInstance = new AclinkController();
        }
        return sInstance;
    }

    public void checkBluetoothStatus(Context context, final BluetoothStatusCallback callback) {
        final boolean supported = BleRadio.isSupported();
        final boolean enabled = BleRadio.isEnabled();
        mHandler.post(() -> callback.isBleDone(supported, enabled, true));
    }

    /** Reports each device in range, then the end of the scan. */
    public void scan(final ScanCallback callback) {
        mHandler.post(() -> {
            callback.scanStart();
            for (BleRadio.Door door : BleRadio.scan()) {
                callback.scanResult(toBleDevice(door));
            }
            callback.scanStop();
        });
    }

    public void openDoor(BleDevice device, String key, AclinkControlCallback callback) {
        send(device, callback, door -> {
            boolean opened = BleRadio.open(door.mac, key);
            callback.aclinkControl(device, CMD_OPEN, opened ? 1 : 0, "");
        });
    }

    public void openDoorV2(BleDevice device, String key, AclinkControlCallback callback) {
        send(device, callback, door -> {
            boolean opened = BleRadio.open(door.mac, key);
            callback.aclinkControl(device, CMD_OPEN_V2, opened ? V2_OK : V2_USER_KEY_INVALID, "");
        });
    }

    /** Reads the device information; the answer is an AclinkMessage, Base64. */
    public void getMsg(BleDevice device, String encrypted, AclinkControlCallback callback) {
        send(device, callback, door -> {
            AclinkProtos.DeviceInfo info = AclinkProtos.DeviceInfo.newBuilder()
                    .setAlid(ByteString.copyFrom(alid(door.mac)))
                    .setCurrentTime((int) (System.currentTimeMillis() / 1000))
                    .setWifiGatewayEnable(!door.wifiSsid.isEmpty())
                    .setWifiGatewaySsid(ByteString.copyFrom(door.wifiSsid, StandardCharsets.UTF_8))
                    .setWifiGatewayPassword(ByteString.copyFrom(door.wifiPassword, StandardCharsets.UTF_8))
                    .build();
            byte[] bytes = AclinkProtos.AclinkMessage.newBuilder().setDeviceInfo(info).build().toByteArray();
            callback.aclinkControl(device, CMD_GET_MSG, 1, Base64.encodeToString(bytes, Base64.NO_WRAP));
        });
    }

    /** Sets the device name; data is the name. */
    public void setName(BleDevice device, String data, AclinkControlCallback callback) {
        send(device, callback, door -> {
            door.name = data;
            callback.aclinkControl(device, CMD_SET_NAME, 1, "");
        });
    }

    /** Sets the device's Wi-Fi; data is "ssid\npassword" or the ssid alone. */
    public void setWifi(BleDevice device, String data, AclinkControlCallback callback) {
        send(device, callback, door -> {
            String[] parts = data == null ? new String[]{""} : data.split("\n", 2);
            door.wifiSsid = parts[0];
            door.wifiPassword = parts.length > 1 ? parts[1] : "";
            if (door.isNew) {
                callback.aclinkControl(device, CMD_SET_WIFI, 1, "");
            } else {
                callback.aclinkControl(device, CMD_SET_WIFI_OLD, 0, "");
            }
        });
    }

    /** Drops the connection and any answer not yet delivered. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mConnected = null;
    }

    private interface Command {
        void run(BleRadio.Door door);
    }

    private void send(final BleDevice device, final AclinkControlCallback callback, final Command command) {
        mHandler.post(() -> {
            BleRadio.Door door = device == null ? null : BleRadio.connect(device.getMac());
            if (door == null) {
                callback.onConnectFail();
                return;
            }
            mConnected = device;
            callback.onConnectSuccess(device, 0);
            command.run(door);
        });
    }

    static BleDevice toBleDevice(BleRadio.Door door) {
        return new BleDevice(door.name, door.mac, door.rssi, new byte[0], door.version, door.isNew);
    }

    /** The device id bytes: the address's hex pairs. */
    private static byte[] alid(String mac) {
        String hex = mac.replace(":", "");
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
