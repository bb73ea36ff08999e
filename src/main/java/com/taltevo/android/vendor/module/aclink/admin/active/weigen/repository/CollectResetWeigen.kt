/*
 * Exposes the reset request as a coroutine producer whose channel receives Result values. The
 * request gets a RestCallback, is added to RestRequestManager, and then the producer suspends
 * until the channel closes, which cancels the request. A StringRestResponse is sent as a success.
 * An error or a QUIT state is sent as an HttpException failure.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

import kotlin.Result

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<StringRestResponse>>.collectResetWeigen(base: RestRequestBase) {
    base.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            (response as? StringRestResponse)?.let {
                offer(Result.success(it))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // The error description may be null and is passed on to HttpException as it is.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when(state) {
                RestRequestBase.RestState.QUIT -> {
                    // Offline at QUIT yields -1 with the no-network string. Otherwise QUIT yields
                    // -3 with the overtime string.
                    if(!TaltevoApp.getNetHelper().isConnected) {
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                    }else{
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                    }
                }
                else -> {}
            }
        }

    })
    RestRequestManager.addRequest(base.call() as Request<*>, this)
    // The request is only cancelled once the channel has been closed.
    awaitClose { base.cancel() }

}
