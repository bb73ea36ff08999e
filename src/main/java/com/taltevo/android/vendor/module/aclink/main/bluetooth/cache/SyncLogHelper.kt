/*
 * Records a phone bluetooth door-open event for the current user and uploads it, or stores it
 * locally when offline. The two public `syncLog` overloads build an `AclinkLogItem` from a lock
 * device or from a door auth. The private overload then chooses between an immediate single-item
 * upload and an insert into `AclinkLogCache`. `syncLogFromDb` later uploads all stored items in
 * one request when a connection is available. The helper is the callback for every request it
 * sends, so a completed request deletes the items that request carried from the store.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.cache

import android.content.Context

import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.CreateAclinkLogRequest
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.cache.AclinkLogCache
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.aclink.AclinkLogCreateCommand
import com.taltevo.rest.aclink.AclinkLogItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 同步蓝牙开门记录 到 服务器
 * 1. 如果网络正常，直接写入网络
 * 2. 如果网络异常，同步记录存入数据库，等待网络好转，且有异步请求的时候，一块写入网络
 */
class SyncLogHelper(val context: Context) : RestCallback {


    /**
     * Null input, or a user with no cached id, produces no log. The bare `return` leaves `syncLog`
     * itself, not just the `let` block.
     */
    fun syncLog(lockDevice: LockDevice?) {
        lockDevice?.let {
            val userInfo = UserInfoCache.getUserInfo()
            if (userInfo == null || userInfo.id == null) return
            val item = AclinkLogItem()
            item.eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
            item.logTime = System.currentTimeMillis()
            item.doorId = lockDevice.doorId
            item.namespaceId = TaltevoApp.getBaseConfig().namespace
            item.remark = ""
            item.authId = lockDevice.authId
            item.userId = userInfo.id
            // Only this overload sets `keyId`; the door-auth overload leaves it unset.
            item.keyId = lockDevice.keyId

            syncLog(item)
        }
    }

    fun syncLog(doorAuthLiteDTO: DoorAuthLiteDTO?) {

        doorAuthLiteDTO?.let {
            val userInfo = UserInfoCache.getUserInfo()
            if (userInfo == null || userInfo.id == null) return

            val item = AclinkLogItem()
            item.eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
            item.logTime = System.currentTimeMillis()
            item.doorId = it.doorId
            item.namespaceId = TaltevoApp.getBaseConfig().namespace
            item.remark = ""
            // Here the auth id is taken from the DTO's own `id`.
            item.authId = it.id
            item.userId = userInfo.id

            syncLog(item)
        }
    }

    private fun syncLog(item: AclinkLogItem) {
        // Connectivity is checked once, when the call is made. An item that goes the online way is
        // never written to the local store.
        if (TaltevoApp.getNetHelper().isConnected) {
            val command = AclinkLogCreateCommand()
            command.items = listOf(item)
            val restRequest = CreateAclinkLogRequest(context, command)
            restRequest.restCallback = this
            RestRequestManager.addRequest(restRequest.call(), this)
        } else {
            // 网络不通时，将记录存入本地缓存
            syncLog2Db(item)
        }

    }

    /**
     * Does nothing while offline, so stored items wait until a later call finds a connection.
     */
    fun syncLogFromDb() {
        if (TaltevoApp.getNetHelper().isConnected) {
            Timber.i(StringFog.decrypt("KQwBLyUBPTMdIwQqOE9PaRo="), Thread.currentThread().name)
            // The database read and the request setup run on an IO thread, off the caller's
            // thread.
            MainScope().launch(Dispatchers.IO) {
                Timber.i(StringFog.decrypt("KQwBLyUBPTMdIwQqOE9PaRo="), Thread.currentThread().name)
                // A null or empty query result sends no request.
                AclinkLogCache.query(context)?.let { list ->
                    if (list.isNotEmpty()) {
                        Timber.i(list.toString())
                        val command = AclinkLogCreateCommand()
                        command.items = list
                        val restRequest = CreateAclinkLogRequest(context, command)
                        restRequest.restCallback = this@SyncLogHelper
                        // 以协程作用域作为请求标记
                        RestRequestManager.addRequest(restRequest.call(), this)
                    }
                }

            }
        }
    }


    /**
     * The insert is fire-and-forget: the caller returns before the row is written.
     */
    private fun syncLog2Db(item: AclinkLogItem) {
        MainScope().launch(Dispatchers.IO) {
            Timber.i(StringFog.decrypt("KQwBLyUBPUcrLlNOfwY="), Thread.currentThread().name)
            AclinkLogCache.insert(context, item)
        }
    }

    /**
     * A completed request removes from the local store just the items it sent; a single online
     * upload sent none of them.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        if (request == null) return false
        MainScope().launch(Dispatchers.IO) {
            // The cast holds for both request paths shown, since each builds a
            // `CreateAclinkLogRequest` around an `AclinkLogCreateCommand`. The delete runs even
            // when `response` is null.
            AclinkLogCache.delete(context, (request.command as AclinkLogCreateCommand).items)
        }
        return true
    }

    /**
     * Returns false and deletes nothing, so stored items stay in the cache for the next
     * `syncLogFromDb`.
     */
    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        return false
    }

    /**
     * State changes are ignored.
     */
    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {

    }
}
