/*
 * Runs one REST request and turns its callbacks into Result values sent into the producer's
 * channel. A response of the expected type becomes a success, while an error callback or an error
 * state becomes a failure carrying an HttpException. The callback is attached first, then the
 * request is queued. The producer then suspends until its channel closes, at which point the
 * request is cancelled.
 */
package com.taltevo.android.vendor.module.aclink.main.wallet.repository

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiConfirmInstanceAddSuccessRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<WalletHuaweiConfirmInstanceAddSuccessRestResponse>>.confirmInstanceAddSuccessFlow(
  thisExecute: RestRequestBase
) {
  val scope = this
  // Set before the request is queued so that no callback can fire without a listener.
  thisExecute.setRestCallback(object : RestCallback {
    override fun onRestComplete(requestBase: RestRequestBase?, response: RestResponseBase?): Boolean {
      if (response is WalletHuaweiConfirmInstanceAddSuccessRestResponse) {
        scope.offer(Result.success(response))
        return true
      }
      return false
    }

    override fun onRestError(restRequestBase: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
      scope.offer(Result.failure(HttpException(errDesc, errCode)))
      return true
    }

    override fun onRestStateChanged(requestBase: RestRequestBase?, state: RestRequestBase.RestState?) {
      when (state) {
        RestRequestBase.RestState.STATE_RESPONSE_ERROR -> {
          // Failures from this state get code -1 when the device reports no connection and -3
          // otherwise, each with a localized message.
          if (!TaltevoApp.getNetHelper().isConnected) {
            scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
          } else {
            scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
          }
        }

        else -> {}
      }
    }
  })
  RestRequestManager.addRequest(thisExecute.call(), scope)
  awaitClose { thisExecute.cancel() }
}
