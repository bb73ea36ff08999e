/*
 * Shows a forum post's text and its image attachments inside a view built by getView. getView must
 * run before bindData, because it inflates the layout and sets the lateinit view fields that
 * bindData writes to. bindData gathers the non-blank attachment URLs into mUrlList and picks one
 * of three layouts: one large sized image, a grid of square thumbnails, or a hidden image area.
 * The grid's layout manager and spacing decoration are created once and then reused, while the
 * span count and adapter are set again each time a grid is shown.
 */
package com.taltevo.android.vendor.modual.communityforum.view

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.taltevo.android.R
import com.taltevo.android.forum.adapter.ImagesAdapter
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.sdk.widget.NestedRecyclerView
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.modual.communityforum.adapter.decoration.GridItemDecoration
import com.taltevo.android.vendor.modual.communityforum.utils.ForumUtils
import com.taltevo.customsp.rest.forum.vo.PostsVO

import org.apache.commons.collections4.CollectionUtils

class DynamicDetailView : PostBaseView {

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Reused across binds and cleared at the start of every bindData; this same list object is
     * handed to each new ImagesAdapter.
     */
    private val mUrlList = ArrayList<String>()
    /**
     * Grid column count, set to 2 or 3 on each grid bind.
     */
    private var mHorizontalCount = 3
    private var mGridLayoutManager: GridLayoutManager? = null
    /**
     * Cell size for the current column count, passed to the adapter as both width and height so
     * thumbnails are square.
     */
    private var mMaxWidth = 0

    private lateinit var mView: View

    private lateinit var mllContainerImgs: LinearLayout
    private lateinit var mRecyclerView: NestedRecyclerView
    private lateinit var imgPostAttach: RoundedNetworkImageView

    private lateinit var tvPostContent: TextView

    constructor(context: Activity):super(context)

    override fun getView(): View {
        mView = LayoutInflater.from(context).inflate(R.layout.view_fourm_dynamic_detail, null)
        getViewByIds(mView)
        return mView
    }

    private fun getViewByIds(mView: View){
        mllContainerImgs = mView.findViewById(R.id.llt_post_item_container_imgs)
        mRecyclerView= mView.findViewById(R.id.recycler_view)
        imgPostAttach = mView.findViewById(R.id.img_post_attach)
        tvPostContent = mView.findViewById(R.id.tv_post_content)
    }

    override fun bindData(post: PostsVO) {
        tvPostContent.text = post.content
        mUrlList.clear()
        val attachmentList = post.attachmentList
        // A null or empty attachment list adds nothing, and blank URLs are dropped, so the layout
        // choice counts only usable images. For example, three attachments with one blank URL give
        // two images and a two-column grid.
        if(!CollectionUtils.isEmpty(attachmentList)){
            attachmentList!!.forEach { ele->
                if(!Utils.isNullString(ele.url)){
                    mUrlList.add(ele.url)
                }
            }
        }

        // With exactly one image, the grid is hidden and the single view is sized first, capped by
        // the height dimension, then loaded.
        if (mUrlList.size == 1) {
            mllContainerImgs.visibility = View.VISIBLE
            imgPostAttach.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
            ForumUtils.measureBigPictureSize(mUrlList[0], imgPostAttach, context.resources.getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h))
            RequestManager.applyPortrait(imgPostAttach, mUrlList[0])
        } else if(mUrlList.size > 1){
            mllContainerImgs.visibility = View.VISIBLE
            imgPostAttach.visibility= View.GONE
            mRecyclerView.visibility = View.VISIBLE
            // Two or four images use two columns, so four makes a 2x2 square; three, five, six or
            // more use three columns.
            if (mUrlList.size == 2 || mUrlList.size == 4) {
                mHorizontalCount = 2
                mMaxWidth = ForumUtils.getImageViewWidth(context,mHorizontalCount)
            } else {
                mHorizontalCount = 3
                mMaxWidth = ForumUtils.getImageViewWidth(context,mHorizontalCount)
            }
            // Adds the 4dp spacing decoration only on the first grid bind.
            updateItemDecoration(mRecyclerView)
            // The layout manager is made once; later binds only change its span count on the next
            // line.
            if (mGridLayoutManager == null) {
                mGridLayoutManager = GridLayoutManager(context, mHorizontalCount)
                mRecyclerView.layoutManager = mGridLayoutManager
                mRecyclerView.setPadding(0, 0, 0, 0)
            }
            mGridLayoutManager!!.spanCount = mHorizontalCount
            val adapter = ImagesAdapter(context,mUrlList, mMaxWidth , mMaxWidth )
            mRecyclerView.isNestedScrollingEnabled = false
            mRecyclerView.setHasFixedSize(true)
            //解决RecyclerView刷新时闪烁问题
            (mRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
            mRecyclerView.adapter = adapter
        }else{
            // With no usable URLs the whole image container is hidden.
            mllContainerImgs.visibility = View.GONE
        }

        // Empty or null content hides the text view instead of leaving a blank line.
        if(!TextUtils.isEmpty(post.content)) {
            tvPostContent.visibility = View.VISIBLE
            tvPostContent.text = post.content
        } else{
            tvPostContent.visibility = View.GONE
        }
    }

    /**
     * Returns early once a decoration exists, because adding one per bind would stack the spacing
     * each time.
     */
    private fun updateItemDecoration(recyclerView: NestedRecyclerView) {
        if (null != itemDecoration) {
            return
        }
        val space = StaticUtils.dpToPixel(4)
        itemDecoration = GridItemDecoration(space, false)
        recyclerView.addItemDecoration(itemDecoration!!)
    }


}
