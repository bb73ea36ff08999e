/*
 * Builds and sends a request to bind a face photo to a user as an admin, and exposes the raw
 * result and a status byte. bindUser fills a command from the image references, the user and the
 * current community, then writes it to _cmd. _result switches to fresh repository LiveData for
 * each command, and _response turns each result into a status. Nothing runs until something
 * observes result or response, because switchMap only feeds its source while the result has active
 * observers.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.aclink.rest.aclink.SetPhotoStatus
import com.taltevo.aclink.rest.aclink.face.PhotoUploadMethodType
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import kotlin.Result

class BindUserViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<SetFacialRecognitionPhotoCommand>()

    private val _result = _cmd.switchMap {
        FaceEntryDataRepository.setFacialRecognitionPhoto(application, cmd = it)
            .asLiveData()
    }

    private val _response = _result.switchMap {
        // Starts at NOAUTH, so a failed call, a missing body or a null status all report NOAUTH.
        // Only a non-null status from the response replaces it.
        val res = MutableLiveData<Byte>(SetPhotoStatus.NOAUTH.code)
        if (it.isSuccess) {
            val body = it.getOrNull()
            body?.response?.run {
                if (status != null) {
                    res.value = status
                }
            }
        }
        res
    }

    fun bindUser(imgUri: String, imgUrl: String, user: FindUserByPhoneResponse) {
        val command = SetFacialRecognitionPhotoCommand()
        // Empty strings are skipped, so that field keeps the command's own default.
        if (imgUri.isNotEmpty()) {
            command.imgUri = imgUri
        }
        if (imgUrl.isNotEmpty()) {
            command.imgUrl = imgUrl
        }
        command.userId = user.userId
        // ownerId stays unset when no community id is available.
        CommunityHelper.getCommunityId()?.run {
            command.ownerId = this
        }
        // Falls back to the community owner type when there is no current entry or it has no type.
        val type = CommunityHelper.getCurrent()?.type
        if (type != null) {
            command.ownerType = type
        } else {
            command.ownerType = AclinkValueOwnerType.COMMUNITY.code
        }
        command.needCheck = TrueOrFalseFlag.TRUE.code
        command.uploadMethod = PhotoUploadMethodType.ADMIN.code
        // Uses orgName, then familyName, then an empty string.
        command.orgName = user.orgName ?: user.familyName ?: ""
        // Setting the value fires _result's switchMap, which starts a new request and stops
        // observing the previous request's LiveData.
        _cmd.value = command
    }

    val result: LiveData<Result<SetFacialRecognitionPhotoRestResponse>>
        get() = _result

    val response: LiveData<Byte> get() = _response
}
