/*
 * Holds two independent LiveData chains for listing facial recognition keys and checking a photo's
 * sync state. In the list chain, `setCommand` writes `_cmd`, which triggers the repository flow
 * behind `result`; `nextPageAnchor` is then derived from each result. In the sync chain,
 * `setSyncPhotoId` triggers a status query whose outcome becomes the boolean `syncOperate`.
 * `syncFailedFacialAuth` and `getSyncFailedFacialAuthStatus` bypass both chains and return a new
 * LiveData for each call.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.rest.RestResponseBase
import kotlin.Result

class SyncViewModel(application: Application) : AndroidViewModel(application) {
    private val _cmd = MutableLiveData<ListFacialRecognitionKeyByUserCommand>()
    private val _result = _cmd.switchMap {
        FaceDataRepository.listFacialRecognitionKeyByUser(application, it).asLiveData()
    }
    /**
     * Each result gets a new LiveData that starts at null. A failed request therefore looks the
     * same as a successful one with no anchor.
     */
    private val _nextPageAnchor: LiveData<Long?> = _result.switchMap {
        MutableLiveData<Long?>(null).apply {
            if (it.isSuccess) {
                value = it.getOrNull()?.response?.nextPageAnchor
            }
        }
    }
    private val _syncPhotoId = MutableLiveData<Long>()
    private val _syncResource = _syncPhotoId.switchMap {
        val cmd = SyncFailedFacialAuthCommand()
        cmd.photoId = it
        FaceDataRepository.getSyncFailedFacialAuthStatus(application, cmd).asLiveData()
    }

    /**
     * Defaults to false, so a failure, a null response or any code other than `SUCCESS` all yield
     * false.
     */
    private val _syncOperate: LiveData<Boolean> = _syncResource.switchMap {
        MutableLiveData<Boolean>(false).apply {
            if (it.isSuccess) {
                val response = it.getOrNull()
                if (response != null) {
                    val operateCode = PhotoSyncOperateCode.fromCode(response.response)
                    value = if (operateCode == PhotoSyncOperateCode.SUCCESS) {
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * A `photoId` of 0 means no photo filter. Null `syncStatus` or `pageAnchor` likewise leave the
     * command's defaults in place.
     */
    fun setCommand(photoId: Long, syncStatus: Byte?, pageAnchor: Long?) {
        val cmd = ListFacialRecognitionKeyByUserCommand()
        if (photoId != 0L) {
            cmd.photoId = photoId
        }
        if (syncStatus != null) {
            cmd.syncStatus = syncStatus
        }
        if (pageAnchor != null) {
            cmd.pageAnchor = pageAnchor
        }
        _cmd.value = cmd
    }

    val result: LiveData<kotlin.Result<ListFacialRecognitionKeyByUserRestResponse>>
        get() = _result

    val nextPageAnchor: LiveData<Long?>
        get() = _nextPageAnchor

    /**
     * This also returns true before any command has been set, because `_cmd.value` is then null.
     */
    fun isFirstPage(): Boolean {
        return _cmd.value?.pageAnchor == null
    }

    // The face sync list reads it as a property.
    val isFirstPage: Boolean @JvmName("isFirstPageProperty") get() = isFirstPage()

    /**
     * Issues a new request for each call. It is not linked to `syncOperate`, so the caller must
     * observe the returned LiveData itself.
     */
    fun syncFailedFacialAuth(
        context: Context,
        cmd: SyncFailedFacialAuthCommand
    ): LiveData<kotlin.Result<RestResponseBase>> {
        return FaceDataRepository.syncFailedFacialAuth(context, cmd).asLiveData()
    }

    /**
     * Each set value reruns the status query, even when the id is repeated.
     */
    fun setSyncPhotoId(photoId: Long) {
        _syncPhotoId.value = photoId
    }

    val syncOperate: LiveData<Boolean>
        get() = _syncOperate

    /**
     * This runs the same query as `_syncResource`, but with the caller's context and command. Its
     * result does not feed `syncOperate`.
     */
    fun getSyncFailedFacialAuthStatus(
        context: Context,
        cmd: SyncFailedFacialAuthCommand
    ):
            LiveData<kotlin.Result<ByteRestResponse>> {
        return FaceDataRepository.getSyncFailedFacialAuthStatus(context, cmd).asLiveData()
    }
}
