package com.taltevo.android.vendor.modual.communityforum.fragment

import android.content.Context
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.view.ForumInputView
import com.taltevo.android.vendor.modual.communityforum.view.PostBaseView
import com.taltevo.android.vendor.modual.communityforum.view.ArticleContentView

/** An article with its likes and comments. */
class ArticleDetailFragment : PostDetailBaseFragment() {

    enum class State { DEFAULT, CLOSE, EXPAND }

    override fun createHandler(): ForumHandler = ArticleDetailHandler(this, activity!!)

    override fun createInputView(): ForumInputView = ArticleDetailInputView(this, activity)

    override fun createLayoutRunnable(): Runnable = ArticleDetailInputLayoutRunnable(this)

    override fun createPostView(): PostBaseView = ArticleContentView(activity!!)

    override fun loadPost() {
        mHandler.getArticle(mPostId)
    }

    override fun deletePost() {
        mHandler.deletePost(mPostId)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, postId: Long) {
            launch(context, ArticleDetailFragment::class.java, postId)
        }
    }
}
