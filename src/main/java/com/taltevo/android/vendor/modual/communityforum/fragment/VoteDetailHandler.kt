/*
 * Reacts to the vote detail fragment's REST requests by id. 1011 delivers the post and drives the
 * loading widget, and 1012 brackets itself with progress and closes the screen on success. 1005
 * and 1006 replace the post with the VoteVO carried by the request. Running and cancelling
 * requests are delegated to the fragment, and the handler keeps no state of its own.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.taltevo.android.R
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.rest.PostsCancelLikeRequest
import com.taltevo.android.vendor.modual.communityforum.rest.PostsLikeRequest
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.customsp.rest.customsp.forum.ForumVoteGetRestResponse
import com.taltevo.customsp.rest.forum.vo.VoteVO
import com.taltevo.rest.RestResponseBase

import org.greenrobot.eventbus.EventBus

internal class VoteDetailHandler(private val fragment: VoteDetailFragment,
                                 activity: FragmentActivity?) : ForumHandler(activity as Activity) {
    /**
     * Only three cases act: QUIT on 1011 shows the no-network state, and RUNNING and DONE on 1012
     * show and hide progress. Any other id or state does nothing.
     */
    override fun onStateChanged(request: RestRequestBase?, restState: RestState) {
        if (restState == RestState.QUIT) {
            if (request?.id == 1011) {
                fragment.mProgress.networkNo()
            }
        } else if (restState == RestState.RUNNING) {
            if (request?.id == 1012) {
                fragment.showProgress()
            }
        } else if (restState == RestState.DONE) {
            if (request?.id == 1012) {
                fragment.hideProgress()
            }
        }
    }

    /**
     * Both running and cancelling a request are passed through to the fragment.
     */
    override fun call(request: Request<*>) {
        fragment.executeRequest(request)
    }

    override fun cancel(request: Request<*>) {
        fragment.executeCancel(request)
    }

    override fun progressShow() {}

    override fun progressHide() {}

    override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {

    }

    override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
        when (request?.id) {
            1011 -> {
                // The response is cast unchecked to ForumVoteGetRestResponse. The post is assigned
                // first, and only then is initLoadPost called and loading marked successful.
                fragment.post = (response as ForumVoteGetRestResponse).response
                fragment.initLoadPost()
                fragment.mProgress.loadingSuccess()
            }
            1012 -> {
                // Finishes the host activity, then posts a PostUpdateEvent to EventBus
                // subscribers. This needs the fragment still attached, because of the !!.
                fragment.activity!!.finish()
                EventBus.getDefault().post(PostUpdateEvent())
            }
            1005 -> {
                // The post is taken from the like request rather than from the response, and it
                // must be a VoteVO or the cast throws.
                fragment.post = (request as PostsLikeRequest).mPostsVO as VoteVO
                fragment.updateLikes()
            }
            1006 -> {
                fragment.post = (request as PostsCancelLikeRequest).mPostsVO as VoteVO
                fragment.updateLikes()
            }
        }
    }

    override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        // Returns false for every id but 1011, leaving those errors to the default handling.
        if (request?.id != 1011) return false
        // Shows errDesc with a retry label in the loading widget and returns true, marking the
        // error as handled here.
        fragment.mProgress.error(errDesc, fragment.getString(R.string.retry))
        return true
    }


}
