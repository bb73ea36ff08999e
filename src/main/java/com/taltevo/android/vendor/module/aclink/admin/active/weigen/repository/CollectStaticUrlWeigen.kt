/*
 * Turns the static-URL request into a coroutine producer, emitting Result values on a channel as
 * callbacks fire. The callback is set, the request is queued through RestRequestManager, and
 * awaitClose holds the producer open until the channel closes, then cancels the request. Typed
 * responses are sent as successes. Error callbacks and the QUIT state are sent as HttpException
 * failures.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

import kotlin.Result

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<StaticUrlWeigenRestResponse>>.collectStaticUrlWeigen(base: RestRequestBase) {
    base.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            (response as? StaticUrlWeigenRestResponse)?.let {
                offer(Result.success(it))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // Whatever the framework reports here goes out as a failure carrying its code and
            // description.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when(state) {
                RestRequestBase.RestState.QUIT -> {
                    // The network helper is checked at QUIT time to choose between -1 (not
                    // connected) and -3 (connected), each with its localized message.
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
    // Closing the channel from the collector side cancels the in-flight request.
    awaitClose { base.cancel() }

}
