/*
 * Wraps the face-recognition REST calls of the access-control module so that callers get a single
 * Result in place of raw RestCallback events. The six flow-returning methods build a request
 * outside callbackFlow, set a callback that offers a success or failure into the channel, and
 * queue the request with RestRequestManager. Each flow then suspends in awaitClose until the
 * request ends or the collector leaves, and at that point it cancels the request. Network-level
 * endings become synthetic failures with codes -1 and -3. setFacialRecognitionPhoto follows the
 * same pattern but pushes its outcome into a MutableLiveData and never cancels the request.
 */
package com.taltevo.android.vendor.module.aclink.main.face.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdRequest
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyCommand
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyRequest
import com.taltevo.aclink.rest.aclink.GetSyncFailedFacialAuthRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRequest
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import timber.log.Timber

/**
 * A stateless singleton, so its methods can be called from anywhere without an instance, and each
 * call creates its own request.
 */
object FaceDataRepository {


    /**
     * Returns a cold flow that emits at most one Result for the user's registered face photos and
     * then completes.
     */
    fun listFacialRecognitionPhotoByUser(context: Context):Flow<Result<ListFacialRecognitionPhotoByUserRestResponse>> {


        // The request is built once per call, outside the flow block, so every collection of the
        // returned flow reuses this one request object and replaces its callback.
        val request = ListFacialRecognitionPhotoByUserRequest(context)

        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase?,
                    response: RestResponseBase?,
                ): Boolean {
                    // A response of another type returns false, so nothing is emitted and the flow
                    // ends empty at DONE.
                    if(response != null && response is ListFacialRecognitionPhotoByUserRestResponse){
                        // offer returns false instead of suspending when the channel is already
                        // closed, so a result that arrives after close is silently dropped.
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errorCode: Int,
                    errorDescription: String?,
                ): Boolean {

                    // Any REST error becomes a failure that carries the server's code and
                    // description. The flow closes at DONE, after its one result.
                    offer(Result.failure(HttpException(errorDescription,errorCode)))
                    return true;
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    restState: RestRequestBase.RestState?,
                ) {
                    // QUIT (the last state of a request without an answer) is turned into a
                    // synthetic failure: -1 when the network helper reports no connection,
                    // otherwise -3 for a timeout. QUIT and DONE (the last state of an answered
                    // request) close the flow.
                    when(restState){
                        RestRequestBase.RestState.QUIT->{
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                            } else {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                            }
                            close()
                        }
                        RestRequestBase.RestState.DONE -> close()

                        else -> {}
                    }
                }
            }
            // Inside callbackFlow, this is the ProducerScope, so the manager receives the flow's
            // scope along with the call.
            RestRequestManager.addRequest(request.call(), this)

            // awaitClose keeps the producer alive until close() runs from DONE or QUIT, or until
            // the collector is cancelled. In both cases the request is cancelled, so an abandoned
            // collection does not leave the request running.
            awaitClose {
                request.cancel();
            }


        }

    }

    /**
     * Same flow pattern as the photo list, with the given command sent to the server. It emits one
     * success only when the response is a ListFacialRecognitionKeyByUserRestResponse.
     */
    fun listFacialRecognitionKeyByUser(context: Context,command:ListFacialRecognitionKeyByUserCommand):Flow<Result<ListFacialRecognitionKeyByUserRestResponse>> {


        val request = ListFacialRecognitionKeyByUserRequest(context,command)

        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase?,
                    response: RestResponseBase?,
                ): Boolean {
                    if(response != null && response is ListFacialRecognitionKeyByUserRestResponse){
                        offer(Result.success(response))
                        return true;

                    }
                    return false;
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errorCode: Int,
                    errorDescription: String?,
                ): Boolean {
                    // The server's code and description pass through unchanged, for example code
                    // 500 with its message becomes an HttpException holding 500.
                    offer(Result.failure(HttpException(errorDescription,errorCode)))
                    return true;
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    restState: RestRequestBase.RestState?,
                ) {

                    when(restState){
                        // QUIT can follow either outcome, so a collector may also receive a -1 or
                        // -3 failure before the flow closes.
                        RestRequestBase.RestState.QUIT->{
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                            } else {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                            }
                            close()
                        }
                        RestRequestBase.RestState.DONE -> close()

                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel();
            }


        }

    }

    /**
     * Unlike the other methods, this one accepts any non-null response type as success. Callers
     * therefore get the base RestResponseBase and must inspect it themselves.
     */
    fun syncFailedFacialAuth(context: Context,command:  SyncFailedFacialAuthCommand):Flow<Result<RestResponseBase>> {


        val request = SyncFailedFacialAuthRequest(context,command)

        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase?,
                    response: RestResponseBase?,
                ): Boolean {
                    // Only a null response is rejected here, so a response of an unexpected
                    // subclass still counts as success.
                    if(response != null){
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errorCode: Int,
                    errorDescription: String?,
                ): Boolean {
                    offer(Result.failure(HttpException(errorDescription,errorCode)))
                    return true;
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    restState: RestRequestBase.RestState?,
                ) {

                    when(restState){
                        RestRequestBase.RestState.QUIT->{
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                            } else {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                            }
                            close()
                        }
                        RestRequestBase.RestState.DONE -> close()

                        else -> {}
                    }
                }



            }


            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel();
            }

        }

    }

    /**
     * The request takes the same command type as syncFailedFacialAuth and emits success only for a
     * ByteRestResponse.
     */
    fun getSyncFailedFacialAuthStatus(context: Context,command:  SyncFailedFacialAuthCommand):Flow<Result<ByteRestResponse>> {


        val request = GetSyncFailedFacialAuthRequest(context,command)

        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase?,
                    response: RestResponseBase?,
                ): Boolean {
                    if(response != null && response is ByteRestResponse){
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errorCode: Int,
                    errorDescription: String?,
                ): Boolean {
                    offer(Result.failure(HttpException(errorDescription,errorCode)))
                    return true;
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    restState: RestRequestBase.RestState?,
                ) {

                    when(restState){
                        RestRequestBase.RestState.QUIT->{
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                            } else {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                            }
                            close()
                        }
                        RestRequestBase.RestState.DONE -> close()

                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel();
            }

        }

    }

    /**
     * Builds its own command instead of taking one from the caller, so the result is always for
     * the configured namespace.
     */
    fun getPrivatePolicy(context: Context):Flow<Result<StringRestResponse>> {
        val cmd = GetPrivatePolicyCommand()
        // The namespace comes from the app's base config at call time, not at collection time.
        cmd.namespaceId = TaltevoApp.getBaseConfig().getNamespace()
        val request = GetPrivatePolicyRequest(context,cmd)

        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase?,
                    response: RestResponseBase?,
                ): Boolean {
                    // A response that is not a StringRestResponse returns false and emits nothing,
                    // so the flow can complete without any value.
                    if(response != null && response is StringRestResponse){
                        offer(Result.success(response))
                        return true;
                    }

                    return false;
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errorCode: Int,
                    errorDescription: String?,
                ): Boolean {
                    offer(Result.failure(HttpException(errorDescription,errorCode)))
                    return true;
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    restState: RestRequestBase.RestState?,
                ) {
                    when(restState){
                        RestRequestBase.RestState.QUIT->{
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                            } else {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                            }
                            close()
                        }
                        RestRequestBase.RestState.DONE -> close()

                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel();
            }

        }

    }

    /**
     * Deletes a photo described by the command and reports success only when the server replies
     * with a ByteRestResponse.
     */
    fun deletePhotoById(context: Context,command: DeletePhotoByIdCommand):Flow<Result<ByteRestResponse>> {
        val request = DeletePhotoByIdRequest(context,command)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase?,
                    response: RestResponseBase?,
                ): Boolean {
                    if(response != null && response is ByteRestResponse){
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errorCode: Int,
                    errorDescription: String?,
                ): Boolean {
                    // A REST error arrives as the single failure, and the QUIT or DONE state that
                    // follows then closes the channel.
                    offer(Result.failure(HttpException(errorDescription,errorCode)))
                    return true;
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    restState: RestRequestBase.RestState?,
                ) {
                    when(restState){
                        RestRequestBase.RestState.QUIT->{
                            if (!TaltevoApp.getNetHelper().isConnected()) {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network),-1)))
                            } else {
                                offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network),-3)))
                            }
                            close()
                        }
                        RestRequestBase.RestState.DONE -> close()

                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel();
            }

        }
    }


    /**
     * Uses LiveData instead of a flow. The returned object is empty until the callback fires, so
     * observers see the outcome only when it is set later.
     */
    fun setFacialRecognitionPhoto(context: Context,command:SetFacialRecognitionPhotoCommand):MutableLiveData<Result<SetFacialRecognitionPhotoRestResponse>>{
        // A new LiveData is made for each call, so each upload gets its own observer target and no
        // earlier result is carried over.
        val liveData = MutableLiveData<Result<SetFacialRecognitionPhotoRestResponse>>()

        val request = SetFacialRecognitionPhotoRequest(context, command)
        // The callback is attached before the request is queued, so no callback event can be
        // missed.
        request.restCallback = object : RestCallback {
            override fun onRestComplete(
                request: RestRequestBase?,
                response: RestResponseBase?,
            ): Boolean {
                if(response != null && response is SetFacialRecognitionPhotoRestResponse){


                    // LiveData.setValue throws when called off the main thread, so every
                    // assignment in this callback relies on callbacks being delivered on the main
                    // thread.
                    liveData.value = Result.success(response)
                    return true;
                }
                return false;
            }

            override fun onRestError(
                request: RestRequestBase,
                errorCode: Int,
                errorDescription: String,
            ): Boolean {
                // Logs the error code after a prefix held in a string passed through
                // StringFog.decrypt.
                Timber.i(StringFog.decrypt("KRAbCggNMxQDHgwNNRIBJR0HNRs/JAYaNU9P") + errorCode)
                // Code -3 from the server takes a separate path: it writes a flag and posts a bus
                // event instead of setting a failure. Observers of the returned LiveData therefore
                // get no value from this branch. Any other code, such as 401, falls to the else
                // branch and becomes a failure.
                if (errorCode == -3) {
                    val mmkv =
                        MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
                    // Stores true under its key, so the flag persists beyond this call for
                    // whatever later reads that MMKV instance.
                    mmkv?.encode(StringFog.decrypt("MwYwKggNPyobJQQLNQAb"), true)
                    // Posts a string event on a LiveEventBus channel, and subscribers to that
                    // channel react independently of this method's caller.
                    LiveEventBus.get<String>(StringFog.decrypt("LhwCKQYbLg==")).post(StringFog.decrypt("LwULLR0L"))
                }
                else
                {
                    // Every error code except -3 reaches observers as a failure carrying the
                    // server's code and description.
                    liveData.value = Result.failure(HttpException(errorDescription,errorCode))
                }
                return true;

            }

            override fun onRestStateChanged(
                request: RestRequestBase,
                restState: RestRequestBase.RestState,
            ) {
                when(restState){
                    // Unlike the flow methods, DONE needs no handling because there is no channel
                    // to close. QUIT writes its -1 or -3 failure straight to the LiveData, so this
                    // -3 does reach observers, unlike the -3 from onRestError.
                    RestRequestBase.RestState.QUIT->{
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            // Uses the caller's context for the message, whereas the flow methods
                            // use the application context.
                            liveData.value = Result.failure(HttpException(context.getString(R.string.load_no_network),-1))
                        } else {
                            liveData.value =  Result.failure(HttpException(context.getString(R.string.load_overtime_network),-3))
                        }
                    }

                    else -> {}
                }
            }
        }
        // Here this refers to the FaceDataRepository object itself rather than a coroutine scope.
        // No cancellation is tied to observers, so the upload continues even if nobody observes
        // the result.
        RestRequestManager.addRequest(request.call(), this)

        // Returned at once while the request is still in flight, so callers must observe it and
        // not read its value right away.
        return liveData;

    }


}
