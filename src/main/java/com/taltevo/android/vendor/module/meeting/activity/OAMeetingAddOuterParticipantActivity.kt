/*
 * Lets the user edit a list of outside meeting attendees, each a name-and-phone row, and hands the
 * result back through EventBus. A caller starts it through actionActivity, passing existing
 * invitations as JSON plus a request code. onCreate parses them and builds one row per invitation,
 * or a single blank row. Each row is a ParticipantViewHolder stored as the tag of its inflated
 * view, so validation, submission and renumbering all walk layoutParticipantList's children and
 * act on the tagged ones. Done runs check(), and only if every row passes does
 * submitAddParticipant post the confirm event and finish.
 */
package com.taltevo.android.vendor.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.android.vendor.module.meeting.bean.OAMeetingAddOuterParticipantConfirmEvent
import com.taltevo.android.vendor.module.meeting.databinding.ActivityOaMeetingAddOuterParticipantBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.officeauto.rest.meeting.reservation.MeetingInvitationDTO
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus

class OAMeetingAddOuterParticipantActivity : BaseFragmentActivity() {

    companion object {
        @JvmField
        val KEY_INVITATIONS = StringFog.decrypt("MxsZJR0PLhwAIho=")
        @JvmField
        val KEY_REQUEST_CODE = StringFog.decrypt("KBAeOQwdLjYAKAw=")

        /**
         * Serializes the invitations to JSON so the whole list travels as one string extra; a null
         * context starts nothing.
         */
        @JvmStatic
        fun actionActivity(
                context: Context?,
                meetingExternalInvitations: List<MeetingInvitationDTO>,
                requestCode: Int
        ) {
            context?.let {
                val intent = Intent().apply {
                    setClass(it, OAMeetingAddOuterParticipantActivity::class.java)
                    val bundle = Bundle().apply {
                        putString(KEY_INVITATIONS, GsonHelper.toJson(meetingExternalInvitations))
                        putInt(KEY_REQUEST_CODE, requestCode)//returned unchanged with the confirm event
                    }
                    putExtras(bundle)
                }
                it.startActivity(intent)
            }
        }
    }

    private lateinit var mViewBinding: ActivityOaMeetingAddOuterParticipantBinding
    /**
     * Read from the intent and sent back unchanged in the confirm event, so the receiver can tell
     * which caller the result belongs to.
     */
    private var mRequestCode = 0
    /**
     * Set during a check() pass to the first failing field's placeholder, in child order with name
     * before phone; check() then scrolls to it.
     */
    private var mFirstErrorInputView: View? = null
    /**
     * Limits the error tip to one showing per check() pass, although several rows may fail.
     */
    private var mErrorTopTipShowed = false
    /**
     * One shared instance is passed to addView for every row, so every row gets the same top
     * margin set in initViews.
     */
    private val mLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Natural height of one row, measured once when the first row is added; it sets how far the
     * add button scrolls.
     */
    private var mParticipantItemViewHeight = 0
    private val mMeetingExternalInvitations = mutableListOf<MeetingInvitationDTO>()
    /**
     * Window Y of the scroll view, cached on the first scroll-to-error; 0 means it has not been
     * read yet.
     */
    private var mScrollViewYLocation = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = ActivityOaMeetingAddOuterParticipantBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        ImmersionBar
            .with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        parseArguments()
        initViews()
        initData()
    }

    /**
     * Hides the keyboard on every exit path, including the back navigator, not only after a
     * submit.
     */
    override fun finish() {
        hideSoftInputFromWindow()
        super.finish()
    }

    private fun parseArguments() {
        // Missing extras fall back to request code 0 and an empty JSON string, which skips parsing
        // and leaves the list empty.
        mRequestCode = intent.extras?.getInt(KEY_REQUEST_CODE) ?: 0
        val meetingExternalInvitationsJson =
            intent.extras?.getString(KEY_INVITATIONS) ?: ""
        if (!Utils.isNullString(meetingExternalInvitationsJson)) {
            try {
                mMeetingExternalInvitations.addAll(
                    GsonHelper.fromJson(
                        meetingExternalInvitationsJson,
                        object : TypeToken<List<MeetingInvitationDTO?>?>() {}.type
                    )
                )
            } catch (e: Exception) {
                //unparsable json leaves the list empty
            }
        }
    }

    private fun initViews() {
        with(mViewBinding) {
            layoutTitleBar.tvTitle.setText(R.string.outer_attendee)
        }

        mLayoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.sdk_spacing_small)

        initListeners()
    }

    private fun initListeners() {
        with(mViewBinding) {
            with(layoutTitleBar) {
                tvNavigator.setOnClickListener(mildClickListener)
                btnDone.setOnClickListener(mildClickListener)
            }
            tvAddParticipant.setOnClickListener(mildClickListener)
        }
    }

    private fun initData() {
        // The shown list holds only parsed invitations at this point, so an empty or failed parse
        // still gives the user one blank row to fill in.
        if (CollectionUtils.isNotEmpty(mMeetingExternalInvitations)) {//编辑时，展示已有的参会人
            for (invitation in mMeetingExternalInvitations) {
                addOuterPariticipant(invitation)
            }
        } else {
            addOuterPariticipant()
        }
    }

    /**
     * Resets the per-pass state, then validates all rows. The non-short-circuit and makes every
     * row run its check and show its hints, even after an earlier row fails.
     */
    private fun check(): Boolean {
        mErrorTopTipShowed = false
        mFirstErrorInputView = null
        var result = true
        mViewBinding.layoutParticipantList.children.forEach {
            if (it.tag != null && it.tag is ParticipantViewHolder) {
                result = result and (it.tag as ParticipantViewHolder).check()
            }
        }
        mFirstErrorInputView?.let {
            val firstErrorLocation = IntArray(2)//0,X  1,Y
            it.getLocationInWindow(firstErrorLocation)

            // The scroll view's window Y is read once and reused. The scroll moves the first error
            // to the scroll view's top edge: an error at Y 900 with the scroll view at Y 200
            // scrolls by 700.
            if (mScrollViewYLocation == 0) {
                val scrollViewLocation = IntArray(2)
                mViewBinding.scrollview.getLocationInWindow(scrollViewLocation)
                mScrollViewYLocation = scrollViewLocation[1]
            }

            mViewBinding.scrollview.smoothScrollBy(0, firstErrorLocation[1] - mScrollViewYLocation)
        }
        if (!result) {
            showError(getString(R.string.oa_meeting_outer_participant_info_require))
        }
        return result
    }

    /**
     * Rebuilds the list from the rows as they are now on screen, so deleted rows drop out and
     * edits replace the parsed values.
     */
    private fun submitAddParticipant() {
        mMeetingExternalInvitations.clear()
        mViewBinding.layoutParticipantList.children.forEach {
            if (it.tag != null && it.tag is ParticipantViewHolder) {
                mMeetingExternalInvitations.add(
                    (it.tag as ParticipantViewHolder).getInput()
                )
            }
        }
        EventBus.getDefault().post(
            OAMeetingAddOuterParticipantConfirmEvent(
                mRequestCode,
                mMeetingExternalInvitations
            )
        )

        hideSoftInputFromWindow()
        finish()
    }

    private fun showError(msg: String) {
        if (!mErrorTopTipShowed) {
            val param = TopTip.Param()
            param.message = msg
            // The style value is passed to TopTip as given.
            param.style = 1
            TopTip.show(this, param)
            mErrorTopTipShowed = true
        }
    }

    private fun addOuterPariticipant() {
        addOuterPariticipant(null)
    }

    /**
     * Inserts the new row before the container's current last child. With 3 children the index is
     * 2; with none it is -1, which addView treats as append.
     */
    private fun addOuterPariticipant(invitation: MeetingInvitationDTO?) {
        val index = mViewBinding.layoutParticipantList.childCount - 1
        ParticipantViewHolder(index).apply {
            mViewBinding.layoutParticipantList.addView(
                mView,
                index,
                mLayoutParams
            )

            updateAddParticipantButtonMarginAndItemDivider()

            // measure(0, 0) passes UNSPECIFIED specs, giving the row's unconstrained height; the
            // result is cached after the first row.
            if (mParticipantItemViewHeight <= 0) {
                mView.measure(0, 0)
                mParticipantItemViewHeight = mView.measuredHeight
            }
            //数据填充
            if (invitation != null) {
                etName.setText(invitation.sourceName)
                etPhone.setText(invitation.phoneNum)
            }
        }
    }

    /*
        1、更新 添加参会人 的margin值
        2、更新 参会人 的title index和分割线显示
     */
    fun updateAddParticipantButtonMarginAndItemDivider() {
        // With one child or fewer, the add button keeps the small top spacing and titles are left
        // as they are. Otherwise its margin is 0 and rows are renumbered from 1.
        val childCount = mViewBinding.layoutParticipantList.childCount
        if (childCount <= 1) {
            (mViewBinding.tvAddParticipant.layoutParams as LinearLayout.LayoutParams).topMargin =
                resources.getDimensionPixelOffset(R.dimen.sdk_spacing_small)
        } else {
            (mViewBinding.tvAddParticipant.layoutParams as LinearLayout.LayoutParams).topMargin = 0

            // index counts every child, tagged or not, so titles and the divider test use child
            // positions.
            var index = 0
            mViewBinding.layoutParticipantList.children.forEach {
                if (it.tag != null && it.tag is ParticipantViewHolder) {
                    with(it.tag as ParticipantViewHolder) {

                        tvTitle.text =
                            getString(
                                R.string.oa_meeting_outer_participant_title_with_index,
                                index + 1
                            )

                        // Only the children at the last two positions show a divider. With
                        // childCount 4, indices 2 and 3 show it and 0 and 1 are INVISIBLE.
                        setDividerVisible(index >= childCount - 2)
                    }
                }
                index++
            }
        }
    }


    /**
     * Wraps one inflated attendee row. Tagging the view with the holder is how the activity's list
     * walks find the row's fields again.
     */
    inner class ParticipantViewHolder(var index: Int = 0) {
        lateinit var mView: View
        lateinit var tvTitle: TextView
        lateinit var etName: EditText
        lateinit var etPhone: EditText

        private lateinit var tvDelete: TextView
        private lateinit var tvNameErrorHint: TextView
        private lateinit var placeholderName: View
        private lateinit var tvPhoneErrorHint: TextView
        private lateinit var placeholderPhone: View
        private lateinit var divider: View

        init {
            // Inflated with a null parent; layout params come from the activity's shared
            // mLayoutParams when the row is added.
            mView = layoutInflater.inflate(R.layout.layout_oa_meeting_outer_participant, null).apply {
                tag = this@ParticipantViewHolder
            }
            tvTitle = mView.findViewById(R.id.tv_title)
            tvDelete = mView.findViewById(R.id.tv_delete)
            etName = mView.findViewById(R.id.et_name)
            tvNameErrorHint = mView.findViewById(R.id.tv_name_error_hint)
            etPhone = mView.findViewById(R.id.et_phone)
            tvPhoneErrorHint = mView.findViewById(R.id.tv_phone_error_hint)
            divider = mView.findViewById(R.id.divider2)
            placeholderName = mView.findViewById(R.id.placeholder_name)
            placeholderPhone = mView.findViewById(R.id.placeholder_phone)

            // Deleting a row removes only its view, then renumbers titles and resets dividers and
            // the add-button margin for the rows that remain.
            tvDelete.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    mViewBinding.layoutParticipantList.removeView(mView)
                    updateAddParticipantButtonMarginAndItemDivider()
                }
            })
        }

        /**
         * Returns true only when the name is non-empty and the phone is non-empty and passes
         * ValidatorUtil. The phone hint text switches between the missing-input message and the
         * format error.
         */
        fun check(): Boolean {
            var nameRes = false
            var phoneRes = false
            if (etName.text.isNullOrEmpty()) {
                tvNameErrorHint.visibility = View.VISIBLE
                // Points at the placeholder view rather than the EditText, so check() scrolls to
                // the placeholder.
                if (mFirstErrorInputView == null) {
                    mFirstErrorInputView = placeholderName
                }
            } else {
                nameRes = true
                tvNameErrorHint.visibility = View.GONE
            }
            if (etPhone.text.isNullOrEmpty()) {
                this@ParticipantViewHolder.tvPhoneErrorHint.text = getString(R.string.oa_meeting_outer_participant_phone_input_hint)
                this@ParticipantViewHolder.tvPhoneErrorHint.visibility = View.VISIBLE
                if (mFirstErrorInputView == null) {
                    mFirstErrorInputView = placeholderPhone
                }
            } else {
                if (!ValidatorUtil.isPhoneNumber(etPhone.text.toString())) {
                    this@ParticipantViewHolder.tvPhoneErrorHint.text =
                        getString(R.string.oa_meeting_outer_participant_phone_format_error)
                    this@ParticipantViewHolder.tvPhoneErrorHint.visibility = View.VISIBLE
                    if (mFirstErrorInputView == null) {
                        mFirstErrorInputView = placeholderPhone
                    }
                } else {
                    phoneRes = true
                    this@ParticipantViewHolder.tvPhoneErrorHint.visibility = View.GONE
                }
            }
            return nameRes && phoneRes
        }

        fun setDividerVisible(visible: Boolean) {
            // INVISIBLE keeps the divider's space, so row heights stay the same whether the
            // divider shows or not.
            divider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Builds a fresh DTO holding only the current name and phone text. Any other data on an
         * invitation this row was filled from is not carried over.
         */
        fun getInput(): MeetingInvitationDTO {
            val invitation = MeetingInvitationDTO()
            invitation.sourceName = etName.text.toString()
            invitation.phoneNum = etPhone.text.toString()
            return invitation
        }

    }


    /**
     * Handles the back navigator, Done and add-participant clicks through their view ids, all
     * routed to this one listener.
     */
    private val mildClickListener = object : MildClickListener() {

        override fun onMildClick(v: View?) {
            when (v?.id) {
                R.id.tv_navigator -> {
                    finish()
                }

                R.id.btn_done -> {
                    if (check()) {
                        submitAddParticipant()
                    }
                }
                // After adding a row, scrolls by one row's height plus its margins, e.g. 300 + 16
                // + 0 = 316 px. Posting with a short delay lets the scroll run after the new row
                // is laid out.
                R.id.tv_add_participant -> {
                    addOuterPariticipant()
                    mViewBinding.scrollview.postDelayed({
                        val viewHeightInclueMarginValue = mParticipantItemViewHeight + mLayoutParams.topMargin + mLayoutParams.bottomMargin
                        mViewBinding.scrollview.smoothScrollBy(0, viewHeightInclueMarginValue)
                    }, 10)
                }
            }

        }

    }
}
