package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.weigen.ActiveWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.ResetWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRestResponse
import com.taltevo.rest.StringRestResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The Weigen ("500") controller requests, each as a flow of its answer. */
object Aclink500DataRepository {

    fun activeWeigen(context: Context, cmd: DoorAccessActivingV2Command): Flow<Result<StringRestResponse>> =
        callbackFlow { collectActiveWeigen(ActiveWeigenRequest(context, cmd)) }

    fun checkWeigen(context: Context, cmd: BaseWeigenCommand): Flow<Result<CheckWeigenRestResponse?>> =
        callbackFlow<Result<CheckWeigenRestResponse?>> { collectCheckWeigen(CheckWeigenRequest(context, cmd)) }

    fun configWeigen(context: Context, cmd: BaseWeigenCommand): Flow<Result<ConfigWeigenRestResponse>> =
        callbackFlow { collectConfigWeigen(ConfigWeigenRequest(context, cmd)) }

    fun resetWeigen(context: Context): Flow<Result<StringRestResponse>> =
        callbackFlow { collectResetWeigen(ResetWeigenRequest(context, BaseWeigenCommand())) }

    fun staticUrlWeigen(context: Context): Flow<Result<StaticUrlWeigenRestResponse?>> =
        callbackFlow<Result<StaticUrlWeigenRestResponse?>> { collectStaticUrlWeigen(StaticUrlWeigenRequest(context, BaseWeigenCommand())) }
}
