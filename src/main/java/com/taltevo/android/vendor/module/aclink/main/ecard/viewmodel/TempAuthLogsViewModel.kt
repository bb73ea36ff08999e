package com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel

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
 * The temporary authorisations the user gave, page by page, for the e-card screens; the status
 * of the command filters them.
 */
class TempAuthLogsViewModel(application: Application) : AndroidViewModel(application) {

    private val _command = MutableLiveData<ListDoorAuthCommand>()
    private var _pageAnchor: Long? = null
    private var _nextPageAnchor: Long? = null

    var command: ListDoorAuthCommand?
        get() = _command.value
        set(value) {
            value ?: return
            value.userId = UserInfoCache.getUid()
            _pageAnchor = value.pageAnchor
            _command.value = value
        }

    val pageAnchor: Long? get() = _pageAnchor
    val nextPageAnchor: Long? get() = _nextPageAnchor

    private val _result = _command.switchMap { DataRepository.listAuthHistory(application, it).asLiveData() }

    private val _logs = _result.switchMap { result ->
        MutableLiveData<MutableList<DoorAuthDTO>?>().apply {
            if (result.isSuccess) {
                _nextPageAnchor = result.getOrNull()?.response?.nextPageAnchor
                value = result.getOrNull()?.response?.dtos.orEmpty().toMutableList()
            }
        }
    }

    private val _fail = _result.switchMap { result ->
        MutableLiveData<Int?>().apply {
            if (result.isFailure) {
                value = (result.exceptionOrNull() as? HttpException)?.statusCode ?: -1
            }
        }
    }

    fun getLogs(): LiveData<MutableList<DoorAuthDTO>?> = _logs

    fun getFail(): LiveData<Int?> = _fail
}
