/*
 * Runs the forum comment requests on the presenter's activity and turns their results into changes
 * to ForumCommentPresent's shared state and its ICommentView. Every callback branches on the
 * request id. List results rebuild or extend mCommentVOWrappers and advance mPageNo. Add results
 * replace the temporary item found by localId with the server's comment. Delete results drop the
 * matching item. A failed add marks its temporary item as failed through updateSendFailItem.
 * Completed adds and deletes also post a PostUpdateEvent on the default EventBus.
 */
package com.taltevo.android.vendor.modual.communityforum.comment

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.comment.ICommentView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.rest.AddCommentRequest
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumPostsAddCommentRestResponse
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListCommentRestResponse
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus

/**
 * 评论hander，主要是处理评论相关请求的逻辑处理，包括成功或者失败的逻辑处理
 * Request ids: 10020 add comment, 10021 list comments, 10022 delete comment.
 */
class CommentHandler(private val present: ForumCommentPresent, activity: BaseFragmentActivity) :
    ForumHandler(activity as Activity) {
    /**
     * Refreshing is switched off for every state. QUIT also ends list loading (10021), or for an
     * add (10020) hides the progress and marks the temporary item with the request's localId as
     * failed. DONE only ends list loading, and any other state does nothing more.
     */
    override fun onStateChanged(
        request: RestRequestBase?,
        state: RestRequestBase.RestState?
    ) {
        val view: ICommentView = present.mView
        view.setRefreshing(false)
        when (state) {
            RestRequestBase.RestState.QUIT -> if (request != null && request.id == 10021) {
                view.setLoading(false)
            } else if (request != null && request.id == 10020) {
                view.dismissProgress()
                val cmd: AddCommentRequest = request as AddCommentRequest
                present.updateSendFailItem(cmd.localId)
            }
            RestRequestBase.RestState.DONE -> if (request != null && request.id == 10021) {
                view.setLoading(false)
            }
            else -> {
            }
        }
    }

    override fun progressHide() {

    }

    override fun progressShow() {
    }

    /**
     * Execution and cancellation are left to the presenter's activity.
     */
    override fun call(request: Request<*>?) {
        present.mContext.executeRequest(request)
    }

    override fun cancel(request: Request<*>?) {
        present.mContext.executeCancel(request)
    }

    override fun onComplete(
        request: RestRequestBase?,
        response: RestResponseBase?
    ) {
        val id = request?.id
        if (id != null && id == 10021) {
            val resp: ForumPostsListCommentRestResponse = response as ForumPostsListCommentRestResponse
            resp.response?.let {
                val list = it.list
                present.mView.setRefreshing(false)
                present.mView.setLoading(false)
                val cmd: ListCommentDTO = request!!.command as ListCommentDTO
                // Page 0 clears the list first, so a refresh replaces the items instead of
                // appending to them.
                cmd.pageNo?.let {
                    if (it == 0) {
                        present.mCommentVOWrappers.clear()
                    }
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    list.forEach {
                        present.mCommentVOWrappers.add(present.wrap(it))
                    }
                }
                // The server total drives paging, and mPageNo advances only while the total
                // exceeds the items held. Example: with a total of 25 and 20 items after the first
                // page, mPageNo goes to 1 and hasMore is true. Once the next page brings the list
                // to 25, hasMore turns false.
                present.mCommentCount = it.total
                if (present.mCommentCount > present.mCommentVOWrappers.size) {
                    present.mPageNo = present.mPageNo + 1
                    present.mView.setHasMore(true)
                } else {
                    present.mView.setHasMore(false)
                }
                present.mView.updateCommentCount(present.mCommentCount)
                present.mView.notifyDataSetChanged()
            }
        } else if (id != null && id == 10020 && request is AddCommentRequest) {
            // The temporary item that sendText put at the top is removed by localId and the
            // server's comment is inserted at index 0. The count rises by one only when the
            // response body is present, but the update event is posted either way.
            val cmd: AddCommentRequest = request
            val addCommentDTO = cmd.command as AddCommentDTO
            // Only image comments went through upload, which showed the progress message, so only
            // they dismiss it here.
            if (addCommentDTO.imgUri != null) {
                present.mView.dismissProgress()
            }
            for (item in present.mCommentVOWrappers) { //删除添加评论之前，列表中的临时项
                if (item.localId == cmd.localId) {
                    // Breaking right after the removal stops the for-each iterator from continuing
                    // over the changed list.
                    present.mCommentVOWrappers.remove(item)
                    break
                }
            }

            val resp: ForumPostsAddCommentRestResponse = response as ForumPostsAddCommentRestResponse
            resp.response?.let {
                present.mCommentVOWrappers.add(0, present.wrap(it))
                present.mView.notifyDataSetChanged()
                present.mView.updateCommentCount(++present.mCommentCount)
            }
            EventBus.getDefault().post(PostUpdateEvent())
        } else if (id != null && id == 10022) {
            // The item is matched by server id. The count drops by one but never goes below zero,
            // so a count already at 0 is shown as 0.
            val cmd: DeleteCommentCommand =
                request!!.command as DeleteCommentCommand
            val commentId: Long = cmd.commentId
            for (item in present.mCommentVOWrappers) {
                val itemId = item.commentVO.id
                if (itemId != null && itemId == commentId) {
                    present.mCommentVOWrappers.remove(item)
                    break
                }
            }
            present.mView.notifyDataSetChanged()
            if (present.mCommentCount <= 0) {
                present.mView.updateCommentCount(0)
            } else {
                present.mView.updateCommentCount(--present.mCommentCount)
            }
            EventBus.getDefault().post(PostUpdateEvent())
        }
    }

    /**
     * Returns true once the error is handled. The only false return is an add-id request that is
     * not an AddCommentRequest. Other ids, and a null request (mapped to -1), do nothing and still
     * return true.
     */
    override fun onError(
        request: RestRequestBase?,
        errCode: Int,
        errDesc: String?
    ): Boolean {
        when(request?.id ?: -1) {
            10021 ->{
                present.mView.setLoading(false)
                present.mView.setRefreshing(false)
            }
            10020 ->{
                present.mView.dismissProgress()
                (request as? AddCommentRequest ?: return false).apply {
                    // Inside apply, this.errCode is the request's own field, not the errCode
                    // parameter of onError.
                    if (this.errCode == 10000) {//自己定义的错误码，表示评论内容包含敏感词;
                        val dialog = AlertDialog.Builder(present.mContext)
                            .setMessage(R.string.content_contains_improper_words)
                            .setPositiveButton(R.string.forum_know, null)
                            .create()
                        dialog.show()
                    } else {
                        // An empty or missing description falls back to the generic send-failed
                        // text.
                        ToastManager.show(
                            present.mContext,
                            if (Utils.isNullString(errDesc)) present.mContext.getString(R.string.send_failed) else errDesc
                        )
                    }
                    // In both branches the temporary item stays in the list, marked failed so the
                    // user can resend it.
                    present.updateSendFailItem(this.localId)
                }

            }
        }
        return true
    }

    override fun requestForResult(
        listener: RequestHandler.OnRequestForResultListener?,
        intent: Intent?,
        requestCode: Int
    ) {

    }

}
