package com.taltevo.android.vendor.modual.communityforum.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.OnRequest
import com.taltevo.android.databinding.ActivityVoteEditBinding
import com.taltevo.android.developer.ELog
import com.taltevo.android.gallery.ImageChooserActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback
import com.taltevo.android.sdk.widget.mildlistener.OAMildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.InputFilterUtils
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.SoftInputUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.dialog.LinkInputDialog
import com.taltevo.android.vendor.modual.communityforum.utils.GenericDataHelper
import com.taltevo.android.vendor.modual.communityforum.utils.KeyboardUtils
import com.taltevo.android.vendor.modual.communityforum.view.EditerVote
import com.taltevo.android.vendor.modual.communityforum.view.EditerVoteItem
import com.taltevo.android.volley.vendor.UploadRequest
import com.taltevo.android.volley.vendor.UploadRestCallback
import com.taltevo.android.volley.vendor.response.UploadRestResponse
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateVoteDTO
import com.taltevo.customsp.rest.forum.dto.VoteItemDTO
import com.taltevo.customsp.rest.forum.enums.VoteStatusEnum
import com.taltevo.customsp.rest.forum.vo.TopicVO
import com.taltevo.customsp.rest.forum.vo.VoteVO
import com.taltevo.rest.app.AppConstants
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

class VoteEditActivity : BaseFragmentActivity(), OnRequest,
    UploadRestCallback, AppConstants, PermissionUtils.PermissionListener, UiProgress.Callback {

    private var onRequestListener: OnRequest.OnRequestListener? = null

    /** 待上传附件数 */
    private var pollEmbedImgCount = 0
    private var postUri: String? = null
    private val pollItemDTOHashMap = LinkedHashMap<Int, VoteItemDTO>()
    private var pollItemDTOList: MutableList<VoteItemDTO> = arrayListOf()

    private var mTitle: String? = null
    private var mPostId: Long = 0
    lateinit var mProgress: UiProgress

    private lateinit var mEditerVote: EditerVote

    private lateinit var  mEditTime: EditText
    private lateinit var mScRepeatPolling: SwitchCompat
    private lateinit var  mScMultiChoice: SwitchCompat
    private lateinit var  mScAnonymityPoll: SwitchCompat
    private lateinit var  mScWechatVote: SwitchCompat
    var mPostsVO: VoteVO? = null
    var mAddType = 2
    private var mTopicVO: TopicVO? = null

    private var mCalendar: Calendar = Calendar.getInstance()

    private var mLimitDate: Date? = null
    private var mLinkName: String? = null
    private var mStringLink: String? = null

    var mIsEdit = false

    private var mVoteState: Int? = VoteStatusEnum.NORMAL.status
    private var mStateDialog: BottomDialog? = null

    private val mVoteStrList: Array<String> = arrayOf(
        TaltevoApp.getContext().getString(R.string.form_suspended),
        TaltevoApp.getContext().getString(R.string.form_ongoing),
        TaltevoApp.getContext().getString(R.string.form_end)
    )

    var mDraftSendDialog: BottomDialog? = null

    private val mHandler: VoteHandler by lazy { VoteHandler(this) }

    private lateinit var mViewBinding: ActivityVoteEditBinding

    internal fun initOldPost() {
        //初始化已保存数据
        if (mPostsVO != null) {//只有编辑时，才能走这里
            mViewBinding.editTitle.setText(mPostsVO!!.title)
            mViewBinding.editContent.setText(mPostsVO!!.content)
            if (mPostsVO!!.voteStatus != null) {
                val voteStatus = mPostsVO!!.voteStatus
                if (voteStatus != null) {
                    mVoteState = voteStatus
                    if (voteStatus >= 0 && voteStatus < mVoteStrList.size) {
                        mViewBinding.llVoteStatus.tvContent.setText(
                            mVoteStrList[voteStatus]
                        )
                    }
                }
            }
            if (mPostsVO!!.endTime != null) {
                mLimitDate = mPostsVO!!.endTime
                mCalendar.setTime(mPostsVO!!.endTime)
                mViewBinding.llDatePicker.tvContent.setText(
                    DateUtils.changeDate2StringSlashDateTime(mLimitDate)
                )
            }
            mStringLink = mPostsVO!!.linkUrl
            mLinkName = mPostsVO!!.linkTitle

            updateLinkUI()
            if (mPostsVO!!.topicId != null && mPostsVO!!.topicId > 0) {
                mTopicVO = TopicVO()
                mTopicVO?.setId(mPostsVO!!.topicId)
                mTopicVO?.setName(mPostsVO!!.topicName)
            }
            updateTopicUI()
        }
        mViewBinding.editTitle.post {
            SoftInputUtils.showSoftInputFromWindow(
                this,
                mViewBinding.editContent
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityVoteEditBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        initialize()
    }
    private fun initialize() {
        parseArgument()
        initView()
        initListener()
        initData()
    }
    private fun initData() {
        mViewBinding.includeTitleBar.tvTitle.text = mTitle
        if (mPostId > 0L) { //编辑才需要请求帖子详情
            mHandler.getVote(mPostId)
        } else {
            //发帖,直接弹出输入框
            mViewBinding.editTitle.post {
                SoftInputUtils.showSoftInputFromWindow(
                    this,
                    mViewBinding.editTitle
                )
            }
        }
        updateTopicUI()
    }
    private fun updateTopicUI() {
        mViewBinding.includeTopicChoose.tvTopicHint.visibility = View.VISIBLE
        mViewBinding.includeTopicChoose.tvTopicName.visibility = View.GONE
        mTopicVO?.let {
            mViewBinding.includeTopicChoose.tvTopicHint.visibility = View.GONE
            mViewBinding.includeTopicChoose.tvTopicName.visibility = View.VISIBLE
            mViewBinding.includeTopicChoose.tvTopicName.text =
                StringFog.decrypt("") + it.name
        }
    }
    private fun initView() {
        initTitleBar()
        initEditerVote()
        initToggle()
        initLengthFilter()
        mProgress = UiProgress(this, this)
        mProgress.attach(mViewBinding.flContainer, mViewBinding.svContainer)
        mProgress.loadingSuccess()
    }

    private fun initLengthFilter() {
        val maxLength = InputFilterUtils.getLengthFilter(this, 32)
        mViewBinding.editTitle.filters = arrayOf(maxLength)

        //提案内容，最多输入1000个字符。
        val contentMaxLength = InputFilterUtils.getLengthFilter(this, 1000)
        mViewBinding.editContent.filters = arrayOf(contentMaxLength)
    }

    private fun initTitleBar() {
        mViewBinding.includeTitleBar.btnDone.updateState(1)

        val needReview: Boolean = GenericDataHelper.isNeedReviewVote()
        mViewBinding.includeTitleBar.btnDone.setIdleText(getString(
            if (needReview) R.string.community_forum_submit_check else R.string.community_forum_publish
        ))
        mViewBinding.includeTitleBar.btnDone.setDiasbleText(getString(
            if (needReview) R.string.community_forum_submit_check else R.string.community_forum_publish
        ))
        mViewBinding.includeTitleBar.tvNavigator.setOnClickListener(titleListener)
        mViewBinding.includeTitleBar.btnDone.setOnClickListener(titleListener)
    }
    private val titleListener: OAMildClickListener = object : OAMildClickListener() {
        override fun onMildClick(view: View) {
            if (view.id == R.id.tv_navigator) {
                onBackPressed()
            } else if (view.id == R.id.btn_done) {
                when (mAddType) {
                    1 -> showDraftSendDialog()
                    2 -> if (mIsEdit) {
                        showEditContentDiglog()
                    } else {
                        postPrepare(2)
                    }
                }
            }
        }
    }
    private fun initToggle() {
        mViewBinding.llDatePicker.tvTitle.setText(getString(R.string.forum_post_due_date))//投票截止日期
        mViewBinding.llVoteStatus.tvTitle.setText(getString(R.string.voting_status))//投票状态
        mViewBinding.llVoteToggle.llMultiChoice.editerCheckboxName.setText(getString(R.string.forum_post_support_multi_choice))//投票支持多选
        mViewBinding.llVoteToggle.llAnonymityPoll.editerCheckboxName.setText(getString(R.string.forum_post_as_anonymous_user))//匿名投票

        mViewBinding.llShareWx.editerCheckboxName.setText(getString(R.string.form_share_vote_in_wechat)) //"微信分享"
        mViewBinding.llMultipleVote.editerCheckboxName.setText(getString(R.string.repeat_voting))//"可重复投票"

        mScRepeatPolling = mViewBinding.llMultipleVote.editerCheckboxView //投票项可重复
        mEditTime = mViewBinding.llVoteTime.editRepeatPollingInterval
        mScMultiChoice = mViewBinding.llVoteToggle.llMultiChoice.editerCheckboxView//"多选"
        mScAnonymityPoll = mViewBinding.llVoteToggle.llAnonymityPoll.editerCheckboxView//"匿名投票
        mScWechatVote = mViewBinding.llShareWx.editerCheckboxView//"微信分享"

        if (mIsEdit) {//只有编辑才有，才显示
            mViewBinding.llContent.setVisibility(View.GONE)
            mViewBinding.llVoteToggle.root.setVisibility(View.GONE)
            mViewBinding.llRepeatPollingInterval.setVisibility(View.GONE)
            mViewBinding.llVoteStatus.root.setVisibility(View.VISIBLE)
        }
    }

    private fun initEditerVote() {
        mEditerVote = EditerVote(99)
        mEditerVote.setOnEditViewRequest(this)
        mViewBinding.llContent.removeAllViews()
        val layoutInflater = layoutInflater
        val view = mEditerVote.getView(layoutInflater, mViewBinding.llContent)
        mViewBinding.llContent.addView(view)
    }

    private fun initListener() {
        mViewBinding.llDatePicker.root.setOnClickListener(mMildClickListener)
        mViewBinding.llLink.setOnClickListener(mMildClickListener)
        mViewBinding.llVoteStatus.root.setOnClickListener(mMildClickListener)
        mViewBinding.includeTopicChoose.llTopicRelevance.setOnClickListener(mMildClickListener)
        mScRepeatPolling.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRepeatVoteTimeUI(isChecked)
        }
    }

    private fun updateRepeatVoteTimeUI(isChecked: Boolean) {
        mViewBinding.llVoteTime.root.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
    }
    private fun showVoteStateDialog() {
        if (mStateDialog == null) {
            val data: MutableList<BottomDialogItem> = ArrayList()
            data.add(BottomDialogItem(4, mVoteStrList[0]))
            data.add(BottomDialogItem(2, mVoteStrList[1]))
            data.add(BottomDialogItem(3, mVoteStrList[2]))
            mStateDialog = BottomDialog(this, data) { item ->
                // 65536 为对话框的取消项
                if (item.id != 65536) {
                    mVoteState = when (item.id) {
                        2 -> {
                            VoteStatusEnum.NORMAL.status
                        }
                        4 -> {
                            VoteStatusEnum.SUSPEND.status
                        }
                        else -> {
                            VoteStatusEnum.END.status
                        }
                    }
                    mViewBinding.llVoteStatus.tvContent.setText(item.title)
                }
            }
        }
        if (mStateDialog != null) {
            mStateDialog!!.show()
        }
    }

    private fun showLinkInputDialog() {
        KeyboardUtils.hideSoftInput(this)
        val dialog = LinkInputDialog(
            this,
            { http, http_name ->
                mStringLink = http
                mLinkName = http_name
                updateLinkUI() }, mStringLink, mLinkName)
        dialog.show()
    }
    private fun updateLinkUI() {
        mViewBinding.tvLinkTitle.text = mLinkName
    }

    private fun showTimePickerDialog() {
        val context = this@VoteEditActivity
        val timePickerDialog = TimePickerDialog(
            context,
            TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM
        )
        timePickerDialog.setTimePickerDialogCallback(object : TimePickerDialogCallback {
            override fun onConfirm(date: String, time: Long): Boolean {
                mCalendar?.setTimeInMillis(time)
                if (System.currentTimeMillis() >= mCalendar.timeInMillis) {
                    ToastManager.show(
                        this@VoteEditActivity,
                        getString(R.string.post_deadline_must_later_current)
                    )
                    return true
                }
                mLimitDate = mCalendar!!.time
                mViewBinding.llDatePicker.tvContent.setText(DateUtils.changeDate2StringSlashDateTime(mLimitDate))
                return true
            }

            override fun onClear() {}
        })
        timePickerDialog.setInitialPickerTime(mCalendar.timeInMillis)
        timePickerDialog.show(context)
        timePickerDialog.showClear(false)
    }

    private fun parseArgument() {
        mTitle = intent.getStringExtra(StringFog.decrypt(""))
        mAddType = intent.getIntExtra(StringFog.decrypt(""), 2) //操作类型 ， 草稿/发布/编辑
        mPostId = intent.getLongExtra(StringFog.decrypt(""), 0) //postId
        mIsEdit = mPostId > 0 && mAddType == 2
        val topic = intent.getStringExtra(StringFog.decrypt(""))
        try {
            topic?.run {
                mTopicVO = GsonHelper.fromJson(this, TopicVO::class.java)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    protected fun getText(editText: EditText): String {
        return editText.text.toString()
    }

    private fun checkValid(): Boolean {
        val title = mViewBinding.editTitle.text.toString()
        if (TextUtils.isEmpty(title.trim())) {
            val message: String = getString(R.string.please_input_title_tip)
            checkValidDialog(message)
            return false
        }
        if (!mIsEdit){
            if (!mEditerVote.checkValid()) {
                return false
            }
        }
        if (mLimitDate == null) {
            val message: String = getString(R.string.post_set_deadline_for_voting)
            checkValidDialog(message)
            return false
        }
        if (mLimitDate!!.time <= System.currentTimeMillis()) {
            ToastManager.show(
                this,
                getString(R.string.post_deadline_must_later_current)
            )
            return false
        }
        if (mViewBinding.llVoteTime.root.getVisibility() == View.VISIBLE) {
            val interval = mEditTime.getText().toString().trim()
            if (TextUtils.isEmpty(interval) || Integer.parseInt(interval) <= 0) {
                ToastManager.show(
                    this,
                    getString(R.string.community_forum_repeat_voting_tip) //"请完善投票重复时间"
                )
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        val title = mViewBinding.editTitle.text.toString().trim()
        val content = mViewBinding.editContent.text.toString().trim()
        if (Utils.isNullString(title) && Utils.isNullString(content)) {
            finish()
            return
        }
        showTipClose()
    }

    private fun checkValidDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton(R.string.known, null).setCancelable(true).show()
    }

    private fun showTipClose() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_hint)
            .setMessage(R.string.dialog_service_addr_give_up_edit)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.button_confirm) { dialogInterface, i -> finish() }.create()
        dialog.show()
    }

    private val mMildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                R.id.tv_cancel -> onBackPressed()
                R.id.ll_date_picker -> showTimePickerDialog()
                R.id.ll_link -> showLinkInputDialog()
                R.id.ll_vote_status -> showVoteStateDialog()
                R.id.include_topic_choose -> TopicChooseActivity.actionForResultActivity(this@VoteEditActivity, 1001)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1001 -> {
                mTopicVO = null
                data?.run {
                    val topicJson = getStringExtra(StringFog.decrypt(""))
                    if (!TextUtils.isEmpty(topicJson))
                        mTopicVO = GsonHelper.fromJson(topicJson, TopicVO::class.java)
                }
                updateTopicUI()
            }
            else -> {
                if (onRequestListener != null && data != null) {
                    onRequestListener!!.onActivityResult(requestCode, resultCode, data)
                    onRequestListener = null
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }

    }

    override fun onRequest(
        listener: OnRequest.OnRequestListener,
        intent: Intent,
        requestCode: Int
    ) {
        onRequestListener = listener
        if (StringFog.decrypt("") == intent.action
            && !PermissionUtils.hasPermissionForCamera(this)
        ) {
            PermissionUtils.requestPermissions(
                this,
                arrayOf(StringFog.decrypt("")),
                4
            )
            return
        }
        if ((null != intent.component
                    && !Utils.isNullString(intent.component!!.className)
                    && (ImageChooserActivity::class.java.name == intent.component!!.className))
            && !PermissionUtils.hasPermissionForStorage(this)
        ) {
            PermissionUtils.requestPermissions(
                this, arrayOf(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
                ), 2
            )
            return
        }
        startActivityForResult(intent, requestCode)
    }

    override fun onPermissionGranted(requestCode: Int) {
        Log.d(StringFog.decrypt(""), VoteEditActivity::class.java.getSimpleName())
    }

    override fun onPermissionDenied(requestCode: Int) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>, grantResults: IntArray
    ) {
        if (PermissionUtils.onRequestPermissionResult(
                requestCode,
                permissions as Array<String?>,
                grantResults,
                this
            )
        ) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun postPrepare(addType: Int) {
        mAddType = addType
        var hasAccess = true
        if (!AccessController.verify(this, arrayOf(Access.AUTH))) {
            hasAccess = false
        }
        if (!hasAccess) {
            return
        }
        if (mAddType != 1) {
            if (!checkValid()) {
                return
            }
        }
        embedTransaction()
    }

    private fun embedTransaction(): Boolean {
        ELog.d(TAG, StringFog.decrypt(""))
        pollItemDTOList = mEditerVote.voteItems
        val pollItemDTOList_size: Int = pollItemDTOList.size
        pollItemDTOHashMap.clear()
        if (pollItemDTOList_size > 0) {
            for (i in 0 until pollItemDTOList_size) {
                val voteItemDTO = pollItemDTOList[i]
                val hashCode = UUID.randomUUID().hashCode()
                pollItemDTOHashMap[hashCode] = voteItemDTO
                if (!Utils.isNullString(voteItemDTO.url)) {
                    // 非网络地址的图片需先上传
                    if (!voteItemDTO.url.lowercase(Locale.getDefault())
                            .startsWith(StringFog.decrypt(""))
                    ) {
                        pollEmbedImgCount++
                        showProgress(getString(R.string.uploading))
                        val request = UploadRequest(
                            this,
                            voteItemDTO.url,
                            this
                        )
                        request.id = hashCode
                        val needCompress: Boolean =
                            (mEditerVote.editVoteItems[i] as EditerVoteItem).isNeedCompress
                        request.setNeedCompress(needCompress)
                        request.call()
                    }
                }
            }
        }
        if (pollEmbedImgCount == 0) {
            post()
        }
        return true
    }

    private fun post() {
        val selectType = if (mScMultiChoice.isChecked) 2 else 1
        val isAnonymous = if (mScAnonymityPoll.isChecked)  1 else 0
        val isWechatVote = if (mScWechatVote.isChecked)  1 else 0
        val dto = AddOrUpdateVoteDTO()
        val title = mViewBinding.editTitle.text.toString().trim()
        dto.setTitle(title)
        dto.setContent(mViewBinding.editContent.text.toString().trim())
        dto.setCommunityId(GenericDataHelper.getCurrentCommunityId())
        dto.setCreateOrgId(GenericDataHelper.getCurrentOrgId())
        dto.setId(if (mPostsVO != null) mPostsVO!!.id else null)
        dto.setAppId(GenericDataHelper.getAppId())
        dto.setAddType(mAddType)
        dto.setIsWechatVote(isWechatVote)
        dto.setEndTime(if (mLimitDate != null) mLimitDate!!.getTime() else null)
        dto.setLinkTitle(mLinkName)
        //status畫面顯示有投票狀態，有暫停/進行中/結束
        dto.setStatus(mVoteState)
        if (!mIsEdit) {//编辑才有不用发
            dto.setItemList(pollItemDTOList)
            dto.setSelectType(selectType)
            dto.setIsAnonymous(isAnonymous)
            dto.setLinkUrl(mStringLink)
            //是否重複投票
            if (mScRepeatPolling.isChecked) {
                dto.setIsRepeat(1)
                //重複投票天數
                val repeatDayLimit = mEditTime.getText().toString().trim()
                dto.setRepeatDayLimit(
                    if (!TextUtils.isEmpty(repeatDayLimit)) repeatDayLimit.toInt() else 1
                )
            } else {
                dto.setIsRepeat(0)
            }
        }
        mTopicVO?.run {
            dto.setTopicId(mTopicVO?.id)
        }
        mHandler.addOrUpdateVote(dto)
    }

    private fun showEditContentDiglog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.prompt_dialog_title)
            .setMessage(R.string.dialog_service_is_edit_content)
            .setNegativeButton(R.string.button_cancel, { dialog, which -> dialog.dismiss() })
            .setPositiveButton(R.string.button_confirm, { dialog, which ->
                dialog.dismiss()
                postPrepare(2)
            })
            .create()
        dialog.show()
    }

    private fun showDraftSendDialog() {
        if (mDraftSendDialog == null) {
            val data: MutableList<BottomDialogItem> = ArrayList()
            data.add(BottomDialogItem(2, R.string.menu_forum_send))
            data.add(BottomDialogItem(1, R.string.dialog_save))
            mDraftSendDialog = BottomDialog(this, data) { item ->
                if (item.id != 65536) {
                    postPrepare(item.id)
                }
            }
        }
        mDraftSendDialog!!.show()
    }

    override fun onUploadComplete(request: UploadRequest, response: UploadRestResponse) {
        if (pollItemDTOHashMap.containsKey(request.id)) {
            synchronized(this) { pollEmbedImgCount-- }
            val item: VoteItemDTO = pollItemDTOHashMap[request.id]!!
            item.setUri(response.response.uri)
            item.setUrl(response.response.url)
            if (pollEmbedImgCount == 0) {
                /**
                 * 附件处理完，按照原顺序，重新组织投票项列表
                 */
                pollItemDTOList.clear()
                val iterator = pollItemDTOHashMap.entries.iterator()
                while (iterator.hasNext()) {
                    val (_, value) = iterator.next()
                    pollItemDTOList.add(value)
                }
                hideProgress()
                post()
            }
        }
    }

    override fun onUploadFailed(request: UploadRequest, errDesc: String) {
        hideProgress()
        pollItemDTOHashMap.clear()
        pollEmbedImgCount = 0
        postUri = null
        ToastManager.showToastShort(this, getString(R.string.upload_failed))

    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit)
    }

    override fun todoAfterError() {
        mHandler.getVote(mPostId)
    }

    override fun todoAfterNetworkBlocked() {
        mHandler.getVote(mPostId)
    }

    override fun todoAfterEmpty() {
    }

    companion object {
        private val TAG: String = VoteEditActivity::class.java.getName()
        fun actionActivity(activity: Activity) {
            val title: String = activity.getString(
                R.string.create_format,
                activity.getString(R.string.vote)
            )
            actionActivity(activity, title, 2, 0L, null)
        }

        fun actionActivity(
            activity: Activity,
            topicVO: TopicVO?
        ) {
            val title: String = activity.getString(
                R.string.create_format,
                activity.getString(R.string.vote)
            )
            actionActivity(activity, title, 2, 0L, topicVO)
        }

        fun actionActivity(activity: Activity,
                           postId: Long,
                           isDraft: Boolean) {
            val title: String = activity.getString(
                R.string.create_format,
                activity.getString(R.string.vote)
            )
            actionActivity(
                activity,
                title,
                if (isDraft) 1 else 2,
                postId, null
            )
        }

        fun actionActivity(
            activity: Activity,
            title: String,
            addType: Int,
            postId: Long,
            topicVO: TopicVO?
        ) {
            val intent = Intent(activity, VoteEditActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), title)
            intent.putExtra(StringFog.decrypt(""), addType)
              if (postId > 0L) intent.putExtra(StringFog.decrypt(""), postId)
            if (topicVO != null) intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(topicVO))
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit)
        }
    }
}
