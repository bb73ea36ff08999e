package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.DeleteDoorAccessRequest
import com.taltevo.aclink.rest.aclink.DoorAccessIdCommand
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRestResponse
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdRequest
import com.taltevo.aclink.rest.aclink.GetDynamicPwdRequest
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminRequest
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartActivingRequest
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigRestResponse
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.module.ListUserRelatedCategoryProjectByModuleId2Request
import com.taltevo.rest.module.ListUserRelatedCategoryProjectByModuleId2RestResponse
import com.taltevo.rest.module.ListUserRelatedCategoryProjectByModuleIdCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The door admin's device requests (Moredian and the device lists), each as a flow of its answer. */
object MoredianDataRepository {

    fun searchDoorAccess(context: Context, cmd: QueryDoorAccessAdminCommand): Flow<Result<GetDoorAccessByHardwareIdRestResponse>> =
        callbackFlow { searchDoorAccessFlow(QueryDoorAccessAdminRequest(context, cmd)) }

    fun updateDoorAccess(context: Context, cmd: UpdateDoorAccessCommand): Flow<Result<RestResponseBase?>> =
        callbackFlow<Result<RestResponseBase?>> { updateDoorAccessFlow(UpdateDoorAccessRequest(context, cmd)) }

    fun deleteDoorAccess(context: Context, id: Long?): Flow<Result<StringRestResponse>> =
        callbackFlow { deleteDoorAccessFlow(DeleteDoorAccessRequest(context, DoorAccessIdCommand().apply { this.id = id })) }

    fun getDoorAccessById(context: Context, id: Long?, hardwareId: String?): Flow<Result<GetDoorAccessAdminInfoRestResponse>> =
        callbackFlow {
            getDoorAccessByIdFlow(GetDoorAccessByIdRequest(context, DoorAccessIdCommand().apply {
                this.id = id
                this.hardwareId = hardwareId
            }))
        }

    fun getDynamicPwd(context: Context, hardwareId: String): Flow<Result<ThirdPartCustomConfigRestResponse>> =
        callbackFlow { getDynamicPwdFlow(GetDynamicPwdRequest(context, DoorAccessIdCommand().apply { this.hardwareId = hardwareId })) }

    fun thirdPartActiving(context: Context, cmd: ThirdPartActivingCommand): Flow<Result<StringRestResponse>> =
        callbackFlow { thirdPartActivingFlow(ThirdPartActivingRequest(context, cmd)) }

    fun selectProject(context: Context, organizationId: Long?, moduleId: Long?, appId: Long?): Flow<Result<ListUserRelatedCategoryProjectByModuleId2RestResponse>> =
        callbackFlow {
            selectProjectFlow(ListUserRelatedCategoryProjectByModuleId2Request(context, ListUserRelatedCategoryProjectByModuleIdCommand().apply {
                this.organizationId = organizationId
                this.moduleId = moduleId
                this.appId = appId
            }))
        }
}
