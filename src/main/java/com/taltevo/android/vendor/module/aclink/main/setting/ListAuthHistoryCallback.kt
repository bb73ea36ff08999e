/*
 * Forwards REST callback outcomes into a producer scope typed for ListAuthHistoryRestResponse: a
 * matching response becomes a success Result, and a timeout or reported error becomes a failure
 * Result wrapping an HttpException.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope

class ListAuthHistoryCallback(val scope: ProducerScope<Result<ListAuthHistoryRestResponse>>): RestCallback {

    /**
     * Only a non-null ListAuthHistoryRestResponse is sent as success; a null response or any other
     * response type sends nothing and returns false, so the collector receives no value for it.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        response?.let {
            if (it is ListAuthHistoryRestResponse) {
                scope.offer(Result.success(it))
            } else {
                return false
            }
        } ?: return false

        return true
    }

    /**
     * Only TIMEOUT emits: code -1 with the no-network message when disconnected, otherwise code -3
     * with its own message.
     */
    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        when(state){
            RestRequestBase.RestState.TIMEOUT -> {
                if (!TaltevoApp.getNetHelper().isConnected){
                    scope.offer(Result.failure(HttpException( TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                }else{
                    scope.offer(Result.failure(HttpException( TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                }
            }
            else -> {}
        }
    }

    /**
     * Any reported error becomes a failure carrying the server's code and description unchanged.
     */
    override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
        scope.offer(Result.failure(HttpException(errorDescription,errorCode)))
        return true
    }

}
