package com.taltevo.android.vendor.module.aclink.main.remote

import android.content.Context
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRequest
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The doors the user may open remotely, and opening one of them. */
object RemoteDataRepository {

    /** One page of the user's remote keys; a blank keyword lists them all. */
    fun listAdminAesUserKey(context: Context, pageAnchor: Long?, keyword: String): Flow<Result<ListAdminAesUserKeyRestResponse>> {
        val command = ListAdminAesUserKeyCommand()
        command.pageAnchor = pageAnchor
        if (keyword.isNotEmpty()) command.keyword = keyword
        val request = ListAdminAesUserKeyRequest(context, command)
        return callbackFlow { listAdminAesUserKey(request) }
    }

    fun aclinkRemoteOpen(context: Context, authId: Long): Flow<Result<StringRestResponse>> {
        val command = AclinkRemoteOpenCommand()
        command.authId = authId
        val request = AclinkRemoteOpenRequest(context, command)
        return callbackFlow { aclinkRemoteOpen(request) }
    }
}
