package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository

/**
 * The SMS check before a door password is shown: [refresh] sends a code to the user's phone,
 * [checkVerifyCode] checks the one typed. A failed request reads as a response without code 1,
 * carrying the error text.
 */
class VerifyCodeViewModel(application: Application) : AndroidViewModel(application) {

    private val sendTrigger = MutableLiveData<Boolean>()
    private val checkTrigger = MutableLiveData<String>()

    val result: LiveData<SendVerifyCodeResponse?> = sendTrigger.switchMap {
        PasswordDataRepository.sendVerifyCode(application).asLiveData().map { r ->
            r.getOrNull()?.response ?: SendVerifyCodeResponse().apply { msg = r.exceptionOrNull()?.message }
        }
    }

    val checkResult: LiveData<CheckVerifyCodeResponse?> = checkTrigger.switchMap { code ->
        val command = CheckVerifyCodeCommand()
        command.code = code
        PasswordDataRepository.checkVerifyCode(application, command).asLiveData().map { r ->
            r.getOrNull()?.response ?: CheckVerifyCodeResponse().apply { msg = r.exceptionOrNull()?.message }
        }
    }

    fun refresh(force: Boolean = false) {
        sendTrigger.value = force
    }

    fun checkVerifyCode(code: String) {
        checkTrigger.value = code
    }
}
