package com.taltevo.android.vendor.module.aclink.main.key.model

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.ble.data.BleDevice

/** A smart-card key row: the key, and the door device found in range for it (if any). */
class AclinkModel {
    lateinit var dto: DoorAuthLiteDTO
    var bleDevice: BleDevice? = null
}
