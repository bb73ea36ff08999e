/*
 * Turns one callback-driven REST request into values sent on a coroutine producer channel, each
 * wrapped in a Result. A RestCallback attached to the request converts a string response into a
 * success, and converts server errors and error states into HttpException failures. After
 * attaching it, the request is queued with RestRequestManager and the producer suspends in
 * awaitClose until its channel closes.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<StringRestResponse>>.aclinkRemoteOpen(
    restRequest: RestRequestBase
) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(
            request: RestRequestBase?,
            response: RestResponseBase?
        ): Boolean {
            // Only a StringRestResponse is sent as a success; a null or differently typed response
            // sends nothing and returns false.
            if (response != null && response is StringRestResponse) {
                offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errcode: Int, errDesc: String?): Boolean {
            // The server's description and error code become the HttpException message and status
            // code.
            offer(Result.failure(HttpException(errDesc, errcode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                RestRequestBase.RestState.RS_ERROR -> {
                    // The RS_ERROR state picks its message by connectivity: code -1 with
                    // load_no_network when the helper reports no connection, otherwise -3 with
                    // load_overtime_network.
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                    } else {
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                    }
                }
                else -> {}
            }
        }
    })
    // The callback is attached before this call, so outcomes of the queued request reach the
    // offers above.
    RestRequestManager.addRequest(restRequest.call(), this)
    // Cancel the request once the flow collector goes away
    awaitClose { restRequest.cancel() }
}
