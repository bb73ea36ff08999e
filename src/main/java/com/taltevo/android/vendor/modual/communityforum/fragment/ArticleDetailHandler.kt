/*
 * Routes the results of forum REST requests back to the article detail fragment, choosing what to
 * do by request id. onStateChanged and onError drive the fragment's loading view and progress
 * display. onComplete stores the returned post and refreshes the screen, or closes the activity
 * after a delete. call and cancel hand each request to the fragment, which runs or cancels it.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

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
import com.taltevo.customsp.rest.customsp.forum.ForumArticleGetRestResponse
import com.taltevo.rest.RestResponseBase

import org.greenrobot.eventbus.EventBus

class ArticleDetailHandler(private val fragment: ArticleDetailFragment, activity: FragmentActivity) : ForumHandler(activity) {

    /**
     * Only two cases react to state changes: QUIT of the detail load (1009) marks the page as
     * having no network, and RUNNING then DONE of the delete request (1008) show and then hide the
     * fragment's progress.
     */
    override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {

        if (state == RestRequestBase.RestState.QUIT){


            // article detail request
            if (request?.id == 1009){
                fragment.mProgress.networkNo()
            }
        }else if (state == RestRequestBase.RestState.RUNNING){
            // delete post request
            if (request?.id == 1008){
                fragment.showProgress()
            }
        }else if (state == RestRequestBase.RestState.DONE){
            if (request?.id == 1008){
                fragment.hideProgress()
            }
        }
    }

    /**
     * The fragment does the sending, so requests are run through its executeRequest.
     */
    override fun call(request: Request<*>?) {
        fragment.executeRequest(request)
    }

    /**
     * Each id takes its own branch. For 1005 and 1006 the post comes from the request object that
     * was sent, not from the response, and then the like display is refreshed.
     */
    override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
        if (request?.id == 1009){
            //请求成功
            fragment.post = (response as ForumArticleGetRestResponse).response
            // The response is assigned to fragment.post first, then initLoadPost runs, and only
            // after that is the loading view marked successful.
            fragment.initLoadPost()
            fragment.mProgress.loadingSuccess()
        }
         else if (request?.id == 1005){
            fragment.post = (request as PostsLikeRequest).mPostsVO
            fragment.updateLikes()
        }else if (request?.id == 1006){
            fragment.post = (request as PostsCancelLikeRequest).mPostsVO
            fragment.updateLikes()
        }else if (request?.id == 1008){
            // After a delete, the activity is finished and a PostUpdateEvent is posted on the
            // default EventBus.
            fragment.activity!!.finish()
            EventBus.getDefault().post(PostUpdateEvent())
        }

    }

    override fun cancel(request: Request<*>?) {
        fragment.executeCancel(request)

    }

    /**
     * Returns true only for the detail load (1009), after showing errDesc with a retry label. It
     * returns false for every other id, including 1005, 1006 and 1008.
     */
    override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (request?.id == 1009){
            fragment.mProgress.error(errDesc,fragment.getString(R.string.retry))
            return true
        }
        return false
    }

    override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {

    }

    override fun progressHide() {
    }

    override fun progressShow() {
    }
}
