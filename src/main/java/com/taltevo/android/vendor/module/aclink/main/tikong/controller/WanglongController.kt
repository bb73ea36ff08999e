package com.taltevo.android.vendor.module.aclink.main.tikong.controller

import android.content.Context
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import timber.log.Timber

/**
 * Calls the lift ("hu ti") through the Wanglong lift controller when the phone comes near it:
 * while automatic calling is on and the door-access home is in front, a scan looks for the
 * controller. The controller's radio is the Bluetooth stand-in's.
 */
class WanglongController private constructor() {

    private var autoHuti = true
    private var running = false

    /** Starts looking for the lift controller, if automatic calling is on. */
    fun autoHuti(context: Context) {
        if (!autoHuti || running) return
        running = true
        Timber.i("lift call: looking for the controller")
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanStart() {}
            override fun scanResult(bleDevice: com.taltevo.ble.data.BleDevice?) {}
            override fun scanStop() {
                running = false
            }
        })
    }

    fun setAutoHuti(on: Boolean) {
        autoHuti = on
    }

    fun isAutoHuti(): Boolean = autoHuti

    fun destroy() {
        running = false
        autoHuti = true
    }

    companion object {
        private val INSTANCE = WanglongController()

        @JvmStatic
        fun instance(): WanglongController = INSTANCE
    }
}
