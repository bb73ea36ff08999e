package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.main.bluetooth.ListAesUserKeyByUserCallback
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.ble.data.BleDevice

/**
 * The Bluetooth tab's list: the user's Bluetooth keys (cached for offline use) joined with the
 * door devices a scan finds. [result] fails with -10 when the user has no Bluetooth key and with
 * -11 when none of the key's doors is in range.
 */
class BluetoothViewModel(application: Application) : AndroidViewModel(application) {

    private val trigger = MutableLiveData<Boolean>()

    private val _keys: LiveData<Result<ListAesUserKeyRestResponse>> = trigger.switchMap {
        val data = MutableLiveData<Result<ListAesUserKeyRestResponse>>()
        val context = getApplication<Application>()
        val request = ListAesUserKeyRequest(context)
        request.restCallback = ListAesUserKeyByUserCallback(data, context, CacheAccessControl.loadBluetoothResponse(context))
        RestRequestManager.addRequest(request.call(), this)
        data
    }

    private val _result = MutableLiveData<Result<ListAesUserKeyRestResponse>>()
    val result: LiveData<Result<ListAesUserKeyRestResponse>> get() = _result

    val lockDevice: LiveData<MutableList<LockDevice>> = _keys.switchMap { keysResult ->
        val data = MutableLiveData<MutableList<LockDevice>>()
        if (keysResult.isFailure) {
            _result.value = keysResult
            return@switchMap data
        }
        val keys = keysResult.getOrNull()?.response?.aesUserKeys.orEmpty()
        if (keys.isEmpty()) {
            _result.value = Result.failure(HttpException(-10))
            return@switchMap data
        }
        val found = ArrayList<LockDevice>()
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanStart() {}

            override fun scanResult(bleDevice: BleDevice?) {
                if (bleDevice == null || !AclinkUtil.isAclink(bleDevice)) return
                keys.filter { it.hardwareId.equals(bleDevice.mac, true) }.forEach { key ->
                    found.add(LockDevice(bleDevice, key.doorId, key.authId, key.id, key.doorName,
                        key.secret, key.driverType, key.deviceType?.toInt()))
                }
            }

            override fun scanStop() {
                if (found.isEmpty()) {
                    _result.value = Result.failure(HttpException(-11))
                } else {
                    _result.value = keysResult
                }
                data.value = found
            }
        })
        data
    }

    fun refresh(force: Boolean) {
        trigger.value = force
    }
}
