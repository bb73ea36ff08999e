/*
 * Turns one callback-based REST request into values on a coroutine channel, each wrapped in a
 * Result. The extension attaches a RestCallback to the request, queues it with RestRequestManager,
 * then suspends until the channel closes, at which point it cancels the request. A
 * StringRestResponse is sent as a success. An error callback or a QUIT state is sent as a failure
 * holding an HttpException.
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

suspend fun ProducerScope<Result<StringRestResponse>>.collectActiveWeigen(base: RestRequestBase) {
    // The callback is attached before the request is queued, so it is already in place when
    // results arrive.
    base.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            (response as? StringRestResponse)?.let {
                offer(Result.success(it))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when(state) {
                // QUIT is the only state handled. It sends code -1 when the network helper reports
                // no connection and -3 otherwise, each with a localized message.
                RestRequestBase.RestState.QUIT -> {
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
    // This keeps the producer alive after the request is queued. When the consumer closes the
    // channel or the scope is cancelled, the request is cancelled.
    awaitClose { base.cancel() }

}
