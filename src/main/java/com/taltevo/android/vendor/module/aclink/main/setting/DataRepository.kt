package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.DeleteDoorAuthRequest
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRequest
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRequest
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The records of the settings screens as flows of Result: authorisations the user gave (and
 * their cancelling) and the user's door opening records.
 */
object DataRepository {

    fun listAuthHistory(context: Context, command: ListDoorAuthCommand): Flow<Result<ListAuthHistoryRestResponse>> {
        val request = ListAuthHistoryRequest(context, command)
        return callbackFlow { listAuthHistoryFlow(request) }
    }

    fun queryLogsByUserId(context: Context, command: ListDoorAuthCommand): Flow<Result<QueryLogsByUserIdRestResponse>> {
        val request = QueryLogsByUserIdRequest(context, command)
        return callbackFlow { queryLogsByUserIdFlow(request) }
    }

    fun deleteDoorAuth(context: Context, command: AclinkDeleteByIdCommand): Flow<Result<RestResponseBase>> {
        val request = DeleteDoorAuthRequest(context, command)
        return callbackFlow { deleteDoorAuthFlow(request) }
    }
}
