/*
 * Turns the reply of a REST call that lists AES user keys into a `Result` on a LiveData, using a
 * cached response given at construction as a fallback. On success it publishes the fresh response
 * and then clears or refreshes the bluetooth cache in `CacheAccessControl`. On error or quit it
 * publishes the cache if it holds a response, and otherwise a failure wrapped in `HttpException`.
 * While the call is running it publishes the cache early, and the final callback overwrites that
 * value. Every branch sets `data.value`, so the callbacks must run on the main thread.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

class ListAesUserKeyByUserCallback(
    private val data: MutableLiveData<Result<ListAesUserKeyRestResponse>>,
    private val context: Context,
    private val cache: ListAesUserKeyRestResponse?
) : RestCallback {
    override fun onRestComplete(
        request: RestRequestBase?,
        response: RestResponseBase?
    ): Boolean {
        // The `is` check also rules out null. Any other response type returns false, meaning the
        // reply is not handled here.
        if (response != null && response is ListAesUserKeyRestResponse) {
            data.value = Result.success(response)
            // A null payload, or one whose string form equals a fixed decoded marker, clears the
            // stored copy instead of caching the new one.
            if (response.response == null || response.response.toString() == StringFog.decrypt("IQg=")) {
                CacheAccessControl.clearBluetoothResponse()
            } else {
                CacheAccessControl.cacheBluetoothResponse(context, response)
            }
            return true
        }
        return false
    }

    override fun onRestError(
        request: RestRequestBase,
        errCode: Int,
        errDesc: String
    ): Boolean {
        // A cache object whose payload is null counts as no cache.
        if (cache == null || cache.response == null) {
            data.value = Result.failure(HttpException(errDesc, errCode))
        } else {
            data.value = Result.success(cache)
        }
        return true
    }

    override fun onRestStateChanged(
        request: RestRequestBase,
        state: RestRequestBase.RestState
    ) {
        when (state) {
            RestRequestBase.RestState.QUIT -> {
                if (cache == null || cache.response == null) {
                    // The error code tells the two failures apart: -1 when the net helper reports
                    // no connection, and -3 otherwise.
                    val result: Result<ListAesUserKeyRestResponse> = if (!TaltevoApp.getNetHelper()
                            .isConnected()
                    ) {
                        Result.failure(HttpException(context.getString(R.string.load_no_network), -1))
                    } else {
                        Result.failure(HttpException(context.getString(R.string.load_overtime_network), -3))
                    }
                    data.value = result
                } else {
                    data.value = Result.success(cache)
                }
            }
            // Shows cached keys at once while the request is in flight.
            RestRequestBase.RestState.RUNNING -> if (cache != null && cache.response != null) {
                data.value = Result.success(cache)
            }
            else -> {}
        }
    }
}
