package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository

/** One door as the server has it now (reloaded when the device screen opens). */
class DeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val _key = MutableLiveData<Pair<Long?, String?>>()

    /** Emits only when the server answered with a door. */
    val device: LiveData<DoorAccessDTO> = _key.switchMap { (id, hardwareId) ->
        MoredianDataRepository.getDoorAccessById(application, id, hardwareId).asLiveData().switchMap { result ->
            val data = MutableLiveData<DoorAccessDTO>()
            result.getOrNull()?.response?.let { data.value = it }
            data
        }
    }

    fun getDoorAccessById(id: Long?, hardwareId: String?) {
        _key.value = Pair(id, hardwareId)
    }
}
