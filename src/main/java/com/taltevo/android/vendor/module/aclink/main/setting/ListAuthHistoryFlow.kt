/*
 * Connects a REST request to this producer scope so its auth-history outcome arrives as Result
 * values, suspending until the channel closes.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<Result<ListAuthHistoryRestResponse>>.listAuthHistoryFlow(request: RestRequestBase) {
    // Installs the callback that offers typed outcomes to this scope; it is set before the request
    // is queued and run.
    request.setRestCallback(ListAuthHistoryCallback(this))
    RestRequestManager.addRequest(request.call(), this)
    // Cancel the request once the collector closes the flow
    awaitClose(ListAuthHistoryCancel(request))
}
