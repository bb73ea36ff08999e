/*
 * Unwraps a user key info Result into its inner response, wrapped in a new LiveData that starts at
 * null. Failure and a missing response both give null; only a success with a response carries
 * data.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse

class PasswordDetailViewModelUserKeyInfoResultMapper :
    Function<Result<GetUserKeyInfoRestResponse>, LiveData<GetUserKeyInfoResponse?>> {
    override fun apply(result: Result<GetUserKeyInfoRestResponse>): LiveData<GetUserKeyInfoResponse?> {
        return MutableLiveData<GetUserKeyInfoResponse?>(null).apply {
            if (result.isSuccess) {
                value = result.getOrNull()?.response
            }
        }
    }
}
