/*
 * Exposes a single REST request as a producer channel of Result<StringRestResponse>, following the
 * same callback-to-channel pattern used by the other producers in this package. The callback is
 * attached first, the call is handed to RestRequestManager together with the scope, and the
 * function then suspends until the channel closes. At that point the pending request is cancelled.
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

suspend fun handleByAdminProducer(
    scope: ProducerScope<Result<StringRestResponse>>,
    restRequest: RestRequestBase
) {
    // The callback must be set before addRequest runs so that events from the queued call reach
    // it.
    restRequest.restCallback = object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Only a non-null StringRestResponse is forwarded as success; any other response is
            // dropped with a false return.
            if (null != response && response is StringRestResponse) {
                scope.offer(Result.success(response))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // A server or transport error becomes a failure carrying errDesc, which may be null,
            // and errCode.
            scope.offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                RestRequestBase.RestState.DISMISS -> {
                    // The DISMISS failure code depends on connectivity at that moment: -1 when
                    // disconnected, -3 when connected.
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
    // Cancellation of the collector ends this wait and runs cancel on the request.
    scope.awaitClose {
        restRequest.cancel()
    }
}
