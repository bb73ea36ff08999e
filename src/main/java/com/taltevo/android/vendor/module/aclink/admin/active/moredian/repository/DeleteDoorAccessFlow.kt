/*
 * Turns one callback-style REST request into a stream of Result values for a StringRestResponse. A
 * RestCallback is installed on the request, the request is submitted through RestRequestManager,
 * and the producer then suspends in awaitClose. Completion, error and FAILED-state callbacks each
 * offer a Result, and closing the channel cancels the request.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<StringRestResponse>>.deleteDoorAccessFlow(restRequest: RestRequestBase) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Only a non-null StringRestResponse is sent; anything else offers nothing and returns
            // false.
            return if (response != null && response is StringRestResponse) {
                offer(Result.success(response))
                true
            } else {
                false
            }
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
            if (state == RestState.FAILED) {
                // FAILED maps to load_overtime_network with code -3 if getNetHelper reports a
                // connection, else to load_no_network with code -1.
                offer(Result.failure(if (TaltevoApp.getNetHelper().isConnected) HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3) else HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
            }
        }
    })
    RestRequestManager.addRequest(restRequest.call(), this)
    // Suspending here keeps the channel open for the callbacks until collection stops.
    awaitClose { restRequest.cancel() }
}
