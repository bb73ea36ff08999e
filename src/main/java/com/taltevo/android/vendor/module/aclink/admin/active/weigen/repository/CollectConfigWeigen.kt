/*
 * Wraps the config request so a coroutine can collect its outcome from a channel instead of
 * handling callbacks directly. The function registers a RestCallback, submits the request to
 * RestRequestManager, and suspends in awaitClose until the channel is closed, then cancels the
 * request. Each callback result is converted into a Result: a typed response becomes a success,
 * and errors or QUIT become failures.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

import kotlin.Result

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<ConfigWeigenRestResponse>>.collectConfigWeigen(base: RestRequestBase) {
    base.setRestCallback(object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            (response as? ConfigWeigenRestResponse)?.let {
                offer(Result.success(it))
                return true
            }
            return false
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // offer does not suspend, so it can be called from this non-suspending callback.
            offer(Result.failure(HttpException(errDesc, errCode)))
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            // State changes other than QUIT fall into the empty branch and send nothing.
            when(state) {
                RestRequestBase.RestState.QUIT -> {
                    if(!TaltevoApp.getNetHelper().isConnected) {
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                    }else{
                        offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                    }
                }
                else -> {}
            }
        }

    })
    // call() builds the request, and it is cast to Request<*> because addRequest takes that type.
    RestRequestManager.addRequest(base.call() as Request<*>, this)
    awaitClose { base.cancel() }

}
