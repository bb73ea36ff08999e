package com.taltevo.android.vendor.module.aclink.admin.alarm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand
import com.taltevo.aclink.rest.aclink.anjufang.HandleByAdminRequest
import com.taltevo.android.vendor.module.aclink.admin.alarm.repository.handleByAdminProducer
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.flow.callbackFlow

/** Closes an alarm as handled by the admin ("cancel the warning"). */
class AlarmHandleViewModel(application: Application) : AndroidViewModel(application) {

    private val _id = MutableLiveData<Long>()

    val response: LiveData<Result<StringRestResponse>> = _id.switchMap { id ->
        val cmd = AlarmRecordListCommand()
        cmd.id = id
        callbackFlow { handleByAdminProducer(this, HandleByAdminRequest(application, cmd)) }.asLiveData()
    }

    fun handleByAdmin(id: Long) {
        _id.value = id
    }
}
