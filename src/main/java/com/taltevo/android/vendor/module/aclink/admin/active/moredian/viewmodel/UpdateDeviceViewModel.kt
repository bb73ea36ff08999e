/*
 * Sends single-field edits of a door access device and reports whether the server accepted them.
 * Each setter builds a command holding the id and one field and posts it to _cmd. _resource
 * switch-maps that command to a repository update, and result maps the update's outcome to true
 * only when the response errorCode is 200.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.rest.RestResponseBase
import kotlin.Result

class UpdateDeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<UpdateDoorAccessCommand>()
    private val _resource: LiveData<Result<RestResponseBase?>>
    private val _result: LiveData<Boolean>

    /**
     * These getters read only the latest posted command, and each setter rebuilds that command
     * with its own field besides id.
     */
    val name: String
        get() = _cmd.value?.name ?: ""

    val description: String
        get() = _cmd.value?.description ?: ""

    val address: String
        get() = _cmd.value?.address ?: ""

    val result: LiveData<Boolean>
        get() = _result

    init {
        _resource = _cmd.switchMap {
            MoredianDataRepository.updateDoorAccess(application, it).asLiveData()
        }
        _result = _resource.switchMap {
            val data = MutableLiveData(false)
            if (it.isSuccess) {
                // A success with a null body is treated as errorCode 0, which gives false; a
                // failure keeps the initial false.
                data.value = (it.getOrNull()?.errorCode ?: 0) == 200
            }
            data
        }
    }

    /**
     * Each call starts a new update, and switchMap drops the outcome of any update still pending.
     */
    fun setName(id: Long, name: String) {
        val cmd = UpdateDoorAccessCommand()
        cmd.id = id
        cmd.name = name
        _cmd.value = cmd
    }


    fun setDescription(id: Long, description: String) {
        val cmd = UpdateDoorAccessCommand()
        cmd.id = id
        cmd.description = description
        _cmd.value = cmd
    }

    fun setAddress(id: Long, address: String) {
        val cmd = UpdateDoorAccessCommand()
        cmd.id = id
        cmd.address = address
        _cmd.value = cmd
    }
}
