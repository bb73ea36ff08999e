/*
 * Adapts the repository's flow of user key results for one auth id into LiveData. It serves as the
 * switchMap body whenever the view model's auth id changes. Each apply builds a new LiveData,
 * whose collection starts once it is observed.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository

class PasswordDetailViewModelAuthIdSwitchMap(private val application: Application) :
    Function<Long, LiveData<Result<GetUserKeyInfoRestResponse>>> {
    override fun apply(authId: Long): LiveData<Result<GetUserKeyInfoRestResponse>> {
        return PasswordDataRepository.getUserKeyInfo(application, authId).asLiveData()
    }
}
