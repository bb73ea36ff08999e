package com.taltevo.android.vendor.modual.communityforum.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.android.R
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.base.FragmentLaunch
import com.taltevo.android.comment.ICommentView
import com.taltevo.android.databinding.FragmentPostDetailBinding
import com.taltevo.android.gallery.module.Image
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.modual.communityforum.comment.CommentAdapter
import com.taltevo.android.vendor.modual.communityforum.comment.ForumCommentPresent
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.view.ForumInputView
import com.taltevo.android.vendor.modual.communityforum.view.PostBaseView
import com.taltevo.customsp.rest.forum.vo.PostsVO
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * What the detail pages of a post (dynamic, article, vote) share: the post's author, time and
 * text, its own part (pictures, vote options), its likes, its comments with the input bar below,
 * and deleting one's own post. The type's page names its handler, input bar, own part and load.
 */
abstract class PostDetailBaseFragment : BaseFragment(), ICommentView, UiProgress.Callback {

    lateinit var mViewBinding: FragmentPostDetailBinding
    lateinit var mProgress: UiProgress
    lateinit var mCommentPresent: ForumCommentPresent
    lateinit var inputView: ForumInputView
    var post: PostsVO? = null
    protected var mPostId: Long = 0
    protected lateinit var mHandler: ForumHandler
    private var mPostView: PostBaseView? = null
    private lateinit var mCommentAdapter: CommentAdapter
    private var mLayoutRunnable: Runnable? = null

    protected abstract fun createHandler(): ForumHandler
    protected abstract fun createInputView(): ForumInputView
    protected abstract fun createLayoutRunnable(): Runnable
    protected abstract fun createPostView(): PostBaseView?
    protected abstract fun loadPost()
    protected abstract fun deletePost()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentPostDetailBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPostId = arguments?.getLong(KEY_POST_ID) ?: 0L
        mProgress = UiProgress(context, this)
        mProgress.attach(mViewBinding.flContainer, mViewBinding.svContent)
        mProgress.loading()
        mHandler = createHandler()
        inputView = createInputView()
        mViewBinding.flInput.addView(inputView.view)
        mCommentPresent = ForumCommentPresent(activity as BaseFragmentActivity, this)
        mCommentPresent.setPostsId(mPostId)
        mCommentAdapter = CommentAdapter(mCommentPresent)
        mViewBinding.rvComments.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvComments.isNestedScrollingEnabled = false
        mViewBinding.rvComments.adapter = mCommentAdapter
        mPostView = createPostView()
        mPostView?.let { mViewBinding.flPost.addView(it.view) }
        mViewBinding.tvPostLike.setOnClickListener(mClickListener)
        mViewBinding.tvPostDelete.setOnClickListener(mClickListener)
        mViewBinding.topView.setOnClickListener(mClickListener)
        val runnable = createLayoutRunnable()
        mLayoutRunnable = runnable
        view.viewTreeObserver.addOnGlobalLayoutListener { runnable.run() }
        loadPost()
        mCommentPresent.loadCommentList()
    }

    /** Shows the post just loaded. */
    fun initLoadPost() {
        val post = post ?: return
        mViewBinding.tvPostUserName.text = post.createUserInfo?.nickName ?: ""
        mViewBinding.tvPostTime.text = if (post.createTime == null) "" else DateUtils.getTimeWithOutYearAndMillis(post.createTime.time)
        mViewBinding.tvPostTitle.text = post.title ?: ""
        mViewBinding.tvPostTitle.visibility = if (post.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val own = post.createUid != null && post.createUid == UserInfoCache.getUid()
        mViewBinding.tvPostDelete.visibility = if (own) View.VISIBLE else View.GONE
        mPostView?.bindData(post)
        updateLikes()
    }

    /** Shows the post's like count and whether the user likes it. */
    fun updateLikes() {
        val post = post ?: return
        mViewBinding.tvPostLike.text = getString(R.string.forum_like_count_format, post.likeCount ?: 0)
        mViewBinding.tvPostLike.isSelected = post.isLike == 1
    }

    private val mClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            val post = post ?: return
            when (v?.id) {
                R.id.tv_post_like -> if (post.isLike == 1) mHandler.postsCancelLike(post) else mHandler.postsLike(post)
                R.id.tv_post_delete -> deletePost()
                R.id.top_view -> hideSoftInputFromWindow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: PostUpdateEvent) {
        if (isAdded && !isFinishing) {
            loadPost()
        }
    }

    override fun setLoading(loading: Boolean) {}

    override fun setRefreshing(refreshing: Boolean) {}

    override fun setHasMore(hasMore: Boolean) {
        mViewBinding.tvCommentMore.visibility = if (hasMore) View.VISIBLE else View.GONE
        mViewBinding.tvCommentMore.setOnClickListener { mCommentPresent.loadCommentList() }
    }

    override fun showProgressMsg(message: String?) {
        showProgress(message)
    }

    override fun dismissProgress() {
        hideProgress()
    }

    override fun notifyDataSetChanged() {
        mCommentAdapter.notifyDataSetChanged()
        showEmptyView(mCommentPresent.getList().isEmpty())
    }

    override fun showEmptyView(show: Boolean) {
        mViewBinding.tvCommentEmpty.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateCommentCount(count: Long) {
        mViewBinding.tvCommentCount.text = getString(R.string.forum_comment_count_format, count)
    }

    override fun focusReplyComment(hint: String?) {
        inputView.focus(hint)
    }

    override fun inputReset() {
        inputView.reset()
    }

    override fun getCameraPicturePath(): String = ""

    override fun showPreviewImg(images: List<Image>?) {
        inputView.setImages(images)
    }

    override fun todoAfterError() {
        mProgress.loading()
        loadPost()
    }

    override fun todoAfterNetworkBlocked() {
        mProgress.loading()
        loadPost()
    }

    override fun todoAfterEmpty() {}

    companion object {
        const val KEY_POST_ID = "post_id"

        /** Opens the detail page of the post in its own screen. */
        @JvmStatic
        fun launch(context: Context, fragment: Class<out PostDetailBaseFragment>, postId: Long) {
            val args = Bundle()
            args.putLong(KEY_POST_ID, postId)
            FragmentLaunch.launch(context, fragment.name, args)
        }
    }
}
