/*
 * Bridges one callback-driven REST request into a coroutine producer channel whose values are
 * Result-wrapped StringRestResponse objects. A RestCallback turns success, error and dismissal
 * into Result values, the call is queued with RestRequestManager, and awaitClose then keeps the
 * producer suspended until the channel closes, when the request is cancelled.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun createAlarmFlowProducer(
    scope: ProducerScope<Result<StringRestResponse>>,
    restRequest: RestRequestBase
) {
    // Assigned before the call is queued, so the callback is already in place for anything the
    // request reports.
    restRequest.restCallback = object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // A null or differently typed response sends nothing and returns false.
            if (null != response && response is StringRestResponse) {
                scope.offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // offer is used because these callbacks are not suspending; errCode is passed through
            // as given.
            scope.offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                RestRequestBase.RestState.DISMISS -> {
                    // Offline on DISMISS yields code -1 with the no-network text; otherwise code
                    // -3 with the timeout text.
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        scope.offer(Result.failure(
                            HttpException(
                                TaltevoApp.getContext().getString(R.string.load_no_network),
                                -1
                            )
                        ))
                    } else {
                        scope.offer(Result.failure(
                            HttpException(
                                TaltevoApp.getContext().getString(R.string.load_overtime_network),
                                -3
                            )))
                    }
                }
                else -> {}
            }
        }
    }
    RestRequestManager.addRequest(restRequest.call(), scope)
    // No code here closes the channel, so this waits until the collector cancels, then cancels the
    // request.
    scope.awaitClose {
        restRequest.cancel()
    }
}
