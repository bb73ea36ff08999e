/*
 * Cancels the wrapped REST request when invoked, used as the awaitClose handler for this flow.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.taltevo.android.volley.vendor.RestRequestBase

class QueryLogsByUserIdCancel(val request: RestRequestBase): () -> Unit {
    override fun invoke() {
        request.cancel()
    }
}
