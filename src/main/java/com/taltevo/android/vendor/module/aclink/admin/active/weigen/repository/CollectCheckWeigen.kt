/*
 * Runs the check request through the shared REST callback flow and delivers its result as a Result
 * on a coroutine channel. The callback is installed first, then the request is queued, then the
 * producer waits in awaitClose. Closing the channel cancels the underlying request. Typed
 * responses become successes. Error reports and the QUIT state become HttpException failures.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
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

suspend fun ProducerScope<Result<CheckWeigenRestResponse>>.collectCheckWeigen(base: RestRequestBase) {
    base.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            (response as? CheckWeigenRestResponse)?.let {
                offer(Result.success(it))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // The framework's error code and description are passed through unchanged as the
            // HttpException message and status.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when(state) {
                RestRequestBase.RestState.QUIT -> {
                    // Connectivity is read when QUIT arrives. Offline gives the no-network message
                    // with -1. Online gives the overtime message with -3.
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
    // Cancelling here stops the request once nobody is collecting.
    awaitClose { base.cancel() }

}
