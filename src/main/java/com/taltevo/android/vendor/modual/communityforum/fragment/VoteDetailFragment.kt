package com.taltevo.android.vendor.modual.communityforum.fragment

import android.content.Context
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.view.ForumInputView
import com.taltevo.android.vendor.modual.communityforum.view.PostBaseView
import com.taltevo.android.vendor.modual.communityforum.view.VoteDetailView

/** A vote: its options to choose from (or the results), its likes and comments. */
class VoteDetailFragment : PostDetailBaseFragment() {

    enum class State { DEFAULT, CLOSE, EXPAND }

    override fun createHandler(): ForumHandler = VoteDetailHandler(this, activity)

    override fun createInputView(): ForumInputView = VoteDetailInputView(this, activity)

    override fun createLayoutRunnable(): Runnable = InputViewLayoutRunnable(this)

    override fun createPostView(): PostBaseView = VoteDetailView(activity!!, mHandler)

    override fun loadPost() {
        mHandler.getVote(mPostId)
    }

    override fun deletePost() {
        mHandler.deleteVote(mPostId)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, postId: Long) {
            launch(context, VoteDetailFragment::class.java, postId)
        }
    }
}
