/*
 * Shows a forum poll post and lets the user vote on it. bindData copies the vote's items and calls
 * updateUI, which works out whether the vote is paused, active, single-choice and open to this
 * user from its status fields. updateUI then sets the title, the join count and the submit button,
 * and layoutItem fills the item container with either selectable rows or result rows with
 * percentages. One shared MildClickListener handles option toggles, image previews and submit.
 * Submit sends a poll request through ForumHandler, and the RestCallback methods react only to
 * request id 1013, rebinding from the response or re-enabling the button. getView must run before
 * bindData, since every later step uses the lateinit views it assigns.
 */
package com.taltevo.android.vendor.modual.communityforum.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.StringFog
import com.taltevo.android.forum.PollSucEvent
import com.taltevo.android.forum.widget.PollProgressView
import com.taltevo.android.gallery.AlbumPreviewActivity
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumVoteGetRestResponse
import com.taltevo.customsp.rest.forum.enums.VoteStatusEnum
import com.taltevo.customsp.rest.forum.vo.PostsVO
import com.taltevo.customsp.rest.forum.vo.VoteItemVO
import com.taltevo.customsp.rest.forum.vo.VoteVO
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus

/**
 * Extends PostBaseView and is also its own RestCallback, so the vote request it sends reports back
 * to the callback methods at the end of this class.
 */
open class VoteDetailView(context: Activity, handler: ForumHandler) : PostBaseView(context), RestCallback {

    /**
     * The last vote that was bound or returned by a successful vote request; while it is null,
     * updateUI does nothing.
     */
    private var mVoteVO: VoteVO? = null
    lateinit private var itemLayout: ViewGroup
    lateinit private var titleView: TextView
    lateinit private var tvPollCount: TextView
    lateinit private var tvPollFinish: TextView
    lateinit private var submit: SubmitMaterialButton
    lateinit private var divider: View

    /**
     * These flags are recomputed on every updateUI call from mVoteVO, and the layout methods and
     * click handler read them, so they only hold after a bind.
     */
    private var isPause = false
    private var isActive = false
    private var isSingleChoice = false
    private var isSupportPoll = false

    /**
     * Supplies the vote request and runs it in vote().
     */
    var handler: ForumHandler

    /**
     * Copy of the vote's itemList, one entry per row in itemLayout, in the same order as the child
     * views.
     */
    private val pollItemDTOs = ArrayList<VoteItemVO>()
    /**
     * Ids the user has ticked; they are kept across bindData calls and cleared only after a
     * successful vote response.
     */
    private val checkedItemIds = ArrayList<Long>()

    init {
        this.handler = handler
    }

    /**
     * Inflates the layout and assigns the lateinit views; bindData's updateUI writes to them, so
     * this must run first.
     */
    override fun getView(): View {
        val vv = View.inflate(context, R.layout.view_forum_vote_detail, null)
        itemLayout = vv.findViewById<View>(R.id.stub_object_data_vote_details_vote_item_layout) as ViewGroup
        tvPollFinish = vv.findViewById<View>(R.id.tv_poll_finish) as TextView
        tvPollCount = vv.findViewById<View>(R.id.tv_poll_count) as TextView
        titleView = vv.findViewById<View>(R.id.stub_object_data_vote_details_title) as TextView
        submit = vv.findViewById<View>(R.id.stub_object_data_vote_details_submit) as SubmitMaterialButton
        submit.setOnClickListener(mMildClickListener)
        divider = vv.findViewById(R.id.divider)
        return vv
    }

    override fun bindData(post: PostsVO) {

        // Posts that are not a VoteVO are ignored, and the previous state stays on screen.
        if (post is VoteVO) {
            val voteVo = post
            this.mVoteVO = voteVo
            // Clearing first keeps items from piling up across rebinds; a null or empty itemList
            // leaves zero items.
            pollItemDTOs.clear()
            if (CollectionUtils.isNotEmpty(voteVo.itemList)) {
                pollItemDTOs.addAll(voteVo.itemList)
            }
            updateUI()
        }
    }

    /**
     * State 1 with one color is the clickable look and state 0 with another is the disabled look.
     */
    private fun submitEnabled(enable: Boolean) {
        if (enable) {
            submit.updateState(1)
            submit.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_134))
        } else {
            submit.updateState(0)
            submit.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_106))
        }
    }

    private fun updateUI() {
        if (mVoteVO == null) {
            return
        }
        // A missing status counts as paused and never as active; a status other than SUSPEND or
        // NORMAL makes both flags false, which isVoteEnd reads as ended.
        isPause = mVoteVO!!.voteStatus == null || mVoteVO!!.voteStatus == VoteStatusEnum.SUSPEND.status
        isActive = mVoteVO!!.voteStatus != null && mVoteVO!!.voteStatus == VoteStatusEnum.NORMAL.status
        isSingleChoice = mVoteVO!!.selectType != null && mVoteVO!!.selectType == 1
        val isAnnoImous = mVoteVO!!.isAnonymous == 1//匿名is anonymous
        val isRepeatVote = mVoteVO!!.isRepeat == 1//重复投票isRepeatVote
        val isPolled = mVoteVO!!.isPolled == 1//版块已投票

        // Voting is offered only on an active vote, and then only if repeats are allowed or this
        // user has not voted yet; for example active, isRepeat 0 and isPolled 1 gives false.
        isSupportPoll = (isRepeatVote || !isPolled) && isActive

        // This first enable or disable is overridden below in every branch that keeps the button
        // visible.
        if (isPause) {
            val tip = context.getString(R.string.vote_state_editer_layout_text_0)
            showDialogTip(context, tip)
            submitEnabled(false)
        } else {
            submitEnabled(true)
        }
        // A null endTime is formatted as time 0.
        val timeWithOutYearAndMillis = DateUtils.getTimeWithOutYearAndMillis((if (mVoteVO!!.endTime == null) 0 else mVoteVO!!.endTime.time).toLong())
        titleView.text = context.getString(R.string.forum_poll_item_list_title, context.getString(if (isSingleChoice) R.string.single_choice else R.string.multiple_choice), timeWithOutYearAndMillis)

        // A null joinCount falls back to a fixed string instead of the text null.
        val joinCount = mVoteVO!!.joinCount?.toString() ?: StringFog.decrypt("ag==")
        tvPollCount.text = context.getString(R.string.num_people_vote_format, joinCount)
        // When active, the button is enabled only if the user can vote and has ticked something,
        // otherwise it is disabled with the already-voted text; when not active, the button is
        // hidden unless the user had voted, and then it shows disabled the same way.
        if (isActive) {
            tvPollFinish.visibility = View.GONE
            if (isSupportPoll) {
                divider.visibility = View.VISIBLE
                submit.visibility = View.VISIBLE
                submit.setIdleText(context.getString(R.string.poll_vote_format, if (isAnnoImous) context.getString(R.string.poll_anonymous) else ""))
                submit.setDiasbleText(context.getString(R.string.poll_vote_format, if (isAnnoImous) context.getString(R.string.poll_anonymous) else ""))
                if (checkedItemIds.size > 0) {
                    submitEnabled(true)
                } else {
                    submitEnabled(false)
                }
            } else {
                divider.visibility = View.VISIBLE
                submit.visibility = View.VISIBLE
                submitEnabled(false)
                submit.setDiasbleText(context.getString(R.string.you_have_to_vote_format, if (isAnnoImous) context.getString(R.string.poll_anonymous) else ""))
            }
        } else {
            tvPollFinish.visibility = View.VISIBLE
            submit.visibility = View.GONE
            if (!isPolled) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
                submit.visibility = View.VISIBLE
                submitEnabled(false)
                submit.setDiasbleText(context.getString(R.string.you_have_to_vote_format, if (isAnnoImous) context.getString(R.string.poll_anonymous) else ""))
            }
        }
        // Rebuilds the rows from scratch, so a switch between the support and finish row layouts
        // takes effect.
        layoutItem(true)
    }

    /**
     * With clean false, existing rows are reused and only missing ones are inflated; the loop adds
     * rows until childNum equals the item count, so 2 rows and 5 items adds 3, and equal counts
     * add none.
     */
    private fun layoutItem(clean: Boolean) {
        if (clean) {
            itemLayout.removeAllViewsInLayout()
        }
        val itemSize = pollItemDTOs.size
        var childNum = itemLayout.childCount
        while (itemSize >= childNum && itemSize - childNum > 0) {
            val itemView: View
            // The row layout is chosen at each inflate, which is why updateUI asks for a clean
            // rebuild when isSupportPoll may have changed.
            val layoutId = if (isSupportPoll) R.layout.embed_poll_result_support_item else R.layout.embed_poll_result_finish_item
            itemView = LayoutInflater.from(context).inflate(layoutId, itemLayout, false)
            itemLayout.addView(itemView)
            childNum += 1
        }
        if (isSupportPoll)
            layoutSupportItem()
        else
            layoutFinishItem()
    }

    /**
     * A null voteCount counts as zero; the sum is the denominator for every percentage.
     */
    private fun getTotalPollingCount(pollItems: ArrayList<VoteItemVO>): Int {
        var result = 0
        for (pollItem in pollItems) {
            result += pollItem.voteCount ?: 0
        }
        return result
    }

    /**
     * Rows are matched to items by index, which relies on layoutItem having created at least one
     * child per item.
     */
    private fun layoutFinishItem() {
        var index = 0
        val count = getTotalPollingCount(pollItemDTOs)
        var isAddHalf = false
        for (pollItem in pollItemDTOs) {
            val child = itemLayout.getChildAt(index)

            // A new holder is created for each row on every layout pass instead of being kept on
            // the view.
            val holder = FinishPollViewHolder(child)
            holder.text.text = pollItem.content
            if (Utils.isNullString(pollItem.url)) {
                holder.image.visibility = View.GONE
            } else {
                holder.image.tag = pollItem.url
                RequestManager.applyPortrait(holder.image, pollItem.url)
                holder.image.visibility = View.VISIBLE
            }
            var color: Int
            // pollStatus 1 marks an option with the selected icon and a separate color; the
            // progress color set here is written again below with the same value.
            if (pollItem.pollStatus == 1) {
                holder.icSelected.visibility = View.VISIBLE
                color = ContextCompat.getColor(context, R.color.sdk_color_153)
                holder.progressView.setBgColor(color)
            } else {
                holder.icSelected.visibility = View.GONE
                color = ContextCompat.getColor(context, R.color.sdk_color_099)
            }

            // Percent stays 0 when the item has no votes or the total is 0, so there is no
            // division by zero.
            var percent: Long = 0
            val voteCount = if (pollItem.voteCount == null) 0 else pollItem.voteCount
            if (voteCount!! > 0 && count > 0) {
                // voteCount*1000*0.1 equals voteCount*100, so ratio is the share in percent; for
                // example 1 vote out of 8 gives 12.5.
                var ratio = voteCount * 1000 * 0.1 / count
                // exact halves are nudged alternately down and up so they don't all round the same way
                if (ratio > 0 && ratio % 1 == 0.5) {
                    // With 1 of 8 votes, the first 12.5 becomes 12.6 and rounds to 13, and the
                    // next 12.5 becomes 12.4 and rounds to 12; isAddHalf carries this across items
                    // in list order.
                    ratio += (if (isAddHalf) -1 else 1) * 0.1

                    isAddHalf = !isAddHalf
                }
                percent = Math.round(ratio)
            }
            val message = context.getString(R.string.forum_poll_vote_count, voteCount, percent)

            holder.number.text = message
            holder.progressView.setBgColor(color)
            // The progress view takes a fraction, so 13 percent is passed as about 0.13.
            holder.progressView.setProgress(percent * 0.01.toFloat())
            index++
        }

    }

    /**
     * Looks up a result row's views; an image click goes to the shared listener, which reads the
     * URL tag set in layoutFinishItem.
     */
    private inner class FinishPollViewHolder(itemView: View) {
        lateinit var text: TextView
        lateinit var number: TextView
        lateinit var progressView: PollProgressView
        lateinit var icSelected: ImageView
        lateinit var image: AutoFitNetworkImageView

        init {
            text = itemView.findViewById<View>(R.id.topic_editer_vote_item_text) as TextView
            number = itemView.findViewById<View>(R.id.topic_editer_vote_item_number) as TextView
            progressView = itemView.findViewById<View>(R.id.topic_editer_vote_item_progress) as PollProgressView
            icSelected = itemView.findViewById<View>(R.id.topic_editer_vote_item_selected_ic) as ImageView
            image = itemView.findViewById<View>(R.id.topic_editer_vote_item_image) as AutoFitNetworkImageView
            image.setOnClickListener(mMildClickListener)
        }
    }

    /**
     * Looks up a selectable row's views; when voting is allowed, the check button and the row both
     * route clicks to the shared listener, otherwise both listeners are removed.
     */
    private inner class SupportPollViewHolder(itemView: View) {
        lateinit var text: TextView
        lateinit var check: ImageButton
        lateinit var image: AutoFitNetworkImageView
        lateinit var divider: View

        init {
            text = itemView.findViewById<View>(R.id.topic_editer_vote_item_text) as TextView
            divider = itemView.findViewById(R.id.stub_object_data_vote_details_item_divider)
            image = itemView.findViewById<View>(R.id.topic_editer_vote_item_image) as AutoFitNetworkImageView
            image.setOnClickListener(mMildClickListener)
            check = itemView.findViewById<View>(R.id.topic_editer_vote_item_check) as ImageButton

            if (isSupportPoll) {
                check.setEnabled(true)
                itemView.setEnabled(false)
                check.setOnClickListener(mMildClickListener)
                itemView.setOnClickListener(mMildClickListener)
            } else {
                itemView.setEnabled(false)
                check.setEnabled(false)
                check.setOnClickListener(null)
                itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * Tags each row and its check button with their VoteItemVO, so the click handler can get the
     * item back from whichever view was clicked.
     */
    private fun layoutSupportItem() {
        var index = 0

        for (pollItem in pollItemDTOs) {
            val child = itemLayout.getChildAt(index)
            child.tag = pollItem

            val holder = SupportPollViewHolder(child)
            holder.text.text = pollItem.content
            val params = holder.text.layoutParams as LinearLayout.LayoutParams
            // Text with no image is centred vertically beside the check; with an image it is
            // aligned left, and the URL is loaded and also stored as the tag that the preview
            // click reads.
            if (Utils.isNullString(pollItem.url)) {
                params.gravity = Gravity.CENTER_VERTICAL
                holder.image.visibility = View.GONE
            } else {
                params.gravity = Gravity.LEFT
                holder.image.tag = pollItem.url
                RequestManager.applyPortrait(holder.image, pollItem.url)
                holder.image.visibility = View.VISIBLE
            }
            holder.text.setLayoutParams(params)

            holder.check.tag = pollItem
            val pollSelectDrawable = if (isSingleChoice) R.drawable.forum_vote_opiton_single_selected_icon else R.drawable.forum_vote_option_multiple_selected_ico
            // The unticked icon depends on both the choice mode and whether voting is allowed,
            // with the pause variants used when it is not.
            val pollDefaultDrawable = if (isSupportPoll) (if (isSingleChoice) R.drawable.forum_vote_opiton_single_icon else R.drawable.forum_vote_option_multiple_icon) else if (isSingleChoice) R.drawable.forum_vote_opiton_single_pause_icon else R.drawable.forum_vote_option_multiple_pause_icon
            // The item id must be non-null here, or this throws.
            if (checkedItemIds.contains(pollItem.id!!)) {
                holder.check.setImageResource(pollSelectDrawable)
            } else {
                holder.check.setImageResource(pollDefaultDrawable)
            }
            // Only the last row hides its divider.
            val show = index != pollItemDTOs.size - 1
            holder.divider.visibility = if (show) View.VISIBLE else View.GONE
            index++
        }
    }

    /**
     * One listener serves option toggles, image previews and submit, and it branches on the
     * clicked view's id.
     */
    private val mMildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            if (v.id == R.id.topic_editer_vote_item_check || v.id == R.id.poll_item_root) {
                val `object` = v.tag
                val pollItemDTO = `object` as VoteItemVO
                // In single choice, clicking the ticked item unticks it and any other item
                // replaces the selection; in multiple choice, the click toggles just that item.
                if (isSingleChoice) {
                    if (checkedItemIds.contains(pollItemDTO.id)) {
                        checkedItemIds.remove(pollItemDTO.id)
                    } else {
                        checkedItemIds.clear()
                        checkedItemIds.add(pollItemDTO.id)
                    }
                } else {
                    if (checkedItemIds.contains(pollItemDTO.id)) {
                        checkedItemIds.remove(pollItemDTO.id)
                    } else {
                        checkedItemIds.add(pollItemDTO.id)
                    }
                }
                // Redraws the existing rows without rebuilding them and enables submit only while
                // something is ticked.
                layoutItem(false)
                submitEnabled(checkedItemIds.size > 0)
            } else if (v.id == R.id.topic_editer_vote_item_image) {
                val `object` = v.tag
                AlbumPreviewActivity.activeActivity(context, `object` as String)
            } else if (v.id == R.id.stub_object_data_vote_details_submit) {
                // Nothing is sent unless AccessController.verify passes for Access.AUTH.
                if (AccessController.verify(context, Access.AUTH)) {

                    // State 2 holds while the request runs; onRestStateChanged sets it back to 1
                    // when the request is done or quits.
                    submit.updateState(2)
                    vote()
                }

            }
        }
    }

    /**
     * True only when the status is neither paused nor active, meaning a non-null status other than
     * SUSPEND and NORMAL.
     */
    val isVoteEnd: Boolean
        get() = if (!isPause && !isActive) {
            true
        } else {
            false
        }

    /**
     * Sends the vote id, or null if no vote is bound, together with the ticked ids; the result
     * comes back to this view's callbacks.
     */
    private fun vote() {
        val request = handler.getVotePollRequest(if (mVoteVO == null) null else mVoteVO!!.id, checkedItemIds)
        request.setRestCallback(this)
        handler.call(request.call())
    }

    /**
     * Shows a message that can be dismissed by touching outside it, with one button that has no
     * action.
     */
    protected fun showDialogTip(context: Context?, msg: String?) {
         AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.known, null)
                .create()
                .apply { setCanceledOnTouchOutside(true) }
                .show()
    }

    /**
     * Only request id 1013 is handled: the response's vote replaces mVoteVO, the ticks are
     * cleared, PollSucEvent is posted on the default EventBus and the view is rebound from the new
     * data; false is returned in every case.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        if (request?.id != null && request?.id == 1013) {
            mVoteVO = (response as ForumVoteGetRestResponse).response
            checkedItemIds.clear()
            EventBus.getDefault().post(PollSucEvent())
            bindData(mVoteVO as PostsVO)
        }
        return false
    }

    /**
     * A failed request 1013 re-enables the button and shows the error text, and the ticks are kept
     * for another try.
     */
    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (request?.id != null && request!!.id == 1013) {
            submitEnabled(true)
            showDialogTip(context, errDesc)

        }
        return false
    }

    /**
     * QUIT and DONE both return the button from state 2 to state 1; other states leave it as it
     * is.
     */
    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (request?.id != null && request!!.id == 1013) {
            when (state) {
                RestRequestBase.RestState.QUIT, RestRequestBase.RestState.DONE -> {
                    submit.updateState(1)
                }
                else -> {
                }
            }
        }
    }

}
