package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import com.taltevo.rest.common.TrueOrFalseFlag

/**
 * Changing a door password: [checkCode] asks the server whether the typed code is allowed (its
 * answer names a rejected part), [updatePassword] stores it; a failed request reads as status
 * FALSE with the error text.
 */
class UpdatePasswordViewModel(application: Application) : AndroidViewModel(application) {

    /** The password last sent to be stored. */
    var password: String = ""
        private set

    private val checkTrigger = MutableLiveData<CheckCodeCommand>()
    private val updateTrigger = MutableLiveData<YunDingUpdateCodeCommand>()

    val result: LiveData<CheckCodeResponse?> = checkTrigger.switchMap {
        PasswordDataRepository.checkCode(application, it).asLiveData().map { r -> r.getOrNull()?.response }
    }

    val resp: LiveData<YunDingUpdateCodeResponse?> = updateTrigger.switchMap {
        PasswordDataRepository.yunDingUpdateCode(application, it).asLiveData().map { r ->
            r.getOrNull()?.response ?: YunDingUpdateCodeResponse().apply {
                status = TrueOrFalseFlag.FALSE.code
                errorMsg = r.exceptionOrNull()?.message
            }
        }
    }

    fun checkCode(code: String, authId: Long) {
        val command = CheckCodeCommand()
        command.code = code
        command.authId = authId
        checkTrigger.value = command
    }

    fun updatePassword(authId: Long, password: String) {
        this.password = password
        val command = YunDingUpdateCodeCommand()
        command.authId = authId
        command.code = password
        updateTrigger.value = command
    }
}
