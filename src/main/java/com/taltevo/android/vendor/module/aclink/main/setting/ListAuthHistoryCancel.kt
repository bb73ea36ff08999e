/*
 * Cancels the wrapped REST request when invoked, serving as an awaitClose handler.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import com.taltevo.android.volley.vendor.RestRequestBase

class ListAuthHistoryCancel(val request: RestRequestBase): () -> Unit {
    override fun invoke() {
        request.cancel()
    }
}
