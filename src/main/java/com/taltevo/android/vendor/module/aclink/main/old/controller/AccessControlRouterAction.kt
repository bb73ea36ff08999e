package com.taltevo.android.vendor.module.aclink.main.old.controller

import android.content.Context
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Opens a door remotely from a route (Navigation.actionRemoteOpenDoor): looks up the user's key to
 * the door and sends the remote opening with it; the outcome is shown as a toast.
 */
object AccessControlRouterAction {

    fun openDoor(context: Context, doorId: String?) {
        val id = doorId?.toLongOrNull() ?: return
        val cmd = ListAesUserKeyByUserCommand()
        cmd.pageSize = 100
        val request = ListAesUserKeyByUserRequest(context, cmd)
        request.restCallback = object : Callback(context) {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                val keys = (response as? ListUserAuthRestResponse)?.response
                val key = (keys?.topAuths.orEmpty() + keys?.auths.orEmpty()).firstOrNull { it.doorId == id }
                if (key?.authId == null) {
                    ToastManager.showToastShort(context, context.getString(R.string.aclink_key_empty_hint))
                    return true
                }
                val open = AclinkRemoteOpenCommand()
                open.authId = key.authId
                val openRequest = AclinkRemoteOpenRequest(context, open)
                openRequest.restCallback = object : Callback(context) {
                    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                        ToastManager.showToastShort(context, context.getString(R.string.aclink_remote_open_success))
                        return true
                    }
                }
                RestRequestManager.addRequest(openRequest.call(), this@AccessControlRouterAction)
                return true
            }
        }
        RestRequestManager.addRequest(request.call(), this)
    }

    private abstract class Callback(private val context: Context) : RestCallback {
        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            ToastManager.showToastShort(context, errDesc)
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        }
    }
}
