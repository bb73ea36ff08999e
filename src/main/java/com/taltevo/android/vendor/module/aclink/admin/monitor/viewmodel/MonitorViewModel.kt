/*
 * Keeps the owner scope for the monitor screens and runs two requests through
 * MonitorDataRepository, each started by a LiveData trigger. The owner id and type start as the
 * workbench organisation and may change in init based on a type stored in MMKV. Setting a page
 * anchor requests labels and maps the result to a list. Setting a status switches exception
 * warnings on or off and maps the result to a string. Both use switchMap, so a new trigger value
 * replaces the previous request, and nothing runs until an observer is attached.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.monitor.MonitorListLabelsRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository
import com.taltevo.rest.StringRestResponse
import com.tencent.mmkv.MMKV

/**
 * 监控模块的数据处理 ViewModel
 */
internal class MonitorViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 社区ID、社区/机构
     */
    private var ownerId: Long? = WorkbenchHelper.getOrgId()
    private var ownerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code

    init {

        // The stored type is read as an int, with ENTERPRISE as the default, then narrowed to a
        // byte and mapped back. If mmkv is null, fromCode gets null.
        val mmkv = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
        val currentUserOrgType =
            AclinkValueOwnerType.fromCode(
                mmkv?.decodeInt(
                    StringFog.decrypt("NxoBJR0BKCoAOwcLKCobNRkL"),
                    AclinkValueOwnerType.ENTERPRISE.code.toInt()
                )?.toByte()
            )
        // A type that is neither ENTERPRISE nor COMMUNITY leaves the default organisation scope in
        // place.
        when (currentUserOrgType) {
            AclinkValueOwnerType.ENTERPRISE -> {
                ownerId = WorkbenchHelper.getOrgId()
                ownerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            AclinkValueOwnerType.COMMUNITY -> {
                ownerId = CommunityHelper.getCommunityId()
                ownerType = AclinkValueOwnerType.COMMUNITY.code
            }
        }
    }

    /**
     * region 监控标签
     */

    private val _pageAnchor: MutableLiveData<Long> = MutableLiveData()
    private val _resource: LiveData<Result<MonitorListLabelsRestResponse>> =
        _pageAnchor.switchMap { pageAnchor ->
            val command = ListCameraLabelCommand()
            // The owner fields are read as each request is built, so the request uses the values
            // set in init.
            command.ownerId = ownerId
            command.ownerType = ownerType
            command.pageAnchor = pageAnchor

            MonitorDataRepository.listLabels(application, command)
                .asLiveData()
        }
    /**
     * Each result gives a new LiveData that starts as an empty list. On success it holds the
     * response dtos, and a null response or null dtos also gives an empty list. So a failure
     * clears the labels instead of keeping the old ones.
     */
    private val _labels: LiveData<MutableList<AclinkCameraLabelDTO>> = _resource.switchMap { result ->
        MutableLiveData<MutableList<AclinkCameraLabelDTO>>(ArrayList()).apply {
            if (result.isSuccess) {
                value = result.getOrNull()?.response?.dtos.orEmpty().toMutableList()
            }
        }
    }


    /**
     * Setting the same anchor again still starts a new request, because MutableLiveData does not
     * compare values.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    val labels get() = _labels

    /**
     * 异常告警状态
     */
    private val _status = MutableLiveData<Byte?>()
    private val _warningStatusResource: LiveData<Result<StringRestResponse>> = _status.switchMap { status ->
        MonitorDataRepository.switchExceptionWarning(application, status).asLiveData()
    }

    fun setStatus(status: Byte?) {
        _status.value = status
    }

    /**
     * A failed switch gives an empty string, just as a success with a null response does, so the
     * value alone cannot tell the two apart.
     */
    private val _waringStatus: LiveData<String> = _warningStatusResource.switchMap { result ->
        MutableLiveData("").apply {
            if (result.isSuccess) {
                this.value = result.getOrNull()?.response ?: ""
            }
        }
    }

    val waringStatus get() = _waringStatus

}
