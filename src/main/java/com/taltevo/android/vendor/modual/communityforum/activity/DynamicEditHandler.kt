package com.taltevo.android.vendor.modual.communityforum.activity

import android.content.Intent
import com.taltevo.android.R
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumDynamicGetRestResponse
import com.taltevo.rest.RestResponseBase
import org.greenrobot.eventbus.EventBus

/**
 * The dynamic editor's requests: 1003 loads the dynamic being changed, 1001 publishes or saves it
 * (then the editor closes and the lists load again).
 */
class DynamicEditHandler(private val activity: DynamicEditActivity) : ForumHandler(activity) {

    override fun call(request: Request<*>?) {
        activity.executeRequest(request)
    }

    override fun cancel(request: Request<*>?) {
        activity.executeCancel(request)
    }

    override fun progressShow() {}

    override fun progressHide() {}

    override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {}

    override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        when (request?.id) {
            REQUEST_GET_DYNAMIC -> when (state) {
                RestRequestBase.RestState.RUNNING -> activity.mProgress?.loading()
                RestRequestBase.RestState.QUIT -> activity.mProgress?.networkNo()
                else -> {}
            }
            REQUEST_ADD_OR_UPDATE_DYNAMIC -> when (state) {
                RestRequestBase.RestState.RUNNING -> activity.showProgress(activity.getString(R.string.uploading))
                RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT -> activity.hideProgress()
                else -> {}
            }
        }
    }

    override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
        when (request?.id) {
            REQUEST_GET_DYNAMIC -> {
                activity.mPostsVO = (response as ForumDynamicGetRestResponse).response
                activity.mProgress?.loadingSuccess()
                activity.initOldPost()
            }
            REQUEST_ADD_OR_UPDATE_DYNAMIC -> {
                ToastManager.show(activity, activity.getString(if (activity.mAddType == 1) R.string.forum_draft_saved else R.string.forum_post_published))
                EventBus.getDefault().post(PostUpdateEvent())
                activity.finish()
            }
        }
    }

    override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (request?.id == REQUEST_GET_DYNAMIC) {
            activity.mProgress?.error(errDesc, activity.getString(R.string.retry))
            return true
        }
        return false
    }
}
