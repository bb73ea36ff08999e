/*
 * Feeds the outcome of a REST request for ListUserRelatedCategoryProjectByModuleId2RestResponse
 * into a channel as Result values. The request gets its RestCallback first, is then handed to
 * RestRequestManager, and the producer stays suspended in awaitClose. Completion, error and FAILED
 * callbacks each offer one Result, and the request is cancelled when the channel closes.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.module.ListUserRelatedCategoryProjectByModuleId2RestResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<ListUserRelatedCategoryProjectByModuleId2RestResponse>>.selectProjectFlow(restRequest: RestRequestBase) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // The smart cast after the is check lets the response go out as the channel's element
            // type; a null or other type returns false.
            return if (response != null && response is ListUserRelatedCategoryProjectByModuleId2RestResponse) {
                offer(Result.success(response))
                true
            } else {
                false
            }
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
            if (state == RestState.FAILED) {
                // The failure's code shows which branch ran: -3 when getNetHelper reports a
                // connection, -1 when it does not.
                offer(Result.failure(if (TaltevoApp.getNetHelper().isConnected) HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3) else HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
            }
        }
    })
    RestRequestManager.addRequest(restRequest.call(), this)
    awaitClose { restRequest.cancel() }
}
