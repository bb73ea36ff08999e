package com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteDataRepository
import com.taltevo.android.vendor.module.aclink.util.event.Event
import com.taltevo.rest.StringRestResponse

/** Opens a door remotely for a key (its authorisation id); the outcome comes once per request. */
class RemoteOpenViewModel(application: Application) : AndroidViewModel(application) {

    private val _authId = MutableLiveData<Long>()

    fun remoteOpen(authId: Long) {
        _authId.value = authId
    }

    val remoteOpenResult: LiveData<Event<Result<StringRestResponse>>> = _authId.switchMap { authId ->
        RemoteDataRepository.aclinkRemoteOpen(application, authId).asLiveData().map { Event(it) }
    }
}
