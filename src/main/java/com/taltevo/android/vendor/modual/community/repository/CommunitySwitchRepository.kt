package com.taltevo.android.vendor.modual.community.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.rest.community.ListAllCommunitiesRequest
import com.taltevo.android.rest.user.SetUserVisitRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.community.CommunityInfoDTO
import com.taltevo.rest.community.ListAllCommunitiesRestResponse
import com.taltevo.rest.user.SetUserVisitCommand

/** The server side of community switching: the namespace's communities, the community visited. */
object CommunitySwitchRepository {

    /** The outcome of listing the communities: the list, or the server's error. */
    class CommunitiesResult(
        val communities: List<CommunityInfoDTO>?,
        val errorCode: Int = 0,
        val errorDescription: String? = null
    )

    /** Lists the communities of the namespace; the value is set once, when the server answered. */
    fun listAllCommunities(context: Context): LiveData<CommunitiesResult> {
        val result = MutableLiveData<CommunitiesResult>()
        val request = ListAllCommunitiesRequest(context)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = CommunitiesResult((response as? ListAllCommunitiesRestResponse)?.response?.dtos ?: ArrayList())
                return true
            }

            override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
                result.value = CommunitiesResult(null, errorCode, errorDescription)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT && result.value == null) {
                    result.value = CommunitiesResult(null)
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return result
    }

    /** Tells the server the user is in the command's community (its answer is not needed). */
    fun setUserVisitRequest(context: Context, cmd: SetUserVisitCommand) {
        val request = SetUserVisitRequest(context, cmd)
        RestRequestManager.addRequest(request.call(), this)
    }
}
