package com.taltevo.android.vendor.module.aclink.main.wallet.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiConfirmInstanceAddSuccessRequest
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiConfirmInstanceAddSuccessRestResponse
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiCreateJweRequest
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiCreateJweRestResponse
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiGetInstanceStatusRequest
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiGetInstanceStatusRestResponse
import com.taltevo.aclink.rest.aclink.wallet.WalletHuaweiInstanceCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The door card in the phone's wallet: its state, the signed pass to add, and the add's result. */
object WalletDataRepository {

    fun getInstanceStatus(context: Context, namespaceId: Int, userId: Long): Flow<Result<WalletHuaweiGetInstanceStatusRestResponse?>> {
        val request = WalletHuaweiGetInstanceStatusRequest(context, WalletHuaweiInstanceCommand().apply {
            this.namespaceId = namespaceId
            this.userId = userId
        })
        return callbackFlow<Result<WalletHuaweiGetInstanceStatusRestResponse?>> { getInstanceStatusFlow(request) }
    }

    fun createJWE(context: Context, namespaceId: Int, userId: Long): Flow<Result<WalletHuaweiCreateJweRestResponse>> {
        val request = WalletHuaweiCreateJweRequest(context, WalletHuaweiInstanceCommand().apply {
            this.namespaceId = namespaceId
            this.userId = userId
        })
        return callbackFlow { createJweFlow(request) }
    }

    fun confirmInstanceAddSuccess(context: Context, instanceId: Long): Flow<Result<WalletHuaweiConfirmInstanceAddSuccessRestResponse?>> {
        val request = WalletHuaweiConfirmInstanceAddSuccessRequest(context, WalletHuaweiInstanceCommand().apply {
            this.instanceId = instanceId
        })
        return callbackFlow<Result<WalletHuaweiConfirmInstanceAddSuccessRestResponse?>> { confirmInstanceAddSuccessFlow(request) }
    }
}
