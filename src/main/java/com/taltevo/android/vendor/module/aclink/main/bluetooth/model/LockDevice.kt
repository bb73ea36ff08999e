package com.taltevo.android.vendor.module.aclink.main.bluetooth.model

import com.taltevo.ble.data.BleDevice

/**
 * A door in Bluetooth range that the user holds a key for: the scanned device joined with the
 * key the server issued for it.
 */
data class LockDevice(
    val bleDevice: BleDevice,
    val doorId: Long?,
    val authId: Long?,
    val keyId: Long?,
    val doorName: String?,
    val deviceKey: String?,
    val driverType: String?,
    val deviceType: Int?
) {
    val deviceAddress: String?
        get() = bleDevice.mac
}
