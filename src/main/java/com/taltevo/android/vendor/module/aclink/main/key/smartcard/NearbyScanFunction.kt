/*
 * Starts a BLE scan and collects the devices that AclinkUtil.isAclink accepts. When the scan
 * stops, it matches them by MAC against each key's hardwareId, relabels the matching keys' group
 * and attaches the device. The same list is then posted once.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.ble.data.BleDevice
import org.apache.commons.collections4.CollectionUtils

class NearbyScanFunction<I, O>(private val application: Application) : androidx.arch.core.util.Function<I, LiveData<O>> {

    override fun apply(o: I): LiveData<O> {
        // The input list is changed in place and the same instance is emitted.
        val list: ArrayList<AclinkModel> = o as ArrayList<AclinkModel>
        val data = MutableLiveData<ArrayList<AclinkModel>>()
        // Holds only the devices from this scan's callbacks.
        val devices = ArrayList<BleDevice>()
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanStart() {
            }

            override fun scanStop() {
                // If either the list or the devices are empty, no matching and no toast happen,
                // and the list is posted unchanged.
                if (CollectionUtils.isNotEmpty(list) && CollectionUtils.isNotEmpty(devices)) {
                    var hasNerby = false
                    for (aclinkModel in list) {
                        for (device in devices) {
                            if (device.mac == aclinkModel.dto.hardwareId) {
                                hasNerby = true
                                // Keys tagged as top keys get one nearby label and all other keys
                                // get another.
                                if (aclinkModel.dto.groupName == StringFog.decrypt("Lhof")) {
                                    aclinkModel.dto.groupName=StringFog.decrypt("LhofEwcLOwc=")
                                } else {
                                    aclinkModel.dto.groupName =StringFog.decrypt("NBAOPg==")
                                }
                                aclinkModel.bleDevice = device
                            }
                        }
                    }
                    if (!hasNerby) {
                        // The toast appears only when the scan found devices but none of them
                        // matched a key.
                        ToastManager.show(application, R.string.aclink_search_nearby_empty_hint)
                    }
                }
                // The value is posted only from scanStop, so nothing is emitted until the scan
                // ends.
                data.value = list
            }

            override fun scanResult(bleDevice: BleDevice?) {
                if (bleDevice != null && AclinkUtil.isAclink(bleDevice)) {
                    devices.add(bleDevice)
                }
            }
        })
        return data as LiveData<O>
    }
}
