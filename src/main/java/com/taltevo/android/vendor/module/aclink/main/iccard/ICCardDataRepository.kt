/*
 * Fetches IC card data for the current user and community through REST requests, and can trigger a
 * sync for one card. The card list is delivered through MutableLiveData and can emit more than
 * once. An earlier list saved by CacheAccessControl is pushed while the request runs, and again as
 * a fallback on error or quit. A successful network result is both emitted and written back to
 * that cache. The authorization list and the sync call are callbackFlows that send their request
 * when collected and cancel it when collection stops, and every failure path wraps a code and a
 * message in an HttpException inside Result.failure.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardCommand
import com.taltevo.aclink.rest.aclink.SyncUserCardRequest
import com.taltevo.aclink.rest.aclink.SyncUserCardRestResponse
import com.taltevo.aclink.rest.card.CardSyncStatusEnum
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.modual.address.standard.CommunityHelper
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
 * @description : ic card data
 **/
object ICCardDataRepository {
    /**
     * Local error code sent with the no-network message when a request quits while the device
     * reports no connection.
     */
    private const val ERR_NO_NETWORK = -1
    /**
     * Local error code sent with the timeout message when a request quits although the device
     * reports a connection.
     */
    private const val ERR_OVERTIME_NETWORK = -3

    private fun testCards(): ListDoorAccessCardsRestResponse {
        return ListDoorAccessCardsRestResponse().apply {
            version = StringFog.decrypt("a1tfYlk=")
            errorCode = 200
            errorDescription = StringFog.decrypt("FT4=")

            response = ListDoorAccessCardResponse().apply {
                doorAccessCards = listOf(
                    DoorAccessCardDTO().apply {
                        status = CardSyncStatusEnum.SYNCED.code
                        doorType = DoorAuthType.FOREVER.code
                        userName = StringFog.decrypt("vOnHqvT/vP78qfrn")
                        id = 123456
                        cardNo = 1234567890
                        syncStatus = CardSyncStatusEnum.SYNC_FAILED.code
                    }
                )
            }
        }
    }

    private fun testAuths(syncStatus: Byte?): ListDoorAccessCardAuthsRestResponse {
        return ListDoorAccessCardAuthsRestResponse().apply {
            version = StringFog.decrypt("a1tfYlk=")
            errorCode = 200
            errorDescription = StringFog.decrypt("FT4=")

            response = ListDoorAccessCardAuthResponse().apply {
                doorAccessCardAuths = listOf(
                    DoorAccessCardAuthDTO().apply {
                        id = 234567
                        name = StringFog.decrypt("vMDkpMb7")
                        status = CardSyncStatusEnum.SYNC_FAILED.code
                        cardNo = 2345678910
                        ownerType = AclinkValueOwnerType.COMMUNITY.code
                        ownerName = StringFog.decrypt("vMLeqfXdv8LJpevVvMXXqNTdvdL+quPuvOnmpfD+v/DDqebW")
                        cardSyncStatus = CardSyncStatusEnum.SYNC_FAILED.code
                    },
                    DoorAccessCardAuthDTO().apply {
                        id = 123456
                        name = StringFog.decrypt("v8LJpevVs+LHq8/v")
                        status = CardSyncStatusEnum.SYNCED.code
                        cardNo = 1234567890
                        ownerType = AclinkValueOwnerType.ENTERPRISE.code
                        ownerName = StringFog.decrypt("vMLeqfXdv8LJpevVvMXXqNTdvdL+quPuvOnmpfD+v/DDqebW")
                        cardSyncStatus = CardSyncStatusEnum.SYNCED.code
                    }
                )
                syncStatus?.let { syncStatus ->
                    doorAccessCardAuths = doorAccessCardAuths.filter { auth ->
                        auth.cardSyncStatus == syncStatus
                    }
                }
            }
        }
    }

    /**
     * door access card list
     *
     * @param context context of the request
     * @return live data delivering the `ListDoorAccessCardsRestResponse` result, the cached one first if present
     */
    fun listDoorAccessCards(context: Context): MutableLiveData<Result<ListDoorAccessCardsRestResponse>> {
        // Read once before the request is made, so every fallback below reuses this snapshot. A
        // cache write from the success path does not change what the later callbacks of this call
        // emit.
        val cachedCard = CacheAccessControl.loadICCardCache(context)

        val liveData = MutableLiveData<Result<ListDoorAccessCardsRestResponse>>()
        // The query is always scoped to the logged-in user and the current community, with owner
        // type COMMUNITY.
        val request = ListDoorAccessCardsRequest(
            context,
            ListDoorAccessCardCommand().apply {
                userId = UserInfoCache.getUid()
                ownerId = CommunityHelper.getCommunityId()
                ownerType = AclinkValueOwnerType.COMMUNITY.code
            }
        )
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // Any other response type is left unhandled by returning false, and nothing is
                // emitted for it.
                if (response is ListDoorAccessCardsRestResponse) {
                    liveData.value = Result.success(response)
                    // cache
                    if (response.response != null && response.response.toString() != StringFog.decrypt("IQg=")) {
                        CacheAccessControl.cacheICCardResponse(context, response)
                    }
                    return true
                }
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // When a cached list exists, observers never see the error: they receive the
                // cached list as a success instead.
                if (cachedCard?.response != null) {
                    liveData.value = Result.success(cachedCard)
                } else {
                    liveData.value = Result.failure(HttpException(errDesc, errCode))
                }
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    // Pushes the cached list at once so observers have data while the request is
                    // in flight. A later network success replaces it.
                    RestRequestBase.RestState.RUNNING -> {
                        if (cachedCard?.response != null) {
                            liveData.value = Result.success(cachedCard)
                        }
                    }
                    // Example: offline with no cache gives failure code -1 with the no-network
                    // text, and online with no cache gives -3 with the timeout text. With a cache,
                    // the cached list is emitted again in either case.
                    RestRequestBase.RestState.QUIT -> {
                        if (cachedCard?.response != null) {
                            liveData.value = Result.success(cachedCard)
                        } else {
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                liveData.value = Result.failure(
                                    HttpException(
                                        context.getString(R.string.load_no_network),
                                        ERR_NO_NETWORK
                                    )
                                )
                            } else {
                                liveData.value = Result.failure(
                                    HttpException(
                                        context.getString(R.string.load_overtime_network),
                                        ERR_OVERTIME_NETWORK
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // The request is queued with this repository object as the second argument. The LiveData
        // is returned at once and is filled only by the callbacks above.
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Sends the caller's command unchanged, unlike the card list, which sets its user and
     * community scope itself.
     */
    fun listDoorAccessCardAuths(context: Context, cmd: ListDoorAccessCardAuthCommand): Flow<Result<ListDoorAccessCardAuthsRestResponse>> {
        val request = ListDoorAccessCardAuthsRequest(context, cmd)
        // The request object is built on each call, but it is only sent when the flow is
        // collected, because addRequest runs inside this builder.
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    return (response as? ListDoorAccessCardAuthsRestResponse)?.let {
                        // trySend does not suspend and its result is ignored, so a value offered
                        // after the channel has closed is dropped.
                        trySend(Result.success(it))
                        true
                    } ?: false
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    // The server's error code and description are passed through as they are.
                    trySend(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> {
                            // Same connectivity split as the card list, but with no cache
                            // fallback. The message text comes from the application context rather
                            // than the context argument.
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                trySend(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), ERR_NO_NETWORK)))
                            } else {
                                trySend(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), ERR_OVERTIME_NETWORK)))
                            }
                        }
                        else -> {
                        }
                    }
                }

            }
            RestRequestManager.addRequest(request.call(), this)
            // None of the callbacks close the channel, so the flow never completes by itself. It
            // stays open until the collector cancels, and only then is the pending request
            // cancelled.
            awaitClose {
                request.cancel()
            }
        }
    }

    /**
     * sync card
     */
    fun syncUserCard(context: Context, cardId: Long): Flow<Result<SyncUserCardRestResponse>> {
        // The sync targets one card id within the current community, with owner type COMMUNITY.
        val request = SyncUserCardRequest(context, SyncUserCardCommand().apply {
            this.cardId = cardId
            ownerId = CommunityHelper.getCommunityId()
            ownerType = AclinkValueOwnerType.COMMUNITY.code
        })
        // Same callbackFlow pattern as listDoorAccessCardAuths: a success, an error and a quit can
        // each emit a value, and the flow ends only when collection stops.
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    return (response as? SyncUserCardRestResponse)?.let {
                        trySend(Result.success(it))
                        true
                    } ?: false
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    trySend(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> {
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                trySend(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), ERR_NO_NETWORK)))
                            } else {
                                trySend(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), ERR_OVERTIME_NETWORK)))
                            }
                        }
                        else -> {
                        }
                    }
                }

            }
            RestRequestManager.addRequest(request.call(), this)
            // Cancelling the collecting coroutine also cancels the sync request if it is still
            // pending.
            awaitClose {
                request.cancel()
            }
        }
    }

}
