package com.taltevo.android.vendor.module.aclink.main.password.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingCheckCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

object PasswordDataRepository {
    fun testListDoorAccessPasswords(): ListDoorAccessPasswordsRestResponse {
        val restResponse = ListDoorAccessPasswordsRestResponse()
        restResponse.version = StringFog.decrypt("")
        restResponse.errorCode = 200
        restResponse.errorDescription = StringFog.decrypt("")
        val doorAccessDTOS = ListDoorAccessPasswordsResponse()

        val lists = arrayListOf<DoorAuthDTO>()

        val item = DoorAuthDTO()
        item.status = 1
        item.authType = 0
        item.validFromMs = 0
        item.userId = 550501
        item.validEndMs = 0
        item.ownerId = 240111044332061470L
        item.doorId = 295L
        item.approveUserId = 505361
        item.id = 295L
        item.ownerType = AclinkValueOwnerType.COMMUNITY.code
        item.nickname = StringFog.decrypt("")
        item.doorName = StringFog.decrypt("")
        item.phone = StringFog.decrypt("")
        item.rightOpen = 1
        item.newCode = StringFog.decrypt("")
        item.oldCode = StringFog.decrypt("")
        item.codeStatus = 2
        item.ownerName = CommunityHelper.getCommunityName()
        lists.add(item)
        doorAccessDTOS.keys = lists

        val topLists = arrayListOf<DoorAuthDTO>()
        val item2 = DoorAuthDTO()
        item2.status = null
        item2.authType = 1
        item2.validFromMs = 0
        item2.userId = 550501
        item2.validEndMs = 0
        item2.ownerId = CommunityHelper.getCommunityId()
        item2.doorId = 10518L
        item2.approveUserId = 505361
        item2.id = 380142L
        item2.ownerType = AclinkValueOwnerType.COMMUNITY.code
        item2.nickname = StringFog.decrypt("")
        item2.doorName = StringFog.decrypt("")
        item2.phone = StringFog.decrypt("")
        item2.rightOpen = 1
        item2.newCode = StringFog.decrypt("")
        item2.oldCode = StringFog.decrypt("")
        item2.codeStatus = 2
        item2.ownerName = CommunityHelper.getCommunityName()
        topLists.add(item2)
        doorAccessDTOS.topKeys = topLists
        restResponse.response = doorAccessDTOS

        return restResponse
    }

    @ExperimentalCoroutinesApi
    fun listDoorAccessPasswords(context: Context, pageAnchor: Long?): MutableLiveData<Result<ListDoorAccessPasswordsRestResponse>> {
        val cache = CacheAccessControl.loadPasswordsCache(context)

        val result = MutableLiveData<Result<ListDoorAccessPasswordsRestResponse>>()

        val cmd = ListDoorAccessPasswordsCommand()
        cmd.pageAnchor = pageAnchor

        val request = ListDoorAccessPasswordsRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                var isRestComplete = false

                val data1 = response != null
                        && response is ListDoorAccessPasswordsRestResponse
                        && response.response != null
                        && response.response?.toString()!=(StringFog.decrypt(""))

                Timber.i(data1.toString())

                if (response != null && response is ListDoorAccessPasswordsRestResponse) {
                    isRestComplete = true

                    result.value = Result.success(response)

                    val data = response.response != null && response.response?.toString()!=(StringFog.decrypt(""))

                    if(data){
                        CacheAccessControl.cachePasswordResponse(context, response)
                    }else{
                        CacheAccessControl.cachePasswordResponse(context, null)
                    }
                }

                return isRestComplete
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                var isRestCompleteWithError = false

                if (cache != null && cache.response != null) {
                    result.value = Result.success(cache)
                } else {
                    result.value = Result.failure(HttpException(errDesc, errCode))
                }

                isRestCompleteWithError = true
                return isRestCompleteWithError
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.RUNNING -> { //  retrieving data from network
                        //  Notice: cache
                        cache?.let {
                            if (cache.response != null) {
                                result.value = Result.success(cache)
                            }
                        }
                    }
                    RestRequestBase.RestState.QUIT -> { //  network exception
                        //  Notice: cache
                        if (cache != null && cache.response != null) {
                            result.value = Result.success(cache)
                        } else {
                            var errorResult: Result<ListDoorAccessPasswordsRestResponse>

                            if (!TaltevoApp.getNetHelper().isConnected) {
                                errorResult = Result.failure(HttpException(context.getString(R.string.load_no_network), -1))
                            } else {
                                errorResult = Result.failure(HttpException(context.getString(R.string.load_overtime_network), -3))
                            }

                            result.value = errorResult
                        }
                    }
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)

        return result
    }

    @ExperimentalCoroutinesApi
    fun yunDingUpdateCode(context: Context, cmd: YunDingUpdateCodeCommand): Flow<Result<YundingUpdateCodeRestResponse>> {
        val request = YunDingUpdateCodeRequest(context, cmd)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    var complete = false

                    if (response != null
                        && response is YundingUpdateCodeRestResponse
                    ) {
                        complete = true
                        offer(Result.success(response))
                    }

                    return complete
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errCode: Int,
                    errDesc: String?
                ): Boolean {
                    offer(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    state: RestRequestBase.RestState?
                ) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> { //  network exception
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_no_network), -1
                                        )
                                    )
                                )
                            } else {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_overtime_network), -3
                                        )
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel()
            }
        }
    }

    @ExperimentalCoroutinesApi
    fun getUserKeyInfo(context: Context, authId: Long): Flow<Result<GetUserKeyInfoRestResponse>>{
        val cmd = GetUserKeyInfoCommand()
        cmd.authId = authId
        val request = GetUserKeyInfoRequest(context, cmd)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    var complete = false

                    if (response != null
                            && response is GetUserKeyInfoRestResponse
                    ) {
                        complete = true
                        offer(Result.success(response))
                    }

                    return complete
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errCode: Int,
                    errDesc: String?
                ): Boolean {
                    offer(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    state: RestRequestBase.RestState?
                ) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> { //  network exception
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_no_network), -1
                                        )
                                    )
                                )
                            } else {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_overtime_network), -3
                                        )
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)

            awaitClose {
                request.cancel()
            }
        }
    }

    /**********************输入密码与输入验证码公用接口**************************/
    //  发送验证码
    @ExperimentalCoroutinesApi
    fun sendVerifyCode(context: Context): Flow<Result<SendVerifyCodeRestResponse>> {
        val request = SendVerifyCodeRequest(context)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    var complete = false

                    if (response != null
                        && response is SendVerifyCodeRestResponse
                    ) {
                        complete = true
                        offer(Result.success(response))
                    }

                    return complete
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errCode: Int,
                    errDesc: String?
                ): Boolean {
                    offer(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    state: RestRequestBase.RestState?
                ) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> { //  network exception
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_no_network), -1
                                        )
                                    )
                                )
                            } else {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_overtime_network), -3
                                        )
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)
            awaitClose {
                request.cancel()
            }
        }
    }

    //  校验验证码
    @ExperimentalCoroutinesApi
    fun checkVerifyCode(context: Context, cmd: CheckVerifyCodeCommand): Flow<Result<CheckVerifyCodeRestResponse>> {
        val request = CheckVerifyCodeRequest(context, cmd)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    var complete = false

                    if (response != null
                        && response is CheckVerifyCodeRestResponse
                    ) {
                        complete = true
                        offer(Result.success(response))
                    }

                    return complete
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errCode: Int,
                    errDesc: String?
                ): Boolean {
                    offer(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    state: RestRequestBase.RestState?
                ) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> { //  network exception
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_no_network), -1
                                        )
                                    )
                                )
                            } else {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_overtime_network), -3
                                        )
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)
            awaitClose {
                request.cancel()
            }
        }
    }
    /********************************************************/

    //  检测密码变更权限
    @ExperimentalCoroutinesApi
    fun checkCode(context: Context, cmd: CheckCodeCommand): Flow<Result<CheckCodeRestResponse>> {
        val request = YunDingCheckCodeRequest(context, cmd)
        return callbackFlow {
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    var complete = false

                    if (response != null
                        && response is CheckCodeRestResponse
                    ) {
                        complete = true
                        offer(Result.success(response))
                    }

                    return complete
                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errCode: Int,
                    errDesc: String?
                ): Boolean {
                    offer(Result.failure(HttpException(errDesc, errCode)))
                    return true
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    state: RestRequestBase.RestState?
                ) {
                    when (state) {
                        RestRequestBase.RestState.QUIT -> { //  network exception
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_no_network), -1
                                        )
                                    )
                                )
                            } else {
                                offer(
                                    Result.failure(
                                        HttpException(
                                            TaltevoApp.getContext()
                                                .getString(R.string.load_overtime_network), -3
                                        )
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            RestRequestManager.addRequest(request.call(), this)
            awaitClose {
                request.cancel()
            }
        }
    }
}
