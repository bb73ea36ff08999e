package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The user's QR door keys. The list is cached for the user, and a failed load answers with the
 * cached list when there is one.
 */
object QRCodeDataRepository {

    fun getUserKeyInfo(context: Context, command: GetUserKeyInfoCommand): Flow<Result<GetUserKeyInfoRestResponse>> {
        val request = GetUserKeyInfoRequest(context, command)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (response is GetUserKeyInfoRestResponse) {
                        offer(Result.success(response))
                        return true
                    }
                    return false
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    offer(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    if (state == RestRequestBase.RestState.QUIT) {
                        offer(Result.failure(networkError()))
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)
            awaitClose { request.cancel() }
        }
    }

    fun listDoorAccessQRKeyNew(context: Context, pageAnchor: Long?): LiveData<Result<ListDoorAccessQRKeyNewRestResponse>> {
        val cache = CacheAccessControl.loadCacheQRRestResponseBase(context)
        val data = MutableLiveData<Result<ListDoorAccessQRKeyNewRestResponse>>()
        val command = ListDoorAccessQRKeyNewCommand()
        command.pageAnchor = pageAnchor
        val request = ListDoorAccessQRKeyNewRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (response is ListDoorAccessQRKeyNewRestResponse) {
                    if (pageAnchor == null) {
                        CacheAccessControl.cacheQRRestResponseBase(context, response)
                    }
                    data.value = Result.success(response)
                    return true
                }
                return false
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                data.value = if (cache?.response != null && pageAnchor == null) Result.success(cache)
                else Result.failure(HttpException(errDesc, errCode))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT) {
                    data.value = if (cache?.response != null && pageAnchor == null) Result.success(cache)
                    else Result.failure(networkError())
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    private fun networkError(): HttpException =
        if (!TaltevoApp.getNetHelper().isConnected) {
            HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)
        } else {
            HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)
        }
}
