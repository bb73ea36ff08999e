package com.taltevo.android.vendor.module.aclink.admin.alarm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO
import com.taltevo.aclink.rest.aclink.anjufang.ListAlarmCommand
import com.taltevo.aclink.rest.aclink.anjufang.ListAlarmRequest
import com.taltevo.android.vendor.module.aclink.admin.alarm.repository.listAlarmProducer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** The recognition alarms of the project: each query replaces the previous one. */
class AlarmViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<ListAlarmCommand>()

    /** The alarms found; null when none matched. */
    val response: LiveData<Result<List<AclinkRecognitionAlarmDTO>?>> = _cmd.switchMap { cmd ->
        callbackFlow { listAlarmProducer(this, ListAlarmRequest(application, cmd)) }
            .map { result -> result.map { it.response?.alarms?.takeIf { list -> list.isNotEmpty() } } }
            .asLiveData()
    }

    fun listAlarm(
        residentFlag: Byte?,
        visitorFlag: Byte?,
        level: Byte?,
        status: Byte?,
        startTime: Long?,
        endTime: Long?,
        keyword: String?,
    ) {
        _cmd.value = ListAlarmCommand().apply {
            this.residentFlag = residentFlag
            this.visitorFlag = visitorFlag
            this.level = level
            this.status = status
            this.startTime = startTime
            this.endTime = endTime
            this.keyword = keyword
        }
    }
}
