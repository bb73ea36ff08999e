package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse

/**
 * What the face panels show: the user's face entry of the community, the avatar of the photo and
 * the face state. It is fed with every face list the server returns (setResponse).
 */
class FaceCommunityViewModel(application: Application) : AndroidViewModel(application) {

    /** The entry of the last list (an empty one when the list had none). */
    var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO = FacialRecognitionPhotoByUserDTO()
        private set

    private val _avatar = MutableLiveData<String?>()
    val avatar: LiveData<String?> get() = _avatar

    private val waiting = ArrayList<MutableLiveData<Byte>>()

    /**
     * The face state of the next list that arrives: a panel that asks for a refresh gets the fresh
     * state, not the one it shows.
     */
    val syncStatus: LiveData<Byte>
        get() = MutableLiveData<Byte>().also { waiting.add(it) }

    fun setResponse(response: ListFacialRecognitionPhotoByUserResponse?) {
        facialRecognitionPhotoByUserDTO = response?.communityPhotoList?.firstOrNull() ?: FacialRecognitionPhotoByUserDTO()
        val photo = response?.listPhoto?.firstOrNull()
        _avatar.value = photo?.uri
        val status = statusOf(photo)
        val ready = ArrayList(waiting)
        waiting.clear()
        ready.forEach { it.value = status }
    }

    companion object {
        /** No photo: not uploaded; a checked photo: uploaded; a refused one: failed; else being checked. */
        fun statusOf(photo: FaceRecognitionPhotoDTO?): Byte {
            return when {
                photo == null -> FaceSyncStatus.NOT_UPLOADED.code
                photo.status == AclinkPhotoStatus.AUDITSUCCEESSED.code -> FaceSyncStatus.UPLOAD_SUCCEED.code
                photo.status == AclinkPhotoStatus.AUDITFAILED.code -> FaceSyncStatus.AUDIT_FAILURE.code
                else -> FaceSyncStatus.AUDITING.code
            }
        }
    }
}
