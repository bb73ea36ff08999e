/*
 * Drives Bluetooth door opening for a user key. A trigger LiveData runs the controller's Bluetooth
 * readiness check and turns its three flags into one status code. Setting a UserKeyDTO loads the
 * lock devices from DataRepository and exposes them both as a plain list and wrapped in an Event.
 * openDoor picks the protocol by driverType, stores the device and passes this view model as the
 * callback. aclinkControl and the connection callbacks then turn each outcome into an
 * OpenDoorResult code on btOpenResult, and a success also syncs a log for the stored device.
 */
package com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.ecard.repository.DataRepository
import com.taltevo.android.vendor.module.aclink.util.event.Event
import com.taltevo.ble.data.BleDevice
import timber.log.Timber

class BluetoothOpenViewModel(application: Application) : AndroidViewModel(application), AclinkController.AclinkControlCallback {

    private val _checkBluetoothStatusTrigger = MutableLiveData<Event<Boolean>>()
    /**
     * Each trigger event builds a fresh LiveData. If the event's payload is false, no check is
     * started and that LiveData never emits.
     */
    private val _checkBluetoothStatus: LiveData<Event<Int>> = _checkBluetoothStatusTrigger.switchMap {
        MutableLiveData<Event<Int>>().apply {
            if (it.consume()!!) {
                AclinkController.instance().checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                    // -1, -2, -3 name the first check that failed, 1 means all passed
                    override fun isBleDone(isFirstReady: Boolean, isSecondReady: Boolean, isThirdReady: Boolean) {
                        // The first failing check wins, so first ready, second not ready and third
                        // not ready gives -2, not -3.
                        when {
                            !isFirstReady -> value = Event(-1)
                            !isSecondReady -> value = Event(-2)
                            !isThirdReady -> value = Event(-3)
                            else -> value = Event(1)
                        }
                    }
                })
            }
        }
    }
    val checkBluetoothStatus: LiveData<Event<Int>>
        get() = _checkBluetoothStatus

    /**
     * The default false produces no status emission, as the switchMap above shows, so a caller
     * must pass true to actually run the check.
     */
    fun checkBluetoothStatus(forceCheckBluetoothStatus: Boolean = false) {
        _checkBluetoothStatusTrigger.value = Event(forceCheckBluetoothStatus)
    }

    private val _userKeyDTO = MutableLiveData<Event<UserKeyDTO>>()
    fun setUserKeyDTO(userKeyDTO: UserKeyDTO) {
        _userKeyDTO.value = Event(userKeyDTO)
    }

    /**
     * Each new key switches to a new repository flow, and switchMap drops the subscription to the
     * previous key's device list.
     */
    private val _lockDevices = _userKeyDTO.switchMap {
        DataRepository.getLockDevices(it.consume()!!).asLiveData()
    }

    /**
     * Wraps each device list in a one-shot Event, while lockDevice exposes the same list unwrapped
     * for observers that need it every time.
     */
    private val _devices = _lockDevices.switchMap {
        MutableLiveData(Event(it))
    }
    val devices: LiveData<Event<List<LockDevice>>>
        get() = _devices

    val lockDevice: LiveData<List<LockDevice>>
        get() = _lockDevices

    private val _btOpenDoorResult = MutableLiveData<Event<Byte>>()
    val btOpenResult: LiveData<Event<Byte>>
        get() = _btOpenDoorResult


    /**
     * Set by openDoor before the controller is called. The success branches of aclinkControl read
     * it to sync the log, so they rely on openDoor having run first.
     */
    private lateinit var device: LockDevice

    fun openDoor(lockDevice: LockDevice) {
        // device types 6 and 8 are reported as inactivated
        if (lockDevice.deviceType == 6 || lockDevice.deviceType == 8) {
            _btOpenDoorResult.value = Event(OpenDoorResult.INACTIVATED.code)
            return
        }
        Timber.i(lockDevice.deviceAddress)
        // A null driverType is treated like the ZUOLIN code. A driverType that matches neither
        // code sends nothing and emits no result.
        when {
            lockDevice.driverType == null || lockDevice.driverType.equals(DoorAccessDriverType.ZUOLIN.code, true) -> {
                device = lockDevice
                // Passing this as the callback routes the outcome back through aclinkControl and
                // the connection methods below.
                AclinkController.instance().openDoor(lockDevice.bleDevice, lockDevice.deviceKey, this)
            }
            lockDevice.driverType.equals(DoorAccessDriverType.ZUOLIN_V2.code, true) -> {
                device = lockDevice
                AclinkController.instance().openDoorV2(lockDevice.bleDevice, lockDevice.deviceKey, this)
            }
        }
    }


    /**
     * ************************************ AclinkControlCallback ************************************
     */
    override fun aclinkControl(bleDevice: BleDevice?, cmdType: Byte, errorCode: Int, content: String?) {
        // Success means a different errorCode per command family. For example, cmdType 2 with
        // errorCode 0 gives NOT_SUPPORT, and cmdType 8 with errorCode 1024 gives
        // ERROR_USER_KEY_INVALID. Any cmdType other than 2, 3, 8 or 9 gives NOT_SUPPORT.
        when {
            // commands 2 and 3 report success with 1, commands 8 and 9 with 0
            cmdType == 2.toByte()
                    || cmdType == 3.toByte() -> {
                when {
                    errorCode != 1 -> _btOpenDoorResult.value = Event(OpenDoorResult.NOT_SUPPORT.code)
                    else -> {
                        // The opened device's log is synced before SUCCESS is emitted, using the
                        // application context held by AndroidViewModel.
                        val syncLog = SyncLogHelper(this.getApplication())
                        syncLog.syncLog(device)
                        _btOpenDoorResult.value = Event(OpenDoorResult.SUCCESS.code)
                    }
                }
            }
            cmdType == 8.toByte()
                    || cmdType == 9.toByte() -> {
                // Only 0 counts as success here. The listed codes map to specific key or time
                // errors, and every other code falls back to NOT_SUPPORT.
                when (errorCode) {
                    0 -> {
                        val syncLog = SyncLogHelper(this.getApplication())
                        syncLog.syncLog(device)
                        _btOpenDoorResult.value = Event(OpenDoorResult.SUCCESS2.code)
                    }
                    261 -> {
                        _btOpenDoorResult.value = Event(OpenDoorResult.ERROR_CMD_INVALID_EXPIRED_TIME.code)
                    }
                    1024 -> {
                        _btOpenDoorResult.value = Event(OpenDoorResult.ERROR_USER_KEY_INVALID.code)
                    }
                    1025 -> {
                        _btOpenDoorResult.value = Event(OpenDoorResult.ERROR_USER_KEY_INVALID_TYPE.code)
                    }
                    1026 -> {
                        _btOpenDoorResult.value = Event(OpenDoorResult.ERROR_USER_KEY_INVALID_KID.code)
                    }
                    1027 -> {
                        _btOpenDoorResult.value = Event(OpenDoorResult.ERROR_USER_KEY_INVALID_CHECKSUM.code)
                    }
                    else -> {
                        _btOpenDoorResult.value = Event(OpenDoorResult.NOT_SUPPORT.code)
                    }
                }
            }
            else -> _btOpenDoorResult.value = Event(OpenDoorResult.NOT_SUPPORT.code)
        }
    }

    /**
     * A successful connection emits nothing; the result waits for aclinkControl.
     */
    override fun onConnectSuccess(bleDevice: BleDevice?, status: Int) {}

    override fun onConnectFail() {
        _btOpenDoorResult.value = Event(OpenDoorResult.BLUETOOTH_CONNECT_FAIL.code)
    }

    /**
     * Every disconnect, active or not, emits BLUETOOTH_DISCONNECTED, even when a success result
     * was already emitted for this open.
     */
    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, status: Int) {
        _btOpenDoorResult.value = Event(OpenDoorResult.BLUETOOTH_DISCONNECTED.code)
    }

    /**
     * Calls destroy on the controller returned by instance() when this view model is cleared.
     */
    override fun onCleared() {
        AclinkController.instance().destroy()
    }
}
