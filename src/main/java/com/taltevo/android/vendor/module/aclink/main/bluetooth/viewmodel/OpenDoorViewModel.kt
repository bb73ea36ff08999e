package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.ble.data.BleDevice

/**
 * The Bluetooth tab's checks and opening: [checkBluetoothStatus] gets -1 (no Bluetooth), -2
 * (Bluetooth off), -3 (no location permission) or 1 (ready); [openDoorStatus] gets the code of an
 * [OpenDoorResult].
 */
class OpenDoorViewModel(application: Application) : AndroidViewModel(application), AclinkController.AclinkControlCallback {

    private val _checkBluetoothStatus = MutableLiveData<Int>()
    val checkBluetoothStatus: LiveData<Int> get() = _checkBluetoothStatus

    private val _openDoorStatus = MutableLiveData<Byte>()
    val openDoorStatus: LiveData<Byte> get() = _openDoorStatus

    fun refresh(force: Boolean) {
        if (!force) return
        AclinkController.instance().checkBluetoothStatus(getApplication(), object : AclinkController.BluetoothStatusCallback {
            override fun isBleDone(isSupport: Boolean, isOpen: Boolean, isLocationReady: Boolean) {
                _checkBluetoothStatus.value = when {
                    !isSupport -> -1
                    !isOpen -> -2
                    !isLocationReady -> -3
                    else -> 1
                }
            }
        })
    }

    fun openDoor(lockDevice: LockDevice) {
        if (lockDevice.deviceType == 6 || lockDevice.deviceType == 8) {
            _openDoorStatus.value = OpenDoorResult.INACTIVATED.code
            return
        }
        if (lockDevice.driverType.equals(DoorAccessDriverType.ZUOLIN_V2.code, true)) {
            AclinkController.instance().openDoorV2(lockDevice.bleDevice, lockDevice.deviceKey, this)
        } else {
            AclinkController.instance().openDoor(lockDevice.bleDevice, lockDevice.deviceKey, this)
        }
    }

    override fun aclinkControl(device: BleDevice?, cmd: Byte, result: Int, content: String?) {
        _openDoorStatus.value = when (cmd) {
            AclinkController.CMD_OPEN -> if (result == 1) OpenDoorResult.SUCCESS.code else OpenDoorResult.NOT_SUPPORT.code
            AclinkController.CMD_OPEN_V2 -> when (result) {
                AclinkController.V2_OK -> OpenDoorResult.SUCCESS2.code
                AclinkController.V2_USER_KEY_INVALID -> OpenDoorResult.ERROR_USER_KEY_INVALID.code
                else -> OpenDoorResult.NOT_SUPPORT.code
            }
            else -> OpenDoorResult.NOT_SUPPORT.code
        }
    }

    override fun onConnectSuccess(device: BleDevice?, status: Int) {}

    override fun onConnectFail() {
        _openDoorStatus.value = OpenDoorResult.BLUETOOTH_CONNECT_FAIL.code
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, status: Int) {}

    override fun onCleared() {
        AclinkController.instance().destroy()
    }
}
