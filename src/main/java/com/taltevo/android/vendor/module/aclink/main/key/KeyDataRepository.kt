/*
 * Wraps five aclink REST calls as cold Kotlin Flows of Result values, turning the callback-based
 * RestRequestManager into something coroutines can collect. Each method builds its command and
 * request as soon as it is called, but the callback is attached and the request queued only when
 * the flow is collected inside callbackFlow. Callback events become Result.success, or
 * Result.failure carrying a Glide HttpException, and a request reaching the QUIT state also yields
 * a failure. The producer then suspends in awaitClose, so cancelling the collector cancels the
 * underlying request. Collecting one returned flow twice reuses the same request instance.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.GetVisitorByAuthIdCommand
import com.taltevo.aclink.rest.aclink.GetVisitorSmsByAuthIdRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.aclink.rest.aclink.SetTopKeyListCommand
import com.taltevo.aclink.rest.aclink.SetTopKeyListRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds no fields: every method creates a fresh command and request per call, so several flows can
 * be in flight at once without sharing request objects.
 */
object KeyDataRepository {


    /**
     * Looks up one key's details by authId; the flow emits success only for a
     * GetUserKeyInfoRestResponse, and failure on a REST error or on QUIT.
     */
    fun getUserKeyInfo(context: Context, authId: Long): Flow<Result<GetUserKeyInfoRestResponse>> {

        // The command is filled before callbackFlow, so it is built when getUserKeyInfo is called,
        // not when the flow is collected.
        val cmd = GetUserKeyInfoCommand()
        cmd.authId = authId
        val request: RestRequestBase = GetUserKeyInfoRequest(context, cmd)

        // The explicit type argument lets both the success and failure branches offer into the
        // same channel of Result values.
        return callbackFlow<Result<GetUserKeyInfoRestResponse>> {
            request.apply {
                // The listener is assigned only at collection time; a second collection assigns a
                // new listener to the same request object.
                restCallback = object : RestCallback {
                    override fun onRestComplete(
                        request: RestRequestBase?,
                        response: RestResponseBase?
                    ): Boolean {
                        // A null or differently typed response emits nothing and returns false, so
                        // the collector keeps waiting for another event or for cancellation.
                        if (response != null && response is GetUserKeyInfoRestResponse) {
                            // offer does not suspend, which is why it can be called from this
                            // plain callback; if the channel cannot take the value immediately,
                            // the value is not added.
                            offer(Result.success(response))
                            return true
                        } else {
                            return false
                        }
                    }

                    override fun onRestError(
                        request: RestRequestBase?,
                        errorCode: Int,
                        description: String?
                    ): Boolean {
                        // A server error passes through unchanged: errorCode becomes the
                        // exception's status code and description its message.
                        offer(Result.failure(HttpException(description, errorCode)))
                        return true
                    }

                    override fun onRestStateChanged(
                        request: RestRequestBase?,
                        restState: RestRequestBase.RestState?
                    ) {
                        // RUNNING and any unlisted or null state are ignored; only QUIT produces a
                        // value.
                        when (restState) {
                            RestRequestBase.RestState.RUNNING -> {
                            }
                            RestRequestBase.RestState.QUIT -> {
                                // The message depends on connectivity at the moment of QUIT: with
                                // no network the failure carries load_no_network and code -1,
                                // otherwise load_overtime_network and code -3.
                                if (!TaltevoApp.getNetHelper().isConnected) {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_no_network),
                                        -1)))
                                } else {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_overtime_network),
                                        -3)))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Queues the call with this producer scope as the second argument; it comes after the
            // callback assignment so every event has a listener.
            RestRequestManager.addRequest(request.call(), this)
            // Nothing here closes the channel, so the flow does not complete even after a success;
            // it ends only when the collector is cancelled, which then calls request.cancel().
            awaitClose { request.cancel() }
        }
    }

    /**
     * Fetches one page of AES user keys, asking for 10 per page, and emits the response as a
     * ListUserAuthRestResponse.
     */
    fun listAesUserKeyByUser(
        context: Context,
        pageAnchor: Long?
    ): Flow<Result<ListUserAuthRestResponse>> {
        val cmd = ListAesUserKeyByUserCommand()
        cmd.pageSize = 10
        // A null anchor leaves pageAnchor at the command's default; only a non-null value is
        // copied into the request.
        if (pageAnchor != null) {
            cmd.pageAnchor = pageAnchor
        }
        val request: RestRequestBase = ListAesUserKeyByUserRequest(context, cmd)

        return callbackFlow<Result<ListUserAuthRestResponse>> {
            request.apply {
                restCallback = object : RestCallback {
                    override fun onRestComplete(
                        request: RestRequestBase?,
                        response: RestResponseBase?
                    ): Boolean {
                        // Only ListUserAuthRestResponse instances are emitted, matching the flow's
                        // element type; any other response produces no emission.
                        if (response != null && response is ListUserAuthRestResponse) {
                            offer(Result.success(response))
                            return true
                        } else {
                            return false
                        }
                    }

                    override fun onRestError(
                        request: RestRequestBase?,
                        errorCode: Int,
                        description: String?
                    ): Boolean {
                        // Errors are mapped exactly as in getUserKeyInfo, keeping errorCode and
                        // description.
                        offer(Result.failure(HttpException(description, errorCode)))
                        return true
                    }

                    override fun onRestStateChanged(
                        request: RestRequestBase?,
                        restState: RestRequestBase.RestState?
                    ) {
                        when (restState) {
                            RestRequestBase.RestState.RUNNING -> {
                            }
                            RestRequestBase.RestState.QUIT -> {
                                // Same QUIT handling as above: -1 with the no-network text when
                                // disconnected, -3 with the overtime text otherwise.
                                if (!TaltevoApp.getNetHelper().isConnected) {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_no_network),
                                        -1)))
                                } else {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_overtime_network),
                                        -3)))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // The callback is in place before the request is queued.
            RestRequestManager.addRequest(request.call(), this)
            // Cancelling collection of this page cancels its request; a new page needs a new call
            // with a new anchor.
            awaitClose { request.cancel() }
        }
    }

    /**
     * Sends the user's reordered key list; authIdSortStr is passed through unchanged, so the
     * caller is responsible for its format.
     */
    fun setTopKeyList(
        context: Context,
        authIdSortStr: String
    ): Flow<Result<RestResponseBase>> {
        val cmd = SetTopKeyListCommand()
        cmd.authIdSortStr = authIdSortStr
        // Namespace and user id are read from app config and the user cache once, when
        // setTopKeyList is called, not when the flow is collected.
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        cmd.userId = UserInfoCache.getUid()
        val request: RestRequestBase = SetTopKeyListRequest(context, cmd)

        return callbackFlow<Result<RestResponseBase>> {
            request.apply {
                restCallback = object : RestCallback {
                    override fun onRestComplete(
                        request: RestRequestBase?,
                        response: RestResponseBase?
                    ): Boolean {
                        // Any non-null response counts as success, because this flow is typed as
                        // the base RestResponseBase and no concrete type is checked.
                        if (response != null) {
                            offer(Result.success(response))
                            return true
                        } else {
                            return false
                        }
                    }

                    override fun onRestError(
                        request: RestRequestBase?,
                        errorCode: Int,
                        description: String?
                    ): Boolean {
                        // The error path is the same as in the other methods, so collectors can
                        // handle failures uniformly.
                        offer(Result.failure(HttpException(description, errorCode)))
                        return true
                    }

                    override fun onRestStateChanged(
                        request: RestRequestBase?,
                        restState: RestRequestBase.RestState?
                    ) {
                        when (restState) {
                            RestRequestBase.RestState.RUNNING -> {
                            }
                            RestRequestBase.RestState.QUIT -> {
                                // Connectivity is checked only here, at QUIT, not before the
                                // request is sent.
                                if (!TaltevoApp.getNetHelper().isConnected) {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_no_network),
                                        -1)))
                                } else {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_overtime_network),
                                        -3)))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Queued after the listener is set, as in the other methods.
            RestRequestManager.addRequest(request.call(), this)
            // The flow stays open after the success value, so a collector that needs completion
            // must stop collecting itself.
            awaitClose { request.cancel() }
        }
    }

    /**
     * Lists the user's authorizations with no command parameters; any non-null response is emitted
     * as RestResponseBase, so collectors must check the concrete type themselves.
     */
    fun listUserAuth(context: Context): Flow<Result<RestResponseBase>> {
        val request: RestRequestBase = ListUserAuthRequest(context)

        return callbackFlow<Result<RestResponseBase>> {
            request.apply {
                restCallback = object : RestCallback {
                    override fun onRestComplete(
                        request: RestRequestBase?,
                        response: RestResponseBase?
                    ): Boolean {
                        // A null response emits nothing and returns false; there is no type check
                        // here.
                        if (response != null) {
                            offer(Result.success(response))
                            return true
                        } else {
                            return false
                        }
                    }

                    override fun onRestError(
                        request: RestRequestBase?,
                        errorCode: Int,
                        description: String?
                    ): Boolean {
                        // Failures carry the server's errorCode and description.
                        offer(Result.failure(HttpException(description, errorCode)))
                        return true
                    }

                    override fun onRestStateChanged(
                        request: RestRequestBase?,
                        restState: RestRequestBase.RestState?
                    ) {
                        when (restState) {
                            RestRequestBase.RestState.RUNNING -> {
                            }
                            RestRequestBase.RestState.QUIT -> {
                                // On QUIT, code -1 marks the no-network case and -3 the connected
                                // case.
                                if (!TaltevoApp.getNetHelper().isConnected) {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_no_network),
                                        -1)))
                                } else {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_overtime_network),
                                        -3)))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // The request starts only when this flow is collected.
            RestRequestManager.addRequest(request.call(), this)
            // Cancellation of the collector cancels this request.
            awaitClose { request.cancel() }
        }
    }

    /**
     * Fetches visitor SMS content for an authorization; the authId is written to the command's id
     * field.
     */
    fun getVisitorSmsByAuthId(
        context: Context,
        authId: Long
    ): Flow<Result<StringRestResponse>> {

        val cmd = GetVisitorByAuthIdCommand()
        cmd.id = authId

        val request: RestRequestBase = GetVisitorSmsByAuthIdRequest(context, cmd)
        return callbackFlow<Result<StringRestResponse>> {

            // The wiring is the same as in the other methods, except that success requires a
            // StringRestResponse.
            request.apply {
                (request as RestRequestBase).restCallback = object : RestCallback {
                    override fun onRestComplete(
                        request: RestRequestBase?,
                        response: RestResponseBase?
                    ): Boolean {
                        // Responses that are not StringRestResponse return false and are not
                        // emitted.
                        if (response != null && response is StringRestResponse) {
                            offer(Result.success(response))
                            return true
                        } else {
                            return false
                        }
                    }

                    override fun onRestError(
                        request: RestRequestBase?,
                        errorCode: Int,
                        description: String?
                    ): Boolean {
                        // An HttpException with the server's code and text is the only failure
                        // from this callback.
                        offer(Result.failure(HttpException(description, errorCode)))
                        return true
                    }

                    override fun onRestStateChanged(
                        request: RestRequestBase?,
                        restState: RestRequestBase.RestState?
                    ) {
                        when (restState) {
                            RestRequestBase.RestState.RUNNING -> {
                            }
                            RestRequestBase.RestState.QUIT -> {
                                // The QUIT failure is emitted even if a success was already
                                // offered, so collectors may see both.
                                if (!TaltevoApp.getNetHelper().isConnected) {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_no_network),
                                        -1)))
                                } else {
                                    offer(Result.failure(HttpException(TaltevoApp.getContext()
                                        .getString(R.string.load_overtime_network),
                                        -3)))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Queued with this producer scope after the callback is set.
            RestRequestManager.addRequest(request.call(), this)
            // Suspends until the collector cancels, then cancels the SMS request.
            awaitClose { request.cancel() }
        }
    }

}
