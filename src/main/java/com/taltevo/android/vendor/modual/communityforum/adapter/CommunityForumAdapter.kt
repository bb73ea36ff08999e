/*
 * Shows forum posts in a RecyclerView and wraps them with an optional header row, an optional
 * load-more footer row and an empty-state row. The header takes position 0 when enabled, so posts
 * begin at index position - 1. The footer is the last position only when posts exist and the
 * footer is enabled. The empty row appears only when there are no posts and it is enabled.
 * getItemCount, getItemViewType and onBindViewHolder all apply these same rules, and each post is
 * mapped to a holder class by its type. Callers change posts, header child views and flags through
 * setters, most of which call notifyDataSetChanged.
 */
package com.taltevo.android.vendor.modual.communityforum.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.forum.Post
import com.taltevo.android.sdk.widget.indicator.IndicatorView
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.ArticleHolder
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.BaseHolder
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.DynamicHolder
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.EmptyHolder
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.UnsupportHolder
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.VoteHolder
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.customsp.rest.forum.enums.PostsTypeEnum
import com.taltevo.customsp.rest.forum.vo.PostsVO

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

import org.apache.commons.collections4.CollectionUtils

class CommunityForumAdapter(
    val context: Activity,
    val mHandler: ForumHandler,
    private var isLaunch: Boolean,
    posts: List<PostsVO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the constructor's posts, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val mPosts = mutableListOf<PostsVO>().apply {
        clear()
        addAll(posts)
    }
    /**
     * Set each time the RecyclerView creates a header holder, so getHeadView can return its view.
     * It is null until then.
     */
    private var mHeadViewHolder: HeadViewHolder? = null
    private var isHeaderEnable = true
    private var isEmptyEnable = true              // 空列表是否显示
    /**
     * Sent to the footer holder on every bind. It starts as IDLE.
     */
    private var loadingStatus = Status.IDLE    // 加载更多状态

    var mOnItemClickListener: OnItemClickListener? = null

    private val mLayoutInflater: LayoutInflater

    private var isFooterEnable = false          // 底部提示是否显示

    /**
     * Builds the adapter with isLaunch false, which keeps the default flags: header on, footer
     * off, empty row on.
     */
    constructor(context: Activity, handler: ForumHandler, posts: List<PostsVO>): this(context, handler, false, posts)

    init {
        if (isLaunch) {
            this.isLaunch = true
            isHeaderEnable = true
            isFooterEnable = false
        }
        // The inflater comes from the application context, not from the activity passed in or the
        // parent.
        mLayoutInflater = LayoutInflater.from(TaltevoApp.getContext())
    }

    companion object {
        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
        private val TYPE_FOOTER = 2
        private val TYPE_ITEM_DYNAMIC = 3
        private val TYPE_ITEM_ACTIVITY = 4
        private val TYPE_ITEM_POLL = 5
        private val TYPE_ITEM_ARTICLE = 6
        private val TYPE_ITEM_EMPTY = 7
    }

    /**
     * These views are re-added to the header container on each header bind, in list order.
     */
    val headerChildViews = mutableListOf<View>()

    fun clearData() {
        mPosts.clear()
        notifyDataSetChanged()
    }

    fun addPosts(posts: List<PostsVO>) {
        mPosts.addAll(posts)
        notifyDataSetChanged()
    }

    /**
     * Both TYPE_ITEM and any unknown type inflate the unsupported-post layout, so an unmapped type
     * still gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_head, parent, false)
                // Keeps the most recently created header holder, replacing any earlier one.
                mHeadViewHolder = HeadViewHolder(view)
                return mHeadViewHolder!!
            }
            TYPE_ITEM_DYNAMIC -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_dynamic, parent, false)
                return DynamicHolder(view, context, mHandler)
            }
            TYPE_ITEM_ARTICLE-> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_article, parent, false)
                return ArticleHolder(view, context, mHandler)
            }
            TYPE_ITEM_POLL -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_vote, parent, false)
                return VoteHolder(view, context, mHandler)
            }
            TYPE_FOOTER -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_footer, parent, false)
                return FooterViewHolder(view)
            }
            TYPE_ITEM_EMPTY -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_empty, parent, false)
                return EmptyHolder(view)
            }
            TYPE_ITEM -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_unsupport, parent, false)
                return UnsupportHolder(view)
            }
            else -> {
                val view = mLayoutInflater.inflate(R.layout.community_forum_item_unsupport, parent, false)
                return UnsupportHolder(view)
            }
        }
    }

    /**
     * Dispatches by holder class. Post holders share BaseHolder, so a single branch binds all post
     * types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadViewHolder) {
            holder.bindView(if (isHeaderEnable) View.VISIBLE else View.GONE)
        } else if (holder is FooterViewHolder) {        // 底部加载更多
            holder.setLoadingStatus(loadingStatus)
        } else if (holder is BaseHolder) {
            // Undoes the header offset. For example, with the header on, position 3 binds
            // mPosts[2] and passes index 2 to the holder.
            val i = if (isHeaderEnable) position - 1 else position
            val post = mPosts[i]
            holder.bindData(post, i)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(post: Post)
    }

    /**
     * Rebinds only the last row, which is the footer only when the footer is enabled. For example,
     * with 5 posts, header and footer, itemCount is 7 and position 6 is refreshed. With no posts,
     * no row is refreshed.
     */
    fun setLoadingStatus(@Status loadingStatus: Int) {
        this.loadingStatus = loadingStatus
        if (CollectionUtils.isNotEmpty(mPosts)) {
            notifyItemChanged(itemCount - 1)
        }
    }

    fun getLoadingStatus(): Int {
        return loadingStatus
    }

    /**
     * 设置头部是否可见
     *
     * @param headerEnable
     */
    fun setHeaderEnable(headerEnable: Boolean) {
        // This setter does not notify the RecyclerView, so the change in item count and offsets
        // shows only after the next refresh.
        isHeaderEnable = headerEnable
    }

    /**
     * 设置底部是否可见
     *
     * @param footerEnable
     */
    fun setFooterEnable(footerEnable: Boolean) {
        this.isFooterEnable = footerEnable
        notifyDataSetChanged()
    }

    /**
     * 添加头部子view
     *
     * @param headerChildView
     */
    fun addHeaderChildView(headerChildView: View) {
        // Appends at the end of the header children.
        addHeaderChildView(headerChildViews.size, headerChildView)
    }

    /**
     * 添加头部子view,并指定位置
     *
     * @param position 位置
     * @param headerChildView view
     */
    fun addHeaderChildView(position: Int, headerChildView: View) {
        // Adding the same view instance again is ignored. The position must be between 0 and the
        // current size, or MutableList.add throws.
        if (headerChildViews.contains(headerChildView)) {
            return
        }
        headerChildViews.add(position, headerChildView)
        if (isHeaderEnable) {
            notifyDataSetChanged()
        }
    }

    /**
     * 移除头部子view
     *
     * @param headerChildView
     */
    fun removeHeaderChildView(headerChildView: View?) {
        // Refreshes only when the view was present and the header is shown.
        if (headerChildViews.contains(headerChildView)) {
            headerChildViews.remove(headerChildView)
            if (isHeaderEnable) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the adapter's live mutable list, typed as read-only.
     */
    fun getPosts(): List<PostsVO> {
        return mPosts
    }

    /**
     * A null argument simply empties the list.
     */
    fun setPosts(posts: List<PostsVO>?) {
        mPosts.clear()
        if (posts != null) {
            mPosts.addAll(posts)
        }
        notifyDataSetChanged()
    }

    /**
     * For example, with 0 posts and the header and empty row on, the count is 2 (header and empty
     * row). With 3 posts, header and footer, it is 5. The footer and empty rows never appear
     * together.
     */
    override fun getItemCount(): Int {
        var count = mPosts.size
        if (isHeaderEnable) {        // header
            count++
        }
        if (CollectionUtils.isNotEmpty(mPosts) && isFooterEnable) {
            // footer
            count++
        }
        if (CollectionUtils.isEmpty(mPosts) && isEmptyEnable) {
            count++
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && isHeaderEnable) {
            return TYPE_HEADER
        }
        // The footer is checked before the post lookup so the last position does not index past
        // mPosts.
        if (CollectionUtils.isNotEmpty(mPosts) && isFooterEnable && position == itemCount - 1) {    //底部
            return TYPE_FOOTER
        }
        // The condition itemCount == position + 1 selects the last position, which follows the
        // header when the list is empty.
        if (CollectionUtils.isEmpty(mPosts) && isEmptyEnable && itemCount == position + 1) {     //空列表
            return TYPE_ITEM_EMPTY
        }
        // Uses the same header offset as onBindViewHolder, so the view type and the bound post
        // match.
        val i =
            if (isHeaderEnable) position - 1 else position
        val post = mPosts[i]
        val type = post.type
        // Only the article, dynamic and vote types get dedicated holders. Every other type falls
        // to TYPE_ITEM.
        val viewType = if (type == PostsTypeEnum.ARTICLE.type) {
            TYPE_ITEM_ARTICLE
        } else if (type == PostsTypeEnum.DYNAMIC.type) {
            TYPE_ITEM_DYNAMIC
        } else if (type == PostsTypeEnum.VOTE.type) {
            TYPE_ITEM_POLL
        } else {
            TYPE_ITEM
        }
        return viewType
    }

    /**
     * Declared inner so it can read headerChildViews.
     */
    inner class HeadViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mHeadContainer: LinearLayout
        fun bindView(visibility: Int) {
            itemView.visibility = visibility
            // Rebuilds the container on every bind. A child still attached elsewhere is first
            // detached by calling removeAllViews on its parent, which also removes that parent's
            // other children, because addView rejects a view that already has a parent.
            mHeadContainer.removeAllViews()
            headerChildViews.forEach { headView ->
                if (headView.parent != null) {
                    headView.parent?.let {
                        (it as ViewGroup).removeAllViews()
                    }
                }
                mHeadContainer.addView(headView)
            }
        }

        init {
            mHeadContainer = itemView.findViewById(R.id.layout_root)
        }
    }

    inner class FooterViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMore: TextView
        private val indicatorView: IndicatorView
        /**
         * Only LOAD_END shows the text. IDLE, LOADING, COMPLETED and any other value show the
         * indicator.
         */
        fun setLoadingStatus(@Status status: Int) {
            when (status) {
                Status.IDLE -> {
                    indicatorView.visibility = View.VISIBLE
                    tvMore.visibility = View.GONE
                }
                Status.LOADING -> {
                    indicatorView.visibility = View.VISIBLE
                    tvMore.visibility = View.GONE
                }
                Status.LOAD_END -> {
                    tvMore.visibility = View.VISIBLE
                    indicatorView.visibility = View.GONE
                }
                else -> {
                    indicatorView.visibility = View.VISIBLE
                    tvMore.visibility = View.GONE
                }
            }
        }

        fun setText(txt: String) {
            tvMore.text = txt
        }

        init {
            tvMore = itemView.findViewById(R.id.tv_item_draft_more)
            indicatorView = itemView.findViewById(R.id.loading_view)
        }
    }

    /**
     * Returns null until a header holder has been created.
     */
    fun getHeadView(): View? {
        return mHeadViewHolder?.itemView
    }

    /**
     * 设置空数据显示
     */
    fun setShowEmptyEnable(emptyEnable: Boolean) {
        // Always refreshes, because this flag changes both item count and view types when the list
        // is empty.
        this.isEmptyEnable = emptyEnable
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * 加载更多状态
     */
    @IntDef(Status.IDLE, Status.LOADING, Status.COMPLETED, Status.LOAD_END)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class Status {
        companion object {
            const val IDLE = 1
            const val LOADING = 2
            const val COMPLETED = 3
            const val LOAD_END = 4
        }
    }
}
