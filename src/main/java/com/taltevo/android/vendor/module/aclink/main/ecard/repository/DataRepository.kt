package com.taltevo.android.vendor.module.aclink.main.ecard.repository

import android.content.Context
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.key.ListUserKeysCommand
import com.taltevo.aclink.rest.aclink.key.ListUserKeysRequest
import com.taltevo.aclink.rest.aclink.key.ListUserKeysRestResponse
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The e-card ("my keys") data: the user's keys page by page, and the doors of a key that are in
 * Bluetooth range together with the key's Bluetooth secret.
 */
object DataRepository {

    fun listUserKeys(context: Context, command: ListUserKeysCommand): Flow<Result<ListUserKeysRestResponse>> {
        val request = ListUserKeysRequest(context, command)
        return callbackFlow {
            send(this, request, ListUserKeysRestResponse::class.java)
            awaitClose { request.cancel() }
        }
    }

    /** What the server says about one key (its ways of opening, QR code, limits). */
    fun getUserKeyInfo(context: Context, authId: Long): Flow<Result<GetUserKeyInfoRestResponse>> {
        val command = GetUserKeyInfoCommand()
        command.authId = authId
        val request = GetUserKeyInfoRequest(context, command)
        return callbackFlow {
            send(this, request, GetUserKeyInfoRestResponse::class.java)
            awaitClose { request.cancel() }
        }
    }

    /**
     * Reads the key's Bluetooth secret from the server, then scans: emits the devices in range that
     * belong to the key's door (an empty list when none is near or the key has no secret).
     */
    fun getLockDevices(userKeyDTO: UserKeyDTO): Flow<List<LockDevice>> {
        val context = TaltevoApp.getContext()
        val command = GetUserKeyInfoCommand()
        command.authId = userKeyDTO.id
        val request = GetUserKeyInfoRequest(context, command)
        return callbackFlow {
            val scope = this
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    val info = (response as? GetUserKeyInfoRestResponse)?.response
                    val secret = info?.blueToothSecret
                    if (secret.isNullOrEmpty()) {
                        scope.offer(emptyList())
                        return true
                    }
                    val found = ArrayList<LockDevice>()
                    AclinkController.instance().scan(object : AclinkController.ScanCallback {
                        override fun scanStart() {}

                        override fun scanResult(bleDevice: BleDevice?) {
                            if (bleDevice != null && AclinkUtil.isAclink(bleDevice)
                                && bleDevice.mac.equals(userKeyDTO.hardwareId, true)) {
                                found.add(LockDevice(bleDevice, userKeyDTO.doorId, userKeyDTO.id, null,
                                    userKeyDTO.doorName, secret, null, null))
                            }
                        }

                        override fun scanStop() {
                            scope.offer(found)
                        }
                    })
                    return true
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    scope.offer(emptyList())
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    if (state == RestRequestBase.RestState.QUIT) scope.offer(emptyList())
                }
            }
            RestRequestManager.addRequest(request.call(), this)
            awaitClose { request.cancel() }
        }
    }

    /** Queues the request; a good answer of the class, or the failure, goes to the flow. */
    private fun <T : RestResponseBase> send(scope: ProducerScope<Result<T>>, request: RestRequestBase, clazz: Class<T>) {
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (response != null && clazz.isInstance(response)) {
                    scope.offer(Result.success(clazz.cast(response)!!))
                    return true
                }
                return false
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                scope.offer(Result.failure(HttpException(errDesc, errCode)))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                    } else {
                        scope.offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                    }
                }
            }
        }
        RestRequestManager.addRequest(request.call(), scope)
    }
}
