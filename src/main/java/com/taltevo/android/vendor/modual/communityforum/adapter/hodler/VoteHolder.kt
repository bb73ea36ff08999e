/*
 * Binds a vote post, taken from BaseHolder's mPost, into a forum list row. The init block sets up
 * the collapsible content view once per holder: at most four lines, a width fitted to the screen,
 * and a full-text suffix in the theme selector color. bindView then fills the participant count,
 * title and content. It also picks one of three status lines from voteStatus and voteEndTime.
 */
package com.taltevo.android.vendor.modual.communityforum.adapter.hodler

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.core.log.Utils
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.view.CollapseTextView
import com.taltevo.customsp.rest.forum.enums.VoteStatusEnum

class VoteHolder(itemView: View, activity: Activity, handler: ForumHandler) : BaseHolder(itemView, activity, handler) {

    private val number: TextView = itemView.findViewById<View>(R.id.stub_object_data_vote_number) as TextView
    private val tvSubject: TextView = itemView.findViewById(R.id.tv_poll_subject)
    private val stubObjectDataEnd: TextView = itemView.findViewById<View>(R.id.stub_object_data_end) as TextView
    private val tvContent: CollapseTextView = itemView.findViewById(R.id.tv_poll_content)

    init {
        // The text width is the display width minus twice the xl spacing. For example, 1080 px
        // minus 2 × 48 px gives 984, and toInt truncates any fraction left by the dimension.
        val dlgMaxWidth = DensityUtils.displayWidth(TaltevoApp.getContext()) - TaltevoApp.getResources().getDimension(R.dimen.sdk_spacing_xl) * 2
        val color = ContextCompat.getColor(TaltevoApp.getContext(),R.color.theme_color_selector)
        this.tvContent.setMaxLines(4)
        this.tvContent.initWidth(dlgMaxWidth.toInt())
        this.tvContent.setOpenSuffix(TaltevoApp.getString(R.string.community_forum_full_text))
        this.tvContent.setOpenSuffixColor(color)
        this.tvContent.setCloseSuffixColor(color)

    }

    override fun bindView() {
        mPost?.let{ post ->
            //暂停
            val isSuspend = post.voteStatus == null || post.voteStatus == VoteStatusEnum.SUSPEND.status
            val isNormal = post.voteStatus != null && post.voteStatus == VoteStatusEnum.NORMAL.status
            // A missing joinCount is shown as 0 participants.
            if (post.joinCount != null) {
                number.text = mActivity.getString(R.string.stub_object_data_vote_number, post.joinCount)
            } else {
                number.text = mActivity.getString(R.string.stub_object_data_vote_number, 0)
            }
            // The title is written only when it is non-empty. An empty title leaves whatever text
            // the view already holds.
            if (!Utils.isEmpty(post.title)) {
                tvSubject.text = post.title
            }
            if (!Utils.isEmpty(post.content)) {
                tvContent.visibility = View.VISIBLE
                tvContent.setOriginalText(post.content)
            } else {
                tvContent.visibility = View.GONE
            }
            // Three outcomes are possible: suspended, normal with an optional end time, or any
            // other status value, which shows the closed text.
            if (isSuspend) {
                stubObjectDataEnd.setText(R.string.voting_has_been_suspended)
            } else if (isNormal) {
                val item = post.voteEndTime
                // A normal vote with no end time shows an empty status line.
                if (item != null) {
                    // The end time's time value is formatted by DateUtils without year or
                    // milliseconds, then inserted into the stop-time string.
                    val end = DateUtils.getTimeWithOutYearAndMillis(item.time)
                    stubObjectDataEnd.text = mActivity.getString(R.string.stub_object_data_stop_time, end)
                } else {
                    stubObjectDataEnd.text = ""
                }
            } else {
                stubObjectDataEnd.setText(R.string.vote_closed)
            }
        }
    }
}
