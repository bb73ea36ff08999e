/*
 * Runs one REST request whose reply is a StringRestResponse and emits its outcome as Result values
 * through a ProducerScope channel. The callback is installed before RestRequestManager.addRequest,
 * and awaitClose keeps the scope alive so later callbacks can still offer. A completed string
 * reply becomes a success, while a server error or a FAILED state becomes a failure carrying an
 * HttpException.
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

suspend fun ProducerScope<Result<StringRestResponse>>.getMoredianActiveIntroUrlFlow(restRequest: RestRequestBase) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            return if (response != null && response is StringRestResponse) {
                offer(Result.success(response))
                true
            } else {
                false
            }
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // errDesc may be null and is passed as it is into the exception message.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
            if (state == RestState.FAILED) {
                offer(Result.failure(if (TaltevoApp.getNetHelper().isConnected) HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3) else HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
            }
        }
    })
    RestRequestManager.addRequest(restRequest.call(), this)
    // When collection ends or the channel is closed, this block cancels the request.
    awaitClose { restRequest.cancel() }
}
