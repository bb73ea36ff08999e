package com.taltevo.android.vendor.modual.communityforum.fragment

import android.content.Context
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.view.ForumInputView
import com.taltevo.android.vendor.modual.communityforum.view.PostBaseView
import com.taltevo.android.vendor.modual.communityforum.view.DynamicDetailView

/** A dynamic (short post with pictures) with its likes and comments. */
class DynamicDetailFragment : PostDetailBaseFragment() {

    enum class State { DEFAULT, CLOSE, EXPAND }

    override fun createHandler(): ForumHandler = DynamicDetailHandler(this, activity!!)

    override fun createInputView(): ForumInputView = DynamicDetailInputView(this, activity)

    override fun createLayoutRunnable(): Runnable = DynamicDetailInputLayoutRunnable(this)

    override fun createPostView(): PostBaseView = DynamicDetailView(activity!!)

    override fun loadPost() {
        mHandler.getDynamic(mPostId)
    }

    override fun deletePost() {
        mHandler.deletePost(mPostId)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, postId: Long) {
            launch(context, DynamicDetailFragment::class.java, postId)
        }
    }
}
