package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.rest.StringRestResponse

/** The reset code of Weigen controllers; each reset(true) fetches a fresh one. */
class Aclink500ResetViewModel(application: Application) : AndroidViewModel(application) {

    private val _reset = MutableLiveData<Boolean>()

    val response: LiveData<Result<StringRestResponse>> = _reset.switchMap {
        Aclink500DataRepository.resetWeigen(application).asLiveData()
    }

    /** The code to show; null when the request failed. */
    val resetQRCode: LiveData<String?> = response.switchMap {
        MutableLiveData(it.getOrNull()?.response)
    }

    fun reset(force: Boolean) {
        _reset.value = force
    }
}
