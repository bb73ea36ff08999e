package com.taltevo.ble.bluetooth;

import android.bluetooth.BluetoothGatt;

import com.taltevo.ble.data.BleDevice;

/** The GATT connection to one {@link BleDevice}. */
public class BleBluetooth {

    private final BleDevice bleDevice;
    private BluetoothGatt bluetoothGatt;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public synchronized void setBluetoothGatt(BluetoothGatt gatt) {
        this.bluetoothGatt = gatt;
    }

    /** Closes the connection (if one is open). */
    public synchronized void disconnect() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }
}
