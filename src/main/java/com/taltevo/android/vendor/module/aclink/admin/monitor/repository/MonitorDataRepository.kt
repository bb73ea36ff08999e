/*
 * Wraps the monitor REST calls (exception-warning switch, monitor privilege check, current camera
 * list and camera label list) so that each request's callback outcome comes back as a Kotlin
 * Result. Three methods return a cold callbackFlow that sends its request when collected and
 * cancels it when collection ends. The privilege check instead returns MutableLiveData and sends
 * right away. The switch, privilege and camera-list calls first fill the command's owner id and
 * type from an owner type kept in MMKV. REST errors become failures carrying the error code, and a
 * QUIT state becomes -1 (no network) or -3 (timeout).
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.aclink.rest.aclink.OpenExceptionWarningCommand
import com.taltevo.aclink.rest.aclink.monitor.CheckMonitorPrivilegeRequest
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest
import com.taltevo.aclink.rest.aclink.monitor.ListLabelsRequest
import com.taltevo.aclink.rest.aclink.monitor.MonitorListLabelsRestResponse
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.aclink.rest.aclink.monitor.SwitchExceptionWarningRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.tencent.mmkv.MMKV

import kotlin.Result

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds no fields, so every call builds its own command, request and callback and calls share no
 * state.
 */
object MonitorDataRepository {
    /**
     * 开关异常告警
     */
    fun switchExceptionWarning(
        context: Context,
        status: Byte?
    ): Flow<Result<StringRestResponse>> {
        val command = OpenExceptionWarningCommand()
        // If the MMKV store can't be opened, owner is null. A null or unmatched owner leaves
        // ownerId and ownerType unset on the command.
        val owner = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))?.decodeInt(
            StringFog.decrypt("NxoBJR0BKCoAOwcLKCobNRkL")
        )
        // The stored value is an Int, so the enum code is converted with toInt() before comparing.
        // Enterprise scope takes the workbench org id and community scope takes the current
        // community id.
        if (owner == AclinkValueOwnerType.ENTERPRISE.code.toInt()) {
            command.ownerId = WorkbenchHelper.getOrgId()
            command.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        } else if (owner == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            command.ownerId = CommunityHelper.getCommunityId()
            command.ownerType = DoorAccessOwnerType.COMMUNITY.code
        }

        // A null status leaves the command's status untouched, so the request carries no status
        // value.
        status?.let {
            command.status = status
        }

        // The request is built right away, but nothing is sent until the returned flow is
        // collected.
        val request = SwitchExceptionWarningRequest(context, command)
        // The block runs on every collection, assigning a fresh callback and calling
        // request.call() again on this same request instance.
        return callbackFlow {
            val callback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    // A null response or one of another type returns false and emits nothing, so
                    // the collector keeps waiting.
                    if (null != response && response is StringRestResponse) {
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
                    // errorDescription may be null; the REST error code is carried as the
                    // exception's status code.
                    offer(Result.failure(HttpException(errorDescription, errorCode)))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    // Only the QUIT state emits. The network helper decides between the no-network
                    // message with -1 and the timeout message with -3. Every other state is
                    // ignored.
                    if (state == RestRequestBase.RestState.QUIT) {
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                        } else {
                            offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                        }
                    }
                }
            }
            request.restCallback = callback
            // The ProducerScope of this flow is passed along with the call to the request manager.
            RestRequestManager.addRequest(request.call(), this)
            // awaitClose keeps the flow open after a result is emitted, since callbackFlow fails
            // with IllegalStateException if its block returns without it. When the collector
            // stops, request.cancel() runs.
            awaitClose {
                request.cancel()
            }
        }
    }

    /**
     * 检查监控权限
     */
    fun checkMonitorPrivilege(
        context: Context,
        appId: Long,
        privilegeType: String,
    ): MutableLiveData<Result<CheckMonitorPrivilegeRestResponse>> {
        // Nothing ties this request to an observer's lifecycle; once sent, it runs to its callback
        // regardless of who observes the LiveData.
        val data = MutableLiveData<Result<CheckMonitorPrivilegeRestResponse>>()
        val command = CheckAclinkPrivilegeCommand()
        val owner = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))?.decodeInt(
            StringFog.decrypt("NxoBJR0BKCoAOwcLKCobNRkL")
        )
        if (owner == AclinkValueOwnerType.ENTERPRISE.code.toInt()) {
            command.ownerId = WorkbenchHelper.getOrgId()
            command.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        } else if (owner == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            command.ownerId = CommunityHelper.getCommunityId()
            command.ownerType = DoorAccessOwnerType.COMMUNITY.code
        }
        // An appId of 0 means none was given, so command.appId is left unset.
        if (appId != 0.toLong()) {
            command.appId = appId
        }
        if (WorkbenchHelper.getOrgId() == null || WorkbenchHelper.getOrgId() != 0.toLong()) {
            command.organizationId = WorkbenchHelper.getOrgId()
        }
        // privilegeType is always copied as passed, with no check for an empty string.
        command.privilegeType = privilegeType

        val request = CheckMonitorPrivilegeRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (null != response && response is CheckMonitorPrivilegeRestResponse) {
                    // Uses setValue, which Android only allows on the main thread.
                    data.value = Result.success(response)
                    return true;
                }
                return false;
            }

            override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
                // Error 100055 is reported as a success: a synthetic response with errorCode 200
                // and response false. Observers then read "no privilege" instead of handling a
                // failure. Every other code becomes a failure with that code.
                if (errorCode == 100055) {
                    data.value = Result.success(CheckMonitorPrivilegeRestResponse().apply {
                        setErrorCode(200)
                        response = false
                    })
                } else {
                    data.value = Result.failure(HttpException(errorDescription, errorCode))
                }
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        // The strings come from the caller's context here, while the flow-based
                        // methods use the application context.
                        data.value = Result.failure(HttpException(context.getString(R.string.load_no_network), -1))
                    } else {
                        data.value = Result.failure(HttpException(context.getString(R.string.load_overtime_network), -3))
                    }
                }
            }
        }
        // The request is sent immediately. LiveData keeps the last value, so an observer attached
        // after the reply still receives it.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * 摄像头列表
     */
    fun listCurrentVideo(
        context: Context,
        keyword: String?,
        cameraId: Long?,
        status: Byte?,
        labelId: Long?
    ): Flow<Result<ListCurrentVideoRestResponse>> {
        val command = ListCurrentVideoCommand()
        val owner = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))?.decodeInt(
            StringFog.decrypt("NxoBJR0BKCoAOwcLKCobNRkL")
        )
        if (owner == AclinkValueOwnerType.ENTERPRISE.code.toInt()) {
            command.ownerId = WorkbenchHelper.getOrgId()
            command.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        } else if (owner == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            command.ownerId = CommunityHelper.getCommunityId()
            command.ownerType = DoorAccessOwnerType.COMMUNITY.code
        }

        // The keyword is only sent when Utils.isNullString rejects it as empty; otherwise the
        // command has no keyword filter.
        if (!Utils.isNullString(keyword)) {
            command.keyWord = keyword
        }

        // A null cameraId or labelId leaves that filter off the command.
        cameraId?.let { command.cameraId = it }
        // StatusType.ALL is the one value not copied, so choosing ALL sends no status filter;
        // every other value is assigned to the command.
        if (status != StatusType.ALL.code) {
            command.status = status
        }
        labelId?.let { command.labelId = labelId }

        val request = ListCurrentVideoRequest(context, command)
        return callbackFlow {
            val callback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (null != response && response is ListCurrentVideoRestResponse) {
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
                    offer(Result.failure(HttpException(errorDescription, errorCode)))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    if (state == RestRequestBase.RestState.QUIT) {
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                        } else {
                            offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                        }
                    }
                }
            }
            request.restCallback = callback
            RestRequestManager.addRequest(request.call(), this)
            awaitClose {
                request.cancel()
            }
        }
    }

    private fun testLabels(): MonitorListLabelsRestResponse {
        val ret = MonitorListLabelsRestResponse()
        val resp = ListCameraLabelResponse()
        val dto: MutableList<AclinkCameraLabelDTO> = ArrayList()
        var d = AclinkCameraLabelDTO()
        d.id = 3
        d.name = StringFog.decrypt("strypcv2")
        dto.add(d)
        d = AclinkCameraLabelDTO()
        d.id = 2
        d.name = StringFog.decrypt("vMHUqePG")
        dto.add(d)
        d = AclinkCameraLabelDTO()
        d.id = 1
        d.name = StringFog.decrypt("vP/6q8zG")
        dto.add(d)
        d = AclinkCameraLabelDTO()
        d.id = 43
        d.name = StringFog.decrypt("v8/7q/3G")
        dto.add(d)
        d = AclinkCameraLabelDTO()
        d.id = 56
        d.name = StringFog.decrypt("v+DpqcfY")
        dto.add(d)
        resp.dtos = dto
        ret.response = resp
        return ret
    }

    /**
     * Unlike the other calls, this one sends the caller's command unchanged and fills in no owner
     * fields.
     */
    fun listLabels(
        context: Context,
        cmd: ListCameraLabelCommand,
    ): Flow<Result<MonitorListLabelsRestResponse>> {
        val request = ListLabelsRequest(context, cmd)
        return callbackFlow {
            val callback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    // Only a MonitorListLabelsRestResponse is emitted; any other response returns
                    // false and produces nothing.
                    if (null != response && response is MonitorListLabelsRestResponse) {
                        offer(Result.success(response))
                        return true;
                    }
                    return false;
                }

                override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
                    offer(Result.failure(HttpException(errorDescription, errorCode)))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    // The QUIT handling matches the other flows: -1 when the network helper
                    // reports no connection, -3 otherwise.
                    if (state == RestRequestBase.RestState.QUIT) {
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_no_network), -1)))
                        } else {
                            offer(Result.failure(HttpException(TaltevoApp.getContext().getString(R.string.load_overtime_network), -3)))
                        }
                    }
                }
            }
            request.restCallback = callback
            RestRequestManager.addRequest(request.call(), this)
            // Cancelling collection cancels the label request, which keeps a closed screen from
            // receiving late results.
            awaitClose {
                request.cancel()
            }
        }
    }
}
