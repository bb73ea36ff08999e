/*
 * Turns a reload flag into a LiveData of Bluetooth readiness codes. When the flag is true, it asks
 * AclinkController to check status and posts one code from the callback. When it is false, the
 * returned LiveData never gets a value.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController

class BluetoothStatusFunction<I, O>(private val application: Application) : androidx.arch.core.util.Function<I, LiveData<O>> {

    override fun apply(o: I): LiveData<O> {
        // The input must be a Boolean and O must be Int, because both casts are unchecked.
        val result = o as Boolean
        val data = MutableLiveData<Int>()
        if (result) {
            AclinkController.instance().checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                // Negative values tell which prerequisite is missing, 1 means all are met
                override fun isBleDone(openPermissionDone: Boolean, openBluetoothDone: Boolean, openGpsDone: Boolean) {
                    // The checks run in a fixed order and the first missing prerequisite wins, so
                    // missing both permission and Bluetooth yields -1.
                    if (!openPermissionDone) {
                        data.value = -1
                        return
                    }
                    if (!openBluetoothDone) {
                        data.value = -2
                        return
                    }
                    if (!openGpsDone) {
                        data.value = -3
                        return
                    }
                    data.value = 1
                }
            })
        }
        return data as LiveData<O>
    }
}
