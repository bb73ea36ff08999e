package com.taltevo.android.vendor.module.aclink.admin.face

import android.content.Context
import com.taltevo.aclink.rest.aclink.FindUserByPhoneCommand
import com.taltevo.aclink.rest.aclink.FindUserByPhoneRequest
import com.taltevo.aclink.rest.aclink.FindUserByPhoneRestResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRequest
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import kotlinx.coroutines.flow.Flow

/** The face-entry requests of the door admin, each as a flow of its one answer. */
object FaceEntryDataRepository {

    fun findUserByPhone(context: Context, cmd: FindUserByPhoneCommand): Flow<Result<FindUserByPhoneRestResponse>> =
        executeFindUserByPhone(FindUserByPhoneRequest(context, cmd))

    fun setFacialRecognitionPhoto(context: Context, cmd: SetFacialRecognitionPhotoCommand): Flow<Result<SetFacialRecognitionPhotoRestResponse>> =
        executeSetFacialRecognitionPhoto(SetFacialRecognitionPhotoRequest(context, cmd))
}
