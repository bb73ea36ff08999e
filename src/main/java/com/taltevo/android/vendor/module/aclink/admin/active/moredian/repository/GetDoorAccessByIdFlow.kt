/*
 * Wraps a single REST request so its callbacks feed a channel of
 * Result<GetDoorAccessAdminInfoRestResponse>. The callback is registered first, then the request
 * is queued with RestRequestManager, and awaitClose holds the producer open. Successes, server
 * errors and FAILED states each become one offered Result, and when the channel closes the request
 * is cancelled.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<GetDoorAccessAdminInfoRestResponse>>.getDoorAccessByIdFlow(restRequest: RestRequestBase) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // A response of another type, or null, offers nothing and makes the callback return
            // false.
            return if (response != null && response is GetDoorAccessAdminInfoRestResponse) {
                offer(Result.success(response))
                true
            } else {
                false
            }
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // Server errors keep their own code and description in the HttpException.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
            if (state == RestState.FAILED) {
                offer(Result.failure(if (TaltevoApp.getNetHelper().isConnected) HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3) else HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
            }
        }
    })
    // Because the callback is registered before this call, a reply that comes back at once is
    // still caught.
    RestRequestManager.addRequest(restRequest.call(), this)
    awaitClose { restRequest.cancel() }
}
