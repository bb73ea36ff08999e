/*
 * Adapts the visitor-record-list REST request to a coroutine producer, sending
 * Result<AnjufangAlarmVisitorRecordListRestResponse> values into the given scope. Completion,
 * error and dismissal events from a RestCallback are each mapped to a success or failure value.
 * After the callback is attached, the call is queued with RestRequestManager, and awaitClose
 * suspends until the channel closes, then cancels the outstanding request.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun visitorRecordListProducer(
    scope: ProducerScope<Result<AnjufangAlarmVisitorRecordListRestResponse>>,
    restRequest: RestRequestBase
) {
    // Set before addRequest, so the callback is present when the queued call starts reporting.
    restRequest.restCallback = object :
        RestCallback {
        override fun onRestComplete(
            request: RestRequestBase?,
            response: RestResponseBase?
        ): Boolean {
            // A response that is null or not the visitor-record-list type sends nothing and
            // returns false.
            if (null != response && response is AnjufangAlarmVisitorRecordListRestResponse) {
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
            // offer sends without suspending from this non-coroutine callback; errCode is kept as
            // received.
            scope.offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(
            request: RestRequestBase?,
            state: RestRequestBase.RestState?
        ) {
            when (state) {
                RestRequestBase.RestState.DISMISS -> {
                    // On DISMISS with no connection the failure uses code -1 and the no-network
                    // text; with a connection, code -3 and the timeout text.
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
    // Nothing here closes the channel, so this suspends until the collector cancels, then cancels
    // the request.
    scope.awaitClose {
        restRequest.cancel()
    }
}
