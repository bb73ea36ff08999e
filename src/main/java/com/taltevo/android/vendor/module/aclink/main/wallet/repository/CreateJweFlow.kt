/*
 * Adapts one callback-driven REST request into values sent through the producer's channel,
 * wrapping outcomes in Result so a collector handles success and failure in one stream. Since
 * offer does not suspend, an outcome is dropped rather than awaited when the channel cannot accept
 * it.
 */
package com.taltevo.android.vendor.module.aclink.main.wallet.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiCreateJweRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<WalletHuaweiCreateJweRestResponse>>.createJweFlow(thisExecute: RestRequestBase) {
    val scope = this
    thisExecute.setRestCallback(object : RestCallback {
        override fun onRestComplete(requestBase: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Any other response type is not sent and the method returns false, so nothing reaches
            // the channel for it.
            if(response is WalletHuaweiCreateJweRestResponse) {
                scope.offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(restRequestBase: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // errCode is passed through unchanged as the exception's status code, and errDesc may
            // be null.
            scope.offer(Result.failure(HttpException(errDesc ,errCode)))
            return true
        }

        override fun onRestStateChanged(requestBase: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                RestRequestBase.RestState.STATE_RESPONSE_ERROR -> {
                    if(!TaltevoApp.getNetHelper().isConnected) {
                        scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                    }else{
                        scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                    }
                }
                else -> {

                }
            }
        }
    })
    RestRequestManager.addRequest(thisExecute.call(), scope)
    // awaitClose keeps this function suspended until the channel is closed or its collector is
    // cancelled, and only then cancels the request. Without it the producer would finish before
    // any callback arrives.
    awaitClose { thisExecute.cancel() }
}
