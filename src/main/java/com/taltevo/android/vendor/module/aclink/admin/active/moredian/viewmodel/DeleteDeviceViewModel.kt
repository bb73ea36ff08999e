package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository

/** Deletes a door; [result] is true once the server confirmed it. */
class DeleteDeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val _id = MutableLiveData<Long?>()

    val result: LiveData<Boolean> = _id.switchMap { id ->
        MoredianDataRepository.deleteDoorAccess(application, id).asLiveData().switchMap {
            MutableLiveData(it.isSuccess)
        }
    }

    fun delete(id: Long?) {
        _id.value = id
    }
}
