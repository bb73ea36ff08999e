/*
 * Wraps the alarm-list REST request as a producer channel of
 * Result<AnjufangAlarmAlarmListRestResponse>. A RestCallback converts the request's completion,
 * error and dismissal events into Result values sent through the scope. The call is queued with
 * RestRequestManager, and the function then suspends in awaitClose, cancelling the request once
 * the channel is closed or its collector stops.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmAlarmListRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun listAlarmProducer(
    scope: ProducerScope<Result<AnjufangAlarmAlarmListRestResponse>>,
    restRequest: RestRequestBase
) {
    // Installed ahead of queuing so no callback event from the call can be missed.
    restRequest.restCallback = object : RestCallback {
        override fun onRestComplete(
            request: RestRequestBase?,
            response: RestResponseBase?
        ): Boolean {
            // Only a non-null AnjufangAlarmAlarmListRestResponse is sent as success; anything else
            // returns false and sends nothing.
            if (null != response && response is AnjufangAlarmAlarmListRestResponse) {
                scope.offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(
            request: RestRequestBase?,
            errCode: Int,
            errDesc: String?
        ): Boolean {
            // Errors are passed through as failures with the given description and code.
            scope.offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                // Only DISMISS is acted on; offline gives -1 with the no-network text, online
                // gives -3 with the timeout text.
                RestRequestBase.RestState.DISMISS -> {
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
    // The channel is never closed here, so this suspends until the collector cancels, then cancels
    // the request.
    scope.awaitClose {
        restRequest.cancel()
    }
}
