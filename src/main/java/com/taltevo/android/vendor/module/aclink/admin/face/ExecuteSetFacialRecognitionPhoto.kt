/*
 * Submits a set-face-photo request and reports its outcome as a Flow of
 * Result<SetFacialRecognitionPhotoRestResponse>. A RestCallback attached to the request turns the
 * typed reply, a REST error or the QUIT state into success or failure values. awaitClose cancels
 * the request when collection ends.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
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
 * 设置脸部识别照片
 */
fun executeSetFacialRecognitionPhoto(request: RestRequestBase) = callbackFlow<Result<SetFacialRecognitionPhotoRestResponse>> {
    // Attached before the call is queued, so the handler is ready for whatever the queue reports.
    request.restCallback = object : RestCallback {

        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Only a SetFacialRecognitionPhotoRestResponse is emitted; null or any other type
            // yields false and no item.
            if (response == null || response !is SetFacialRecognitionPhotoRestResponse) {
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
                // QUIT splits on connectivity: offline gives code -1 with the no-network string,
                // and online gives code -3 with the overtime string.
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

    // The request built by call() is cast to Request<*> for the manager, with this producer scope
    // passed as the second argument.
    RestRequestManager.addRequest(request.call() as Request<*>, this)
    // Ties the request's lifetime to the collection by cancelling it once the collector stops or
    // the channel closes.
    awaitClose {
        request.cancel()
    }
}
