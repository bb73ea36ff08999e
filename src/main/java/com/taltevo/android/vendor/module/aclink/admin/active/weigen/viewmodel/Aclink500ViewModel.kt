/*
 * Handles activation of a Weigen door controller and the related lookups by pushing values into
 * LiveData triggers. Each trigger is switch-mapped to a repository call. Its Result is exposed raw
 * and then reduced to a simpler value for the UI. The owner fields are picked once at construction
 * from a stored preference and stamped onto every activation command. Requests start only after a
 * trigger is set and the mapped LiveData has an active observer.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.rest.StringRestResponse
import com.tencent.mmkv.MMKV

class Aclink500ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These default to the enterprise owner, and the init block below may replace both; the field
     * initializers run first because they are declared before it.
     */
    private var ownerId: Long? = WorkbenchHelper.getOrgId()
    private var ownerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code

    init {
        val mmkv = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
        // The stored owner type is read as an Int code, with the enterprise code as the default;
        // when no branch matches, the else branch keeps the defaults.
        val ordinal = mmkv?.decodeInt(StringFog.decrypt("OxYwIx4APwcwOBAePw=="), AclinkValueOwnerType.ENTERPRISE.code.toInt())

        when (AclinkValueOwnerType.fromCode(ordinal?.toByte())) {
            AclinkValueOwnerType.ENTERPRISE -> {
                ownerId = WorkbenchHelper.getOrgId()
                ownerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            AclinkValueOwnerType.COMMUNITY -> {
                ownerId = CommunityHelper.getCommunityId()
                ownerType = AclinkValueOwnerType.COMMUNITY.code
            }
            else -> {}
        }

    }

    private val _cmd: MutableLiveData<DoorAccessActivingV2Command> = MutableLiveData()
    /**
     * Each new command swaps in a new repository source, so only the latest activation's Result
     * reaches resp.
     */
    private val _resp: LiveData<Result<StringRestResponse>> = _cmd.switchMap {
        Aclink500DataRepository.activeWeigen(application, it).asLiveData()
    }
    val resp: LiveData<Result<StringRestResponse>> = _resp

    /**
     * This emits false for a failed Result and for any success whose response text differs from
     * the expected constant.
     */
    private val _result: LiveData<Boolean> = _resp.switchMap {
        val result = MutableLiveData(false)
        it.onSuccess {
            // Elvis binds tighter than ==, so a null response is compared as an empty string.
            result.value = it?.response?: "" == StringFog.decrypt("KQAMLwwdKQ==")
        }
        result
    }
    val result: LiveData<Boolean> = _result

    private val _checkCmd: MutableLiveData<BaseWeigenCommand> = MutableLiveData()
    /**
     * One shared command is mutated by checkWeigen and read by the sn and doorNo getters; the same
     * instance is posted again on every check.
     */
    private val cmd: BaseWeigenCommand = BaseWeigenCommand()
    private val _checkResponse: LiveData<Result<CheckWeigenRestResponse?>> = _checkCmd.switchMap {
        Aclink500DataRepository.checkWeigen(application, it).asLiveData()
    }

    val checkResponse: LiveData<Result<CheckWeigenRestResponse?>> = _checkResponse
    private val _checkResult: LiveData<DoorAccessDTO?> = _checkResponse.switchMap {
        val result = MutableLiveData<DoorAccessDTO?>(null)
        it.onSuccess {
            // Only the first door is exposed; an empty or missing list, or a failed Result, leaves
            // null.
            result.value = it?.response?.doors?.firstOrNull()
        }
        result
    }
    val checkResult: LiveData<DoorAccessDTO?> = _checkResult

    private val _getStaticUrl: MutableLiveData<Boolean> = MutableLiveData()
    private val _urlResp = _getStaticUrl.switchMap {
        // The Boolean trigger value is not passed to the repository; any value posted starts a
        // fresh request.
        Aclink500DataRepository.staticUrlWeigen(application).asLiveData()
    }
    private val _staticUrl = _urlResp.switchMap {
        val result = MutableLiveData("")
        it.onSuccess {
            // A failure or a missing URL yields an empty string.
            result.value = it?.response?.activeNoticeUrl?: ""
        }
        result
    }
    val staticUrl = _staticUrl

    fun activeWeigen(
        hardwareId: String,
        name: String,
        description: String?,
        address: String?,
        buildingId: Long?,
        floorNum: String?,
        addressId: Long?,
        doorNo: Byte,
        enterStatus: Byte?
    ) {
        // Optional text fields are set only when not blank, and optional ids only when not null.
        val cmd = DoorAccessActivingV2Command()
        cmd.setHardwareId(hardwareId)
        cmd.setOwnerType(ownerType)
        cmd.setOwnerId(ownerId)
        cmd.setName(name)
        cmd.setDisplayName(name)
        if (!description.isNullOrBlank()) cmd.setDescription(description)
        if (!address.isNullOrBlank()) cmd.setAddress(address)
        buildingId?.let { cmd.setBuilidngId(it) }
        if (!floorNum.isNullOrBlank()) cmd.setFloorNum(floorNum)
        addressId?.let { cmd.setAddressId(it) }
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().namespace)
        cmd.setCreatorUid(UserInfoCache.getUid())
        cmd.setDoorNo(doorNo)
        enterStatus?.let { cmd.setEnterStatus(it) }
        // setValue must be called on the main thread.
        _cmd.setValue(cmd)
    }

    /**
     * While the shared command's field is null, this reports 0; doorNo below reports 1 in the same
     * case.
     */
    val sn: Int get() {
        return cmd.sn?: 0
    }

    val doorNo: Byte get() {
        return cmd.doorNo?: 1
    }

    fun checkWeigen(sn: Int, doorNo: Byte) {
        cmd.sn = sn
        cmd.doorNo = doorNo
        // The fields are updated before posting, so the getters reflect the last check requested.
        _checkCmd.value = cmd
    }

    fun getStaticUrl(forceGet: Boolean = false) {
        _getStaticUrl.value = forceGet
    }

}
