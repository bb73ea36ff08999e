package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository

class TempAuthRecordViewModel(application: Application) : AndroidViewModel(application) {

    private val _command = MediatorLiveData<ListDoorAuthCommand>()

    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()
    private val _result: LiveData<Result<ListAuthHistoryRestResponse>>

    private val _logs: LiveData<Result<MutableList<DoorAuthDTO>>>
    val logs: LiveData<Result<MutableList<DoorAuthDTO>>>
        get() = _logs

    val pageAnchor: Long?
        get() = _pageAnchor.value

    val isLoadMore: Boolean
        get() = _nextPageAnchor.value != null

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    fun setCommand(command: ListDoorAuthCommand) {
        command.userId = UserInfoCache.getUid()
        _pageAnchor.value = command.pageAnchor
        _command.value = command
    }

    init {
        _result = _command.switchMap {
            val result = DataRepository.listAuthHistory(application, it)
            return@switchMap result.asLiveData()
        }

        _logs = _result.switchMap { result ->
            val data: MutableLiveData<Result<MutableList<DoorAuthDTO>>> = MutableLiveData()
            data.value = Result.success(mutableListOf())
            when {
                result.isSuccess -> {
                    _nextPageAnchor.value = result.getOrNull()?.response?.nextPageAnchor
                    data.value = Result.success(result.getOrNull()?.response?.dtos.orEmpty().toMutableList())
                }
                else -> {
                    data.value = Result.failure(result.exceptionOrNull() ?: HttpException(-1))
                }
            }
            return@switchMap data
        }
    }
}
