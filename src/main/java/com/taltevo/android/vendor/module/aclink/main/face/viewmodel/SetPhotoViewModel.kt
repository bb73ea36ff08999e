/*
 * Builds a command to set the facial recognition photo from the current community and the given
 * image references, then exposes the repository's reply as `result`. Each `setPhoto` call replaces
 * `_cmd`, and the `switchMap` turns that new command into a fresh repository call.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import kotlin.Result

class SetPhotoViewModel(application: Application) : AndroidViewModel(application) {
    private val _cmd = MutableLiveData<SetFacialRecognitionPhotoCommand>()

    /**
     * Because `switchMap` drops the previous source, only the reply to the latest command reaches
     * observers. The repository runs only while `result` has an active observer.
     */
    private val _result = _cmd.switchMap {
        FaceDataRepository.setFacialRecognitionPhoto(application, it)
    }

    fun setPhoto(imgUri: String?, imgUrl: String?) {
        val cmd = SetFacialRecognitionPhotoCommand()
        // With no current community or no type, `ownerType` keeps the command's default.
        if (CommunityHelper.getCurrent() != null && CommunityHelper.getCurrent().type != null) {
            cmd.ownerType = CommunityHelper.getCurrent().type
        }
        if (CommunityHelper.getCommunityId() != null) {
            cmd.ownerId = CommunityHelper.getCommunityId()
        }
        // Empty strings are treated like null, so the field is left unset.
        if (!imgUri.isNullOrEmpty()) {
            cmd.imgUri = imgUri
        }
        if (!imgUrl.isNullOrEmpty()) {
            cmd.imgUrl = imgUrl
        }
        _cmd.value = cmd
    }

    val result: LiveData<kotlin.Result<SetFacialRecognitionPhotoRestResponse>>
        get() = _result
}
