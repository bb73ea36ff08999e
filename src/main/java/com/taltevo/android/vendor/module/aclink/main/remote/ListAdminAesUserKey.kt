/*
 * Runs a request that lists admin AES user keys and sends its outcome into a coroutine producer
 * channel as Result values. It follows the same order as the remote-open helper: it attaches a
 * callback to the request, queues the request with RestRequestManager, and then waits in
 * awaitClose. The callback sends a typed key-list response as a success, and sends server errors
 * or an RS_ERROR state as HttpException failures.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<ListAdminAesUserKeyRestResponse>>.listAdminAesUserKey(
    restRequest: RestRequestBase
){
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(
            request: RestRequestBase?, response: RestResponseBase?
        ): Boolean {
            // A response of any other type, or null, is not forwarded; false is returned and the
            // channel gets nothing.
            if (response != null && response is ListAdminAesUserKeyRestResponse) {
                offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errcode: Int, errDesc: String?): Boolean {
            // The error code and description pass through unchanged as the failure's status code
            // and message.
            offer(Result.failure(HttpException(errDesc, errcode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                RestRequestBase.RestState.RS_ERROR -> {
                    // On RS_ERROR the failure code says which case applied: -1 when the network
                    // helper reports no connection, -3 when it reports one.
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
    // The producer scope goes along with the queued call, and the function then stays suspended
    // until the channel is closed.
    RestRequestManager.addRequest(restRequest.call(), this)
    // Cancel the request once the flow collector goes away
    awaitClose { restRequest.cancel() }
}
