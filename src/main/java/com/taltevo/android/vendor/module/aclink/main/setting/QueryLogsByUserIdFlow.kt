/*
 * Connects a REST request to this producer scope so its log-query outcome arrives as Result
 * values, then suspends until the channel closes.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<Result<QueryLogsByUserIdRestResponse>>.queryLogsByUserIdFlow(request: RestRequestBase) {
    // Installs the callback that offers typed outcomes to this scope; it is set before the request
    // is queued and run.
    request.setRestCallback(QueryLogsByUserIdCallback(this))
    RestRequestManager.addRequest(request.call(), this)
    // Cancel the request once the collector closes the flow
    awaitClose(QueryLogsByUserIdCancel(request))
}
