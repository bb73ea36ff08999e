package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository

/**
 * The user's door opening records, page by page. Setting a command (by the property or
 * setCommand) loads the page it names; a null anchor is the first page.
 */
class OpenDoorRecordViewModel(application: Application) : AndroidViewModel(application) {

    private val _command = MutableLiveData<ListDoorAuthCommand>()
    private val _pageAnchor = MutableLiveData<Long?>()
    private val _nextPageAnchor = MutableLiveData<Long?>()

    var command: ListDoorAuthCommand?
        get() = _command.value
        set(value) {
            value?.let { setCommand(it) }
        }

    @JvmName("loadCommand")
    fun setCommand(command: ListDoorAuthCommand) {
        command.userId = UserInfoCache.getUid()
        _pageAnchor.value = command.pageAnchor
        _command.value = command
    }

    val pageAnchor: Long?
        get() = _pageAnchor.value

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    val isLoadMore: Boolean
        get() = _nextPageAnchor.value != null

    val logs: LiveData<Result<MutableList<DoorAuthDTO>>> = _command.switchMap { command ->
        DataRepository.queryLogsByUserId(application, command).asLiveData().switchMap { result ->
            val data = MutableLiveData<Result<MutableList<DoorAuthDTO>>>()
            if (result.isSuccess) {
                _nextPageAnchor.value = result.getOrNull()?.response?.nextPageAnchor
                data.value = Result.success(result.getOrNull()?.response?.dtos.orEmpty().toMutableList())
            } else {
                data.value = Result.failure(result.exceptionOrNull() ?: HttpException(-1))
            }
            data
        }
    }
}
