package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenResponse
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository

/** The configuration codes of one door of a Weigen controller; each call fetches fresh codes. */
class Aclink500ConfigViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<BaseWeigenCommand>()

    val result: LiveData<Result<ConfigWeigenRestResponse>> = _cmd.switchMap {
        Aclink500DataRepository.configWeigen(application, it).asLiveData()
    }

    /** The configuration; null when the request failed. */
    val response: LiveData<ConfigWeigenResponse?> = result.switchMap {
        MutableLiveData(it.getOrNull()?.response)
    }

    /** The access groups of the door (for the test codes). */
    val groups: LiveData<List<WeigenGroupQrDTO>> = response.switchMap {
        MutableLiveData(it?.groups.orEmpty())
    }

    fun configWeigen(sn: Int, doorNo: Byte?) {
        val cmd = BaseWeigenCommand()
        cmd.sn = sn
        cmd.doorNo = doorNo
        _cmd.value = cmd
    }
}
