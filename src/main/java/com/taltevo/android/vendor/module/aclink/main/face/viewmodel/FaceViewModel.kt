package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoErrorType
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.common.TrueOrFalseFlag
import com.tencent.mmkv.MMKV
import timber.log.Timber

class FaceViewModel(application: Application) : AndroidViewModel(application) {

    private val kv: MMKV? = MMKV.mmkvWithID(StringFog.decrypt(""))

    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _result = reloadTrigger.switchMap {
        FaceDataRepository.listFacialRecognitionPhotoByUser(application).asLiveData()
    }

    private val _response = _result.switchMap { result ->
        MutableLiveData<ListFacialRecognitionPhotoByUserResponse>().apply {
           if (result.isSuccess){ value = result.getOrNull()?.response }
        }
    }

    private val _error = _response.map {
        var error = ""
        if (!it?.errorMsg.isNullOrEmpty()) {
            error = when (it?.errorType) {
                PhotoErrorType.SUCCESS.code -> StringFog.decrypt("") + it.errorMsg
                PhotoErrorType.PHOTO.code -> StringFog.decrypt("") + it.errorMsg
                PhotoErrorType.DOOR.code -> StringFog.decrypt("") + it.errorMsg
                else -> StringFog.decrypt("") + it.errorMsg
            }
        }
        error
    }

    private val _photos = _response.map { it?.listPhoto ?: emptyList() }

    private val _ecardWarning = _response.map {
        var errorShow = true
        if(!it?.listPhoto.isNullOrEmpty()&&it?.listPhoto?.get(0)?.syncStatus != null){
            errorShow = (it.listPhoto[0]?.syncStatus ?: AclinkPhotoStatus.AUDITFAILED.code) == AclinkPhotoStatus.AUDITFAILED.code
        }
        errorShow
    }

    private val _errorPhoto = _photos.switchMap {
        MutableLiveData<FaceRecognitionPhotoDTO>().apply {
            if(it.isEmpty()){
                value = null
            }else if(it[0]!=null){
                value = it[0]
            }
        }
    }

    private val errorAvatar =
        _errorPhoto.map { dto: FaceRecognitionPhotoDTO? -> dto?.uri }

    // A failed latest photo next to an approved one shows the approved one
    private val _photo = _photos.switchMap {
        val dto = MutableLiveData<FaceRecognitionPhotoDTO>(null)
        if (it.isNotEmpty()) {
            if(it.size==2 && it[0]!=null && it[0].status!=null && it[0].status==AclinkPhotoStatus.AUDITFAILED.code
                && it[1]!=null && it[1].status!=null && it[1].status==AclinkPhotoStatus.AUDITSUCCEESSED.code){
                dto.value = it[1]
            }else{
                Timber.i(StringFog.decrypt("") + it[0])
                dto.value = it[0]
            }
        }
        dto
    }

    private val avatar =
        _photo.map { dto: FaceRecognitionPhotoDTO? -> dto?.uri }

    private val _uploadTime = _photo.switchMap {
        MutableLiveData("").apply {
            if (it?.createTime != null) value =
                DateUtils.changeDate2StringDateTime(it.createTime)
        }
    }

    private val _syncStatus = _response.switchMap {
        MutableLiveData<Byte>(FaceSyncStatus.NOT_UPLOADED.code).apply {
            if (it != null && !it.listPhoto.isNullOrEmpty() && it.listPhoto[0].status != null) {
                if (it.hasFaceAuth != null && it.hasFaceAuth == TrueOrFalseFlag.TRUE.code) {
                    when {
                        it.listPhoto[0].status == AclinkPhotoStatus.AUDITING.code -> {
                            if (kv?.decodeBool(StringFog.decrypt("")) == true) {
                                value = FaceSyncStatus.TIMEOUT.code
                            }else {
                                value = FaceSyncStatus.AUDITING.code
                            }
                        }
                        it.listPhoto[0].status == AclinkPhotoStatus.AUDITFAILED.code -> {
                            if(it.listPhoto.size==1){
                                value = FaceSyncStatus.AUDIT_FAILURE_RETAKE.code
                            }else if (it.listPhoto.size==2 && it.listPhoto[1].status!=null&& it.listPhoto[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code){
                                if( kv?.decodeBool(StringFog.decrypt(""),false)==true){
                                    value = FaceSyncStatus.UPLOAD_SUCCEED.code
                                }else {
                                    value = FaceSyncStatus.AUDIT_FAILURE.code
                                }
                            }
                        }
                        else -> {
                            value = it.listPhoto[0].status
                        }
                    }

                } else {
                    value = FaceSyncStatus.NOT_AUTH.code
                }
            } else {
                value = FaceSyncStatus.NOT_UPLOADED.code
            }
        }
    }

    private val _uploadIntro = _response.switchMap {
        MutableLiveData("").apply {
            if (it != null && !Utils.isNullString(it.uploadIntro)) {
                kv?.encode(StringFog.decrypt(""), it.uploadIntro)
                value = it.uploadIntro
            }
        }
    }

    private val _communityPhotoList = _response.switchMap {
        MutableLiveData<List<FacialRecognitionPhotoByUserDTO>>(arrayListOf()).apply {
            if (it != null && !it.communityPhotoList.isNullOrEmpty()) value = it.communityPhotoList
        }
    }
    private val _syncFail = _response.switchMap {
        MutableLiveData<Boolean>(false).apply {
            if (it?.systemSyncResult != null && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != null && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != PhotoSyncOperateCode.SUCCESS) {
                value = true
            }
        }
    }
    private val getPrivatePolicy = MutableLiveData<Boolean>()

    private val _privatePolicyResource = getPrivatePolicy.switchMap {
        FaceDataRepository.getPrivatePolicy(application).asLiveData()
    }

    private val _privatePolicy = _privatePolicyResource.switchMap { result ->
        MutableLiveData<String>("").apply {
            if (result.isSuccess) { value = result.getOrNull()?.response ?: "" }
        }
    }

    fun refresh(forceRefresh:Boolean= false){
        reloadTrigger.setValue(forceRefresh)
    }

    fun getResult(): LiveData<Result<ListFacialRecognitionPhotoByUserRestResponse>> {
        return _result
    }

    fun getError(): LiveData<String> {
        return _error
    }

    fun getEcardWarning(): LiveData<Boolean> {
        return _ecardWarning
    }

    fun getErrorAvatar(): LiveData<String?> {
        return errorAvatar
    }

    fun getPhoto(): LiveData<FaceRecognitionPhotoDTO> {
        return _photo
    }

    fun getAvatar(): LiveData<String?> {
        return avatar
    }

    fun getUploadTime(): LiveData<String> {
        return _uploadTime
    }

    fun getSyncStatus(): LiveData<Byte> {
        return _syncStatus
    }

    fun getUploadIntro(): LiveData<String> {
        return _uploadIntro
    }

    fun getCommunityPhotoList(): LiveData<List<FacialRecognitionPhotoByUserDTO>> {
        return _communityPhotoList
    }

    fun getSyncFail(): LiveData<Boolean> {
        return _syncFail
    }

    fun getPrivatePolicy() {
        getPrivatePolicy.value = true
    }

    fun getPrivatePolicy_2(): LiveData<String> {
        return _privatePolicy
    }

}
