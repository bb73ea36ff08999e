/*
 * Holds one door authorization record, shows its fields as display-ready LiveData and deletes the
 * record on request. setData saves the raw JSON in the SavedStateHandle and parses it into _data.
 * Every field stream maps over _data, so all of them refresh together. cancel pushes into
 * cancelTrigger, whose switchMap builds a delete command from the current record's id and follows
 * the repository's flow as LiveData; response reduces that result to a Boolean. setData must run
 * before cancel, or the command carries a null id.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag
import kotlin.Result

class TempAuthRecordDetailViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    private val _data = MutableLiveData<DoorAuthDTO>()
    private val _authStatus = _data.map { AuthStatusMapper().apply(it) }
    val authStatus: LiveData<Byte> = _authStatus
    private val _nickname = _data.map {
        // A missing or blank nickname falls back to the aclink_null string, so the view never
        // shows an empty field; phone, door name and description below follow the same rule.
        if (it?.nickname.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.nickname.orEmpty()
    }
    val nickname: LiveData<String> = _nickname
    private val _phone = _data.map {
        if (it?.phone.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.phone.orEmpty()
    }
    val phone: LiveData<String> = _phone
    private val _doorName = _data.map {
        if (it?.doorName.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.doorName.orEmpty()
    }
    val doorName: LiveData<String> = _doorName
    private val _count = _data.map { CountMapper().apply(it) }
    val count: LiveData<Int> = _count
    private val _startTime = _data.map { StartTimeMapper().apply(it) }
    val startTime: LiveData<String> = _startTime
    private val _endTime = _data.map { EndTimeMapper().apply(it) }
    val endTime: LiveData<String> = _endTime
    private val _desc = _data.map {
        if (it?.description.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.description.orEmpty()
    }
    val desc: LiveData<String> = _desc
    private val _notice = _data.map {
        (it?.notice ?: TrueOrFalseFlag.FALSE.code) == TrueOrFalseFlag.TRUE.code
    }
    val notice: LiveData<Boolean> = _notice
    // Auth type 0 is regular, 1 is temporary, anything else is a visitor authorization
    private val _authMethod = _data.map {
        // Stays empty when authMethod matches neither branch, so an unknown method shows as blank
        // text.
        var authMethod = ""
        when (it?.authMethod) {
            StringFog.decrypt("NxoNJQUL") -> {
                val authType: Byte =
                    it.authType ?: -1
                authMethod = when (authType.toInt()) {
                    0 ->
                        application.getString(R.string.aclink_mobile_app_regular_authorize)
                    1 ->
                        application.getString(R.string.aclink_mobile_app_temp_authorize)
                    else ->
                        application.getString(R.string.aclink_mobile_app_visitor_authorize)
                }
            }
            // This branch maps the same authType cases as the one above, but to the server-side
            // string family.
            StringFog.decrypt("OxECJQc=") -> {
                val authType: Byte =
                    it.authType ?: -1
                authMethod = when (authType.toInt()) {
                    0 ->
                        application.getString(R.string.aclink_server_app_regular_authorize)
                    1 ->
                        application.getString(R.string.aclink_server_app_temp_authorize)
                    else ->
                        application.getString(R.string.aclink_server_app_visitor_authorize)
                }
            }
        }
        authMethod
    }
    val authMethod: LiveData<String> = _authMethod

    fun setData(data: String) {
        // The raw JSON is written to the saved state before parsing.
        savedStateHandle[StringFog.decrypt("PhQbLQ==")] = data
        // Assigning value directly, rather than posting, means this must be called on the main
        // thread.
        _data.value = GsonHelper.fromJson(data, DoorAuthDTO::class.java)
    }

    private val cancelTrigger = MutableLiveData<Boolean>()
    fun cancel(forceCancel: Boolean = false) {
        // Each call emits again and re-runs the switchMap below, so every call starts a new delete
        // request even when the argument repeats.
        cancelTrigger.value = forceCancel
    }

    /**
     * The trigger value is ignored, and the id is read from _data at trigger time. switchMap drops
     * the earlier request's LiveData when a new one starts.
     */
    private val _result = cancelTrigger.switchMap { _ ->
        AclinkDeleteByIdCommand().apply {
            id = _data.value?.id
        }.let { data ->
            DataRepository.deleteDoorAuth(application, data).asLiveData()
        }
    }
    val result: LiveData<Result<RestResponseBase>> = _result

    private val _response = _result.switchMap { result ->
        var response = false
        // Starts as false, and a failed Result leaves it false. A success becomes true only with
        // errorCode 200, so a success carrying errorCode 400 still gives false.
        MutableLiveData(response).also {
            if (result.isSuccess) {
                response = result.getOrNull()?.errorCode == 200
                it.value = response
            }
        }
    }
    val response: LiveData<Boolean> = _response
}
