/*
 * Turns a single REST request into a Flow of Result values: collecting it hooks a callback onto
 * the request, queues the request with RestRequestManager, and emits each callback outcome as a
 * success or a failure.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.FindUserByPhoneRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * 根据手机号查询用户信息
 */
fun executeFindUserByPhone(request: RestRequestBase) = callbackFlow<Result<FindUserByPhoneRestResponse>> {
    // Assigned before the request is queued below, so the handler is in place before any callback
    // can arrive.
    request.restCallback = object : RestCallback {

        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // A null reply, or a reply of another type, emits nothing and returns false.
            if (response == null || response !is FindUserByPhoneRestResponse) {
                return false
            }
            offer(Result.success(response))
            return true
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                // Only QUIT emits here: with no connection the failure carries code -1 and the
                // no-network text, otherwise it carries code -3 and the overtime text.
                RestRequestBase.RestState.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                    } else {
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                    }
                }
                else -> {
                }
            }
        }
    }

    RestRequestManager.addRequest(request.call() as Request<*>, this)
    // Keeps the producer suspended until the collector cancels or the channel closes, then cancels
    // the request.
    awaitClose {
        request.cancel()
    }
}
