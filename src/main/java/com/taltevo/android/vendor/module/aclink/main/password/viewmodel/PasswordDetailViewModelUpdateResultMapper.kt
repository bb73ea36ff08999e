/*
 * Unwraps an update-code Result into its inner response, wrapped in a new LiveData. A failure or a
 * missing response both yield null, so observers cannot tell them apart. The Result itself stays
 * available on the view model's result.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse

class PasswordDetailViewModelUpdateResultMapper :
    Function<Result<YundingUpdateCodeRestResponse>, LiveData<YunDingUpdateCodeResponse?>> {
    override fun apply(result: Result<YundingUpdateCodeRestResponse>): LiveData<YunDingUpdateCodeResponse?> {
        // The LiveData starts at null, so it always has a value to deliver; a failed request
        // leaves it at null.
        return MutableLiveData<YunDingUpdateCodeResponse?>(null).apply {
            if (result.isSuccess) {
                value = result.getOrNull()?.response
            }
        }
    }
}
