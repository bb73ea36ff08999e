/*
 * Emits the GetPhotoAuditConfigRestResponse of one request as a Flow of Result. Collecting it sets
 * a RestCallback on the given request and queues the request through RestRequestManager. The
 * callback then maps the success, error and QUIT callbacks to emitted Result values.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.GetPhotoAuditConfigRestResponse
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
 * 获取脸部识别照片审核配置
 */
fun executeGetPhotoAuditConfig(request: RestRequestBase) = callbackFlow<Result<GetPhotoAuditConfigRestResponse>> {
    // Set before addRequest below, so the handler exists before the request can complete.
    request.restCallback = object : RestCallback {

        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Anything that is not a GetPhotoAuditConfigRestResponse, null included, is dropped
            // with a false return.
            if (response == null || response !is GetPhotoAuditConfigRestResponse) {
                return false
            }
            offer(Result.success(response))
            return true
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // The errCode and errDesc received here pass into the HttpException unchanged.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                // QUIT becomes a failure: code -1 with the no-network string when the net helper
                // reports no connection, and code -3 with the overtime string when it reports one.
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
    // Runs when the collector is cancelled or the channel closes, so the request is cancelled
    // along with the collection.
    awaitClose {
        request.cancel()
    }
}
