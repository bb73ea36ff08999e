package com.taltevo.android.vendor.module.aclink.main.wallet

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiConfirmInstanceAddSuccessRestResponse
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiGetInstanceStatusRestResponse
import com.taltevo.aclink.rest.aclink.wallet.huawei.InstanceResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.vendor.module.aclink.main.wallet.repository.WalletDataRepository
import com.hw.passsdk.WalletPassApi

import kotlin.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class WalletViewModel(application: Application) : AndroidViewModel(application) {

    private val namespaceId: Int = TaltevoApp.getBaseConfig().namespace
    private val userId: Long = UserInfoCache.getUid()

    private val walletPassApi: WalletPassApi by lazy {
        createWalletPassApi(application)
    }

    //
    // instance status
    //
    private val reloadTrigger = MutableLiveData<Boolean?>()

    private val _data = reloadTrigger.switchMap {
        WalletDataRepository.getInstanceStatus(application, namespaceId, userId).asLiveData()
    }

    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    val data: LiveData<Result<WalletHuaweiGetInstanceStatusRestResponse?>>
        get() = _data

    private val _instanceStatus = _data.switchMap {
        val data = MutableLiveData<InstanceResponse>()
        if (it.isSuccess) {
            data.value = it.getOrNull()?.response
        }
        data
    }

    private val _cardNo = _instanceStatus.map {
        it.cardNo.orEmpty().takeLast(4)
    }

    val cardNo: LiveData<String>
        get() = _cardNo

    private val _canAddPass = _instanceStatus.switchMap {
        val data = MutableLiveData(false)
        if ((it.status ?: 0) == 1.toByte()) {
            data.value = false
            data
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val response = walletPassApi.canAddPass(it.appId, it.passType)
                withContext(Dispatchers.Main) {
                    response?.let {
                        if (StringFog.decrypt("") == response.returnCode) {
                            Timber.i(StringFog.decrypt("") + response.returnCode + StringFog.decrypt("") + response.returnRes)
                            data.value = true
                        } else {
                            Timber.i(StringFog.decrypt("") + response.returnCode + StringFog.decrypt("") + response.returnRes)
                            data.value = false
                        }
                    }
                }
            }
            data
        }
    }

    val canAddPass: LiveData<Boolean>
        get() = _canAddPass

    //
    // create jwe
    //

    private val addPassTrigger = MutableLiveData<Boolean?>()
    private val _createJWE = addPassTrigger.switchMap {
        WalletDataRepository.createJWE(application, namespaceId, userId).asLiveData()
    }

    fun addPass(forceSend: Boolean = false) {
        addPassTrigger.value = forceSend
    }

    private var _instanceId = 0L

    val instanceId: Long
        get() = _instanceId

    private val _jwe = _createJWE.switchMap {
        val data = MutableLiveData<String?>()
        if (it.isSuccess) {
            data.value = it.getOrNull()?.response?.jwe
            _instanceId = it.getOrNull()?.response?.instanceId ?: 0L
        }
        data
    }

    val jwe: LiveData<String?>
        get() = _jwe

    fun addPass(fragment: Fragment, jwe: String?) {
        val intent = Intent(StringFog.decrypt(""))
        intent.data = Uri.parse(StringFog.decrypt("") + jwe + "}")
        try {
            fragment.startActivityForResult(intent, 888)
        } catch (e: ActivityNotFoundException) {
            Timber.i(StringFog.decrypt(""))
        }
    }

    // notify server

    private val notifyServerTrigger = MutableLiveData<Boolean?>()

    fun confirmInstanceAddSuccess(forceSend: Boolean = false) {
        notifyServerTrigger.value = forceSend
    }

    private val _instanceAddSuccess: LiveData<Result<WalletHuaweiConfirmInstanceAddSuccessRestResponse?>> = notifyServerTrigger.switchMap {
        WalletDataRepository.confirmInstanceAddSuccess(application, _instanceId).asLiveData()
    }

    val instanceAddSuccess: LiveData<Result<WalletHuaweiConfirmInstanceAddSuccessRestResponse?>>
        get() = _instanceAddSuccess

    private val _instanceAddSuccessStatus = _instanceAddSuccess.switchMap {
        val data = MutableLiveData<InstanceResponse>()
        if (it.isSuccess) {
            data.value = it.getOrNull()?.response
        }
        data
    }

    private val _addCardSuccessNo = _instanceAddSuccessStatus.switchMap {
        MutableLiveData(it.cardNo.orEmpty().takeLast(4))
    }

    val addCardSuccessNo: LiveData<String>
        get() = _addCardSuccessNo
}
