package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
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
    /**
     * Every view field below is derived from _data, so all of them update together when setData
     * posts a new record.
     */
    private val _authStatus = Transformations.map(_data, AuthStatusMapper())
    val authStatus: LiveData<Byte> = _authStatus
    private val _nickname = Transformations.map(_data) {
        // A null or blank nickname shows the shared placeholder string instead of an empty field.
        if (it?.nickname.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.nickname
    }
    val nickname: LiveData<String> = _nickname
    private val _phone = Transformations.map(_data) {
        if (it?.phone.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.phone
    }
    val phone: LiveData<String> = _phone
    private val _doorName = Transformations.map(_data) {
        if (it?.doorName.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.doorName
    }
    val doorName: LiveData<String> = _doorName
    private val _count = Transformations.map(_data, CountMapper())
    val count: LiveData<Int> = _count
    private val _startTime = Transformations.map(_data, StartTimeMapper())
    val startTime: LiveData<String> = _startTime
    private val _endTime = Transformations.map(_data, EndTimeMapper())
    val endTime: LiveData<String> = _endTime
    private val _desc = Transformations.map(_data) {
        if (it?.description.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.description
    }
    val desc: LiveData<String> = _desc
    /**
     * A missing notice flag counts as FALSE, so only an explicit TRUE code shows as enabled.
     */
    private val _notice = Transformations.map(_data) {
        (it?.notice ?: TrueOrFalseFlag.FALSE.code) == TrueOrFalseFlag.TRUE.code
    }
    val notice: LiveData<Boolean> = _notice
    // Auth type 0 is regular, 1 is temporary, anything else is a visitor authorization
    private val _authMethod = Transformations.map(_data) {
        // Stays empty when authMethod is null or matches neither branch.
        var authMethod = ""
        when (it?.authMethod) {
            // Each branch maps authType 0 to regular, 1 to temporary and anything else, including
            // a null type (taken as -1), to visitor.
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
        // Keeps the raw JSON in the saved state so it outlives process death; it is not read back
        // here.
        savedStateHandle[StringFog.decrypt("PhQbLQ==")] = data
        // Must run on the main thread, since it sets value directly rather than posting it.
        _data.value = GsonHelper.fromJson(data, DoorAuthDTO::class.java)
    }

    private val cancelTrigger = MutableLiveData<Boolean>()
    fun cancel(forceCancel: Boolean = false) {
        cancelTrigger.value = forceCancel
    }

    /**
     * Every cancel() restarts the delete, even when the same flag is set again, and the flag
     * itself is ignored; the id is read from _data at that moment, so it is null if setData has
     * not run.
     */
    private val _result = Transformations.switchMap(cancelTrigger) { _ ->
        AclinkDeleteByIdCommand().apply {
            id = _data.value?.id
        }.let { data ->
            DataRepository.deleteDoorAuth(application, data).asLiveData()
        }
    }
    val result: LiveData<Result<RestResponseBase>> = _result

    /**
     * Emits false first, then true only when the call succeeded with errorCode 200; a failed call
     * or any other code leaves it false.
     */
    private val _response = Transformations.switchMap(_result) { result ->
        var response = false
        MutableLiveData(response).also {
            if (result.isSuccess) {
                response = (result.getOrNull() as? RestResponseBase)?.errorCode == 200
                it.value = response
            }
        }
    }
    val response: LiveData<Boolean> = _response
}
