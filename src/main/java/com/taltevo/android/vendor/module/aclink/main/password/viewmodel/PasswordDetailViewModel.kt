/*
 * Holds the state of a password detail screen as chains of LiveData built from small mapper
 * classes. Setting an auth id starts a repository fetch of user key info, whose successful
 * response feeds a pair of audit and syncing flags. Setting a DoorAuthDTO drives the door name,
 * owner name, temporary-auth flag and the new and old codes. A separate trigger set by refresh
 * sends an update-code command and exposes both the raw result and its unwrapped response. Derived
 * values are computed only while observed, so callers must observe them and call the setters
 * before any value appears.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import timber.log.Timber

class PasswordDetailViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {


    /**
     * Read from saved state under an encoded key, falling back to 0 when it is absent; here it is
     * only logged in init.
     */
    val position = savedStateHandle.get<Int>(StringFog.decrypt("KhocJR0HNRs=")) ?: 0

    init {
        Timber.i(position.toString())
    }

    private val _authId: MutableLiveData<Long> = MutableLiveData()
    val authId: MutableLiveData<Long> get() = _authId
    /**
     * LiveData.setValue must be called on the main thread. Each call emits, even with the same id
     * as before.
     */
    fun setAuthId(authId: Long) {
        _authId.value = authId
    }


    /**
     * Each emitted id swaps in a fresh repository fetch and drops the previous one. Setting the
     * same id again still starts a new fetch.
     */
    private val _resource: LiveData<Result<GetUserKeyInfoRestResponse>> =
        authId.switchMap { PasswordDetailViewModelAuthIdSwitchMap(application).apply(it) }
    val resource: LiveData<Result<GetUserKeyInfoRestResponse>> get() = _resource

    /**
     * A failed Result maps to null, so failure looks like no data here. Read resource to tell the
     * two apart.
     */
    private val _userKeyInfo: LiveData<GetUserKeyInfoResponse?> =
        _resource.switchMap { PasswordDetailViewModelUserKeyInfoResultMapper().apply(it) }
    val userKeyInfo: LiveData<GetUserKeyInfoResponse?> get() = _userKeyInfo

    /**
     * Returns the latest delivered value only. It is null until userKeyInfo has been observed and
     * a fetch has succeeded.
     */
    fun getUserKeyInfo() = _userKeyInfo.value

    private val _doorAuthDTO: MutableLiveData<DoorAuthDTO> = MutableLiveData()
    fun setDoorAuthDTO(doorAuthDTO: DoorAuthDTO) {
        _doorAuthDTO.value = doorAuthDTO
    }

    private val _doorName: LiveData<String> =
        _doorAuthDTO.map { PasswordDetailViewModelDoorNameMapper().apply(it) }
    val doorName: LiveData<String> get() = _doorName

    private val _ownerName: LiveData<String> =
        _doorAuthDTO.map { PasswordDetailViewModelOwnerNameMapper().apply(it) }
    val ownerName: LiveData<String> get() = _ownerName


    /**
     * True for any authType other than the FOREVER code. False when the DTO or its authType is
     * null.
     */
    private val _isTempAuth: LiveData<Boolean> =
        _doorAuthDTO.map { PasswordDetailViewModelAuthTypeMapper().apply(it) }
    val isTempAuth: LiveData<Boolean> get() = _isTempAuth

    /**
     * 新密码密码
     */
    private val _newCode: LiveData<String> =
        _doorAuthDTO.map { PasswordDetailViewModelNewCodeMapper().apply(it) }
    val newCode: LiveData<String> get() = _newCode

    /**
     * 旧密码密码
     */
    private val _oldCode: LiveData<String> =
        _doorAuthDTO.map { PasswordDetailViewModelOldCodeMapper().apply(it) }
    val oldCode: LiveData<String> get() = _oldCode


    /**
     * The first flag is whether status equals VALID, and the second is whether codeStatus equals
     * SYNCING. Both are false while userKeyInfo is null.
     */
    private val _isAuditSuccess: LiveData<Pair<Boolean, Boolean>> =
        _userKeyInfo.map { PasswordDetailViewModelStatusMapper().apply(it) }
    val isAuditSuccess: LiveData<Pair<Boolean, Boolean>> get() = _isAuditSuccess

    /**
     * The Pair holds forceRefresh first and the auth id second. Only the id is used to build the
     * command.
     */
    private val yunDingUpdateTrigger: MutableLiveData<Pair<Boolean, Long>> = MutableLiveData()

    private val _result: LiveData<Result<YundingUpdateCodeRestResponse>> =
        yunDingUpdateTrigger.switchMap { it ->
            val command = YunDingUpdateCodeCommand().apply { authId = yunDingUpdateTrigger.value?.second ?: 0 }
            PasswordDataRepository.yunDingUpdateCode(application, command).asLiveData()
        }

    val result: LiveData<Result<YundingUpdateCodeRestResponse>> get() = _result


    /**
     * As with userKeyInfo, a failed update maps to null.
     */
    private val _updateResult: LiveData<YunDingUpdateCodeResponse?> =
        _result.switchMap { PasswordDetailViewModelUpdateResultMapper().apply(it) }
    val updateResult: LiveData<YunDingUpdateCodeResponse?> get() = _updateResult


    /**
     * Every call sends a new update request, even with the same arguments. forceRefresh does not
     * change the request.
     */
    fun refresh(forceRefresh: Boolean = false, authId: Long) {
        yunDingUpdateTrigger.value = Pair(forceRefresh, authId)
    }


}
