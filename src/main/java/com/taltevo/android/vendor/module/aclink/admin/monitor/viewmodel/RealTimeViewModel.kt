/*
 * Drives a real-time camera video list and a monitor privilege check from two command LiveData
 * objects. A call to setParameters or setPrivilege fills a reused command object and posts it.
 * switchMap then asks MonitorDataRepository for a new result. A second switchMap turns that Result
 * into either a video list or a (granted, message) pair for the UI. Nothing loads until a command
 * is set and the derived LiveData is observed.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository
import timber.log.Timber

class RealTimeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A single command instance is reused by every setParameters call, so observers of _cmd always
     * receive this same object, holding only the latest filters.
     */
    private val cmd = ListCurrentVideoCommand()
    private val _cmd = MutableLiveData<ListCurrentVideoCommand>()
    private val _keyword = _cmd.map { it.keyWord }
    val keyword: LiveData<String> = _keyword
    /**
     * Each new command value drops the previous repository source and subscribes to a fresh query
     * flow built from the command's four filters.
     */
    private val _result = _cmd.switchMap {
        MonitorDataRepository.listCurrentVideo(
            getApplication(),
            it.keyWord,
            it.cameraId,
            it.status,
            it.labelId
        ).asLiveData()
    }
    private val _videos = _result.switchMap {
        // Starts as an empty list so observers see [] at once. On a failed Result it stays empty,
        // so a network error shows no videos rather than the previous list.
        val newData: MutableLiveData<MutableList<AclinkCameraVideoDTO>> = MutableLiveData(arrayListOf())
        if (it.isSuccess) {
            newData.value = it.getOrNull()?.response?.videos.orEmpty().toMutableList()
        }
        newData
    }
    val videos = _videos

    private val _checkCommand = MutableLiveData<CheckAclinkPrivilegeCommand>()
    private val checkCommand = CheckAclinkPrivilegeCommand()
    private val _privilegeResult = _checkCommand.switchMap {
        MonitorDataRepository.checkMonitorPrivilege(
            getApplication(),
            it.appId.toLong(),
            it.privilegeType
        )
    }
    private val _monitorPrivilege = _privilegeResult.switchMap {
        // Defaults to (false, ""), meaning denied with no message, until the result says
        // otherwise. A successful response with a null body also maps to false.
        val newData = MutableLiveData<Pair<Boolean, String>>(Pair(false, ""))
        if (it.isSuccess) {
            newData.value = Pair(it.getOrNull()?.response ?: false, "")
        } else {
            val exception = it.exceptionOrNull()
            Timber.i(StringFog.decrypt("fwZDbEwd"), exception?.message, exception?.cause?.message)
            // Only HTTP failures carry their message to the UI. Any other failure is logged and
            // leaves the default (false, "").
            if (exception is HttpException) {
                newData.value = Pair(false, exception.message ?: "")
            }
        }
        newData
    }
    val monitorPrivilege = _monitorPrivilege

    /**
     * Overwrites all four filters, so passing null clears that filter. It uses setValue, so it
     * must run on the main thread.
     */
    fun setParameters(keyword: String?, cameraId: Long?, status: Byte?, labelId: Long?) {
        cmd.keyWord = keyword
        cmd.cameraId = cameraId
        cmd.status = status
        cmd.labelId = labelId
        _cmd.value = cmd
    }

    val result: LiveData<Result<ListCurrentVideoRestResponse>> = _result

    /**
     * Reuses one command object and re-posts it, so each call starts a new privilege check even
     * when the arguments are unchanged.
     */
    fun setPrivilege(appId: Long, privilegeType: String) {
        checkCommand.appId = appId
        checkCommand.privilegeType = privilegeType
        _checkCommand.value = checkCommand
    }

    val privilegeResult: LiveData<Result<CheckMonitorPrivilegeRestResponse>> = _privilegeResult

}
