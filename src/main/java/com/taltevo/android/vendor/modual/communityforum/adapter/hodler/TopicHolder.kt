/*
 * Binds one topic row in a RecyclerView list from a TopicVO. The constructor caches the row's
 * child views and two resolved colors, and attaches a single shared MildClickListener to both the
 * whole row and the follow button. bindData stores the topic in dto, then fills the image,
 * recommend badge, follow button, title, description and the two counters. Clicks read that stored
 * dto and forward it to the listener, so bindData must run before the row can be clicked. The
 * listener can be set through the public property or through setOnItemClickListener.
 */
package com.taltevo.android.vendor.modual.communityforum.adapter.hodler

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView
import com.taltevo.android.vendor.modual.communityforum.adapter.TopicListAdapter
import com.taltevo.android.vendor.modual.communityforum.utils.ForumUtils
import com.taltevo.customsp.rest.forum.vo.TopicVO

class TopicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mImgPic: RoundedNetworkImageView
    private val mIvRecommend: ImageView
    private val mTvTopicName: TextView
    private val mTvFollow: TextView
    private val mTvContent: TextView
    private val mTvDiscussNum: TextView
    private val mTvFollowNum: TextView

    private val mThemeColor: Int
    private val mColor008: Int

    var dto: TopicVO? = null
    var listener: TopicListAdapter.OnItemClickListener? = null


    /**
     * One lazily created instance serves both click targets and tells them apart by the clicked
     * view's id. It force-unwraps dto, so it depends on bindData having run first, and does
     * nothing when no listener is set.
     */
    private val mildClickListener by lazy {
        object: MildClickListener(){
            override fun onMildClick(v: View?) {
                when(v?.id){
                    itemView.id ->{
                        listener?.onItemClick(dto!!)
                    }
                    R.id.tv_follow -> {
                        listener?.onFollowClick(dto!!)
                    }
                }

            }
        }
    }

    init {
        mImgPic = itemView.findViewById(R.id.img_pic)
        mIvRecommend = itemView.findViewById(R.id.iv_detail_recommend)
        mTvTopicName = itemView.findViewById(R.id.tv_topic_name)
        mTvFollow = itemView.findViewById(R.id.tv_follow)
        mTvContent = itemView.findViewById(R.id.tv_content)
        mTvDiscussNum = itemView.findViewById(R.id.tv_discuss_num)
        mTvFollowNum = itemView.findViewById(R.id.tv_follow_num)

        // Both colors are resolved once per holder and reused on every bind, so the follow button
        // can switch color without another lookup.
        mThemeColor = ContextCompat.getColor(itemView.context, R.color.sdk_color_theme)
        mColor008 = ContextCompat.getColor(itemView.context, R.color.sdk_color_008)

        itemView.setOnClickListener(mildClickListener)
        mTvFollow.setOnClickListener(mildClickListener)
    }

    fun bindData(dto: TopicVO)
    {
        this.dto = dto

        val context = itemView.context

        RequestManager.applyPortrait(mImgPic, R.drawable.img_community_forum_default, dto?.frontCoverUrl)

        // The flags are nullable Ints and only the exact value 1 counts as true; null, 0 or any
        // other value is false. For example, isFollow = 1 shows the cancel-follow text in color
        // 008, while isFollow = 0 shows the follow text in the theme color.
        val isRecommend: Boolean = dto?.isRecommend != null && dto?.isRecommend == 1
        val isFollow: Boolean = dto?.isFollow != null && dto?.isFollow == 1

        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // between recommended and plain topics.
        mIvRecommend.visibility = if(isRecommend) View.VISIBLE else View.INVISIBLE

        mTvFollow.setTextColor(if(isFollow) mColor008 else mThemeColor)
        mTvFollow.setText(if(isFollow) R.string.community_forum_cancel_follow else R.string.community_forum_follow)

        mTvContent.text = dto?.description
        mTvTopicName.text = context.getString(R.string.community_forum_topic_title_format, dto.name)

        // Both raw counts are passed through ForumUtils.parseTopicNum before being placed into
        // their format strings.
        mTvDiscussNum.text = context.getString(R.string.community_forum_discuss_num_format, ForumUtils.parseTopicNum(dto?.postsCount))
        mTvFollowNum.text = context.getString(R.string.community_forum_follow_num_format, ForumUtils.parseTopicNum(dto?.followCount))


    }



    fun setOnItemClickListener(listener: TopicListAdapter.OnItemClickListener?){
        this.listener = listener
    }
}
