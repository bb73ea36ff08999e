/*
 * Forwards REST callback outcomes into a coroutine producer scope: a completed response becomes a
 * success Result, and a timeout or reported error becomes a failure Result wrapping an
 * HttpException.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope

class DeleteDoorAuthCallback(val scope: ProducerScope<Result<RestResponseBase>>): RestCallback {

    /**
     * Any non-null response is sent as success without a type check; a null response sends nothing
     * and returns false.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        response?.let {
            scope.offer(Result.success(it))
        } ?: return false

        return true
    }

    /**
     * Only TIMEOUT emits anything: code -1 with the no-network message when disconnected,
     * otherwise -3 with its own message.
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
     * Every reported error is forwarded as a failure, keeping the given code and description.
     */
    override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
        scope.offer(Result.failure(HttpException(errorDescription,errorCode)))
        return true
    }

}
