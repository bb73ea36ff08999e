/*
 * Maps a page anchor (a Long or null) to LiveData built from the Flow that
 * KeyDataRepository.listAesUserKeyByUser returns. O is cast unchecked to that Flow's element type.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository

class KeysByUserFunction<I, O>(private val application: Application) : androidx.arch.core.util.Function<I, LiveData<O>> {

    override fun apply(o: I): LiveData<O> {
        return KeyDataRepository.listAesUserKeyByUser(application, o as Long?).asLiveData() as LiveData<O>
    }
}
