package com.taltevo.android.vendor.module.aclink.main.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository

/** One page of the user's keys as door models. */
class AclinkModels(val doorAuthLiteDTOs: List<DoorAuthLiteDTO>, val nextPageAnchor: Long?)

/** The user's keys (top ones first), for the screens that pick a door, e.g. shake to open. */
class AclinkModelViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long?>()

    private val models: LiveData<AclinkModels> = _pageAnchor.switchMap { anchor ->
        KeyDataRepository.listAesUserKeyByUser(application, anchor).asLiveData().switchMap { result ->
            MutableLiveData<AclinkModels>().apply {
                result.getOrNull()?.response?.let { response ->
                    value = AclinkModels((response.topAuths ?: emptyList()) + (response.auths ?: emptyList()), response.nextPageAnchor)
                }
            }
        }
    }

    /** Loads the page from [pageAnchor] (null: the first) and gives its models. */
    fun getObservableModels(owner: LifecycleOwner, pageAnchor: Long?): LiveData<AclinkModels> {
        _pageAnchor.value = pageAnchor
        return models
    }
}
