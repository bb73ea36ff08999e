package com.taltevo.android.vendor.module.aclink.admin.alarm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand
import com.taltevo.aclink.rest.aclink.anjufang.CreateAlarmFlowRequest
import com.taltevo.android.vendor.module.aclink.admin.alarm.repository.createAlarmFlowProducer
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.flow.callbackFlow

/** Starts the checking workflow of an alarm ("check"). */
class AlarmCreateFlowViewModel(application: Application) : AndroidViewModel(application) {

    private val _alarm = MutableLiveData<AclinkRecognitionAlarmDTO>()

    val response: LiveData<Result<StringRestResponse>> = _alarm.switchMap { alarm ->
        val cmd = AlarmRecordListCommand()
        cmd.id = alarm.id
        callbackFlow { createAlarmFlowProducer(this, CreateAlarmFlowRequest(application, cmd)) }.asLiveData()
    }

    fun createAlarmFlow(alarm: AclinkRecognitionAlarmDTO) {
        _alarm.value = alarm
    }
}
