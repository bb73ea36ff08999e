/*
 * Wires a REST request to this producer scope so its outcome arrives as Result values, then
 * suspends until the channel closes.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<Result<RestResponseBase>>.deleteDoorAuthFlow(request: RestRequestBase) {
    // Installs the callback that offers outcomes to this scope; it is set before the request is
    // queued.
    request.setRestCallback(DeleteDoorAuthCallback(this))
    RestRequestManager.addRequest(request.call(), this)
    // Cancel the request once the collector closes the flow
    awaitClose(DeleteDoorAuthCancel(request))
}
