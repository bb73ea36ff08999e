/*
 * Wraps a single request whose results arrive through a RestCallback as a stream of Result values
 * in the producer's channel. A typed response becomes a success, and the error callback becomes a
 * failure with the given code. The STATE_RESPONSE_ERROR state becomes a failure whose code depends
 * on connectivity.
 */
package com.taltevo.android.vendor.module.aclink.main.wallet.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiGetInstanceStatusRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<WalletHuaweiGetInstanceStatusRestResponse>>.getInstanceStatusFlow(thisExecute: RestRequestBase) {
    val scope = this
    thisExecute.setRestCallback(object : RestCallback {
        override fun onRestComplete(requestBase: RestRequestBase?, response: RestResponseBase?): Boolean {
            if(response is WalletHuaweiGetInstanceStatusRestResponse) {
                scope.offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(restRequestBase: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            scope.offer(Result.failure(HttpException(errDesc ,errCode)))
            return true
        }

        override fun onRestStateChanged(requestBase: RestRequestBase?, state: RestRequestBase.RestState?) {
            // Only STATE_RESPONSE_ERROR produces output here; every other state change is ignored,
            // so ordinary progress states emit nothing.
            when(state){
                RestRequestBase.RestState.STATE_RESPONSE_ERROR -> {
                    // Example: with the network down the collector gets a failure with code -1 and
                    // the no-network string; with it up, it gets code -3 and the overtime string.
                    if(!TaltevoApp.getNetHelper().isConnected) {
                        scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                    }else{
                        scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                    }
                }
                else -> {}
            }
        }
    })
    RestRequestManager.addRequest(thisExecute.call(), scope)
    awaitClose { thisExecute.cancel() }
}
