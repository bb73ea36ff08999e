/*
 * Connects a REST lookup that answers with GetDoorAccessByHardwareIdRestResponse to a coroutine
 * channel of Result values. The function sets a callback, submits the request via
 * RestRequestManager, and waits in awaitClose until the channel is closed. Each callback
 * translates its outcome into a success or failure Result, and closing the channel cancels the
 * pending request.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<GetDoorAccessByHardwareIdRestResponse>>.searchDoorAccessFlow(restRequest: RestRequestBase) {
    restRequest.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // The type check lets the response be offered as
            // Result<GetDoorAccessByHardwareIdRestResponse>; any other reply, or null, returns
            // false and sends nothing.
            return if (response != null && response is GetDoorAccessByHardwareIdRestResponse) {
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
            // Only the FAILED state produces output; every other state change is ignored.
            if (state == RestState.FAILED) {
                offer(Result.failure(if (TaltevoApp.getNetHelper().isConnected) HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3) else HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
            }
        }
    })
    RestRequestManager.addRequest(restRequest.call(), this)
    awaitClose { restRequest.cancel() }
}
