/*
 * Adapts a callback-based REST request into a channel of
 * Result<ThirdPartCustomConfigRestResponse>. After the RestCallback is set, the request goes to
 * RestRequestManager together with this producer scope, and the function suspends in awaitClose.
 * Each callback outcome is offered as a success or failure Result, and the request is cancelled
 * once the channel is closed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<ThirdPartCustomConfigRestResponse>>.getDynamicPwdFlow(restRequest: RestRequestBase) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Null or mistyped responses are dropped: no Result is offered and false is returned.
            return if (response != null && response is ThirdPartCustomConfigRestResponse) {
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
                // Example: with no connection reported, the failure is
                // HttpException(load_no_network text, -1); with a connection, it carries the
                // load_overtime_network text and -3.
                offer(Result.failure(if (TaltevoApp.getNetHelper().isConnected) HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3) else HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
            }
        }
    })
    RestRequestManager.addRequest(restRequest.call(), this)
    awaitClose { restRequest.cancel() }
}
