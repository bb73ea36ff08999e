/*
 * Loads pages of door access devices for an admin list. setCommand builds a query carrying the
 * owner picked in init from a stored owner-type setting and posts it to _cmd. _result switch-maps
 * each command to a repository search, and devices turns each successful result into a mutable
 * door list while recording the next page anchor. isLoadMore and nextPageAnchor let callers tell a
 * follow-up page from a first load and request the next one.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.tencent.mmkv.MMKV
import kotlin.Result

class DevicesViewModel(application: Application) : AndroidViewModel(application) {

    private var ownerId = WorkbenchHelper.getOrgId()
    private var ownerType = AclinkValueOwnerType.ENTERPRISE.code

    private val _pageAnchor = MutableLiveData<Long?>()
    private val _cmd = MutableLiveData<QueryDoorAccessAdminCommand>()
    private val _result: LiveData<Result<GetDoorAccessByHardwareIdRestResponse>>
    private val _nextPageAnchor = MutableLiveData<Long?>()

    val result: LiveData<Result<GetDoorAccessByHardwareIdRestResponse>>
        get() = _result

    val devices: LiveData<MutableList<DoorAccessDTO>>
    val isLoadMore: Boolean
        get() = _pageAnchor.value != null

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    init {
        // 默认企业模式
        val config = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
        // The stored type is read as an Int, defaulting to the enterprise code, then narrowed to
        // Byte for fromCode; if the store cannot be opened, config is null and null reaches
        // fromCode.
        val type = config?.decodeInt(StringFog.decrypt("OxYwIx4APwcwOBAePw=="), AclinkValueOwnerType.ENTERPRISE.code.toInt())
            ?.toByte().run {
                AclinkValueOwnerType.fromCode(this)
            }
        // Any type other than enterprise or community keeps the field defaults, which are the
        // organization id and the enterprise code.
        if (type == AclinkValueOwnerType.ENTERPRISE) {
            ownerId = WorkbenchHelper.getOrgId()
            ownerType = AclinkValueOwnerType.ENTERPRISE.code
        } else if (type == AclinkValueOwnerType.COMMUNITY) {
            ownerId = CommunityHelper.getCommunityId()
            ownerType = AclinkValueOwnerType.COMMUNITY.code
        }

        // A new command replaces the earlier search, because switchMap stops following the
        // previous repository flow.
        _result = _cmd.switchMap {
            MoredianDataRepository.searchDoorAccess(application, it).asLiveData()
        }
        // Each result gets a fresh list that starts empty, so a failed result shows no devices and
        // leaves the previous next-page anchor in place; a success with null doors also gives an
        // empty list.
        devices = _result.switchMap { result ->
            val liveData = MutableLiveData<MutableList<DoorAccessDTO>>(ArrayList())
            if (result.isSuccess) {
                result.getOrNull()?.response?.doors.let {
                    liveData.value = (it ?: emptyList()).toMutableList()
                }
                // The anchor is set as a side effect of this mapping, so nextPageAnchor only stays
                // current while devices is being observed.
                _nextPageAnchor.value = result.getOrNull()?.response?.nextPageAnchor
            }
            liveData
        }
    }

    /**
     * A null pageAnchor marks a first-page load, so isLoadMore is false, and a non-null one marks
     * a load-more request; a blank keyword leaves search unset, and the page size is fixed at 15.
     */
    fun setCommand(pageAnchor: Long?, doorType: Byte, keyword: String) {
        _pageAnchor.value = pageAnchor
        val cmd = QueryDoorAccessAdminCommand()
        cmd.pageAnchor = pageAnchor
        cmd.doorType = doorType
        if (!Utils.isNullString(keyword)) {
            cmd.search = keyword
        }
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        cmd.pageSize = 15
        _cmd.value = cmd
    }

}
