/*
 * Exposes one upload-intro request as a Flow of Result<StringRestResponse>. Collecting it installs
 * a callback and queues the request, then emits one Result for each success, error or QUIT
 * callback. Stopping collection cancels the request.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * 获取脸部上传指引
 */
fun executeGetUploadIntro(request: RestRequestBase) = callbackFlow<Result<StringRestResponse>> {
    request.restCallback = object : RestCallback {

        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Any response that is not a StringRestResponse, including null, is ignored and false
            // is returned.
            if (response == null || response !is StringRestResponse) {
                return false
            }
            offer(Result.success(response))
            return true
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // The failure wraps errDesc and errCode exactly as the callback received them.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                // Other states are ignored. For QUIT with the device offline, the emitted
                // HttpException has code -1 and the no-network text; while connected it has code
                // -3 and the overtime text.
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
    // Holds the producer open, and once the collector goes away the request is cancelled.
    awaitClose {
        request.cancel()
    }
}
