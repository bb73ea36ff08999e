package com.taltevo.android.vendor.modual.communityforum.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.core.log.Utils
import com.taltevo.android.databinding.ActivityDynamicEditBinding
import com.taltevo.android.gallery.ImageChooserActivity
import com.taltevo.android.gallery.ImageViewerActivity
import com.taltevo.android.gallery.event.DeleteImageEvent
import com.taltevo.android.gallery.module.Image
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.manager.FileManager
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.router.Router
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NestedRecyclerView
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.mildlistener.OAMildClickListener
import com.taltevo.android.sdk.zlcamera.ZlCameraActivity
import com.taltevo.android.tools.AttachmentUtils
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.InputFilterUtils
import com.taltevo.android.utils.KeyboardChangeListener
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.RegexUtils
import com.taltevo.android.utils.SoftInputUtils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.adapter.DynamicImageAdapter
import com.taltevo.android.vendor.modual.communityforum.adapter.decoration.GridItemDecoration
import com.taltevo.android.vendor.modual.communityforum.dialog.LinkInputDialog
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.utils.ForumUtils
import com.taltevo.android.vendor.modual.communityforum.utils.GenericDataHelper
import com.taltevo.android.vendor.modual.communityforum.utils.KeyboardUtils
import com.taltevo.android.vendor.modual.communityforum.view.LinkView
import com.taltevo.android.volley.vendor.UploadRequest
import com.taltevo.android.volley.vendor.UploadRestCallback
import com.taltevo.android.volley.vendor.response.UploadRestResponse
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.forum.AttachmentDTO
import com.taltevo.customsp.rest.forum.AttachmentDescriptor
import com.taltevo.customsp.rest.forum.PostContentType
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateDynamicDTO
import com.taltevo.customsp.rest.forum.vo.PostsVO
import com.taltevo.customsp.rest.forum.vo.TopicVO
import com.taltevo.rest.app.AppConstants
import com.gyf.immersionbar.ImmersionBar

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态编辑activity
 */
class DynamicEditActivity : BaseFragmentActivity(), UploadRestCallback, AppConstants,
    PermissionUtils.PermissionListener, LinkInputDialog.OnLinkDialogClickListener, UiProgress.Callback {

    private val attachMap = LinkedHashMap<Int, String>()
    private lateinit var mAdapter : DynamicImageAdapter
    private val attachments:MutableList<AttachmentDescriptor> = ArrayList()
    @Volatile
    private var attachmentCount = 0
    private var pollEmbedImgCount = 0
    private var postUri: String? = null
    private lateinit var mLinkView: LinkView


    protected fun getText(editText: EditText):String {
        return editText.text.toString()
    }

    private lateinit var mViewBinding: ActivityDynamicEditBinding


    /* client */
    private var mIsEdit = false
    private var mPostId:Long = 0
    private var mTopicVO: TopicVO? = null
    internal var mPostsVO: PostsVO? = null
    private var mTitle: String? = null
    private var mStringLink: String? = null//link
    private var mLinkName: String? = null

    private lateinit var mTvTitle: TextView
    private lateinit var mSmbDone: SubmitMaterialButton

    /* tool */
    private var mMediaBottomDialog: BottomDialog? = null
    var mDraftSendDialog: BottomDialog? = null
    private var isInitContentMinimumHeight = false

    /* data */
    private var mAttachmentList: MutableList<AttachmentDTO> = ArrayList()
    internal var mAddType = 2
    private var mCurrentPicturePath = ""
    internal var mProgress: UiProgress? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null


    /* network */
    private val mHandler: ForumHandler by lazy { DynamicEditHandler(this) }


    companion object {
        private val TAG = DynamicEditActivity::class.java.name

        fun actionActivity(activity: Activity) {
            actionActivity(activity, activity.getString(R.string.create_format, activity.getString(R.string.dynamic)), 2, 0, null)
        }

        fun actionActivity(activity: Activity, topicVO: TopicVO?) {
            actionActivity(activity, activity.getString(R.string.create_format, activity.getString(R.string.dynamic)), 2, 0, topicVO)
        }

        fun actionActivity(activity: Activity, postId: Long, isDraft: Boolean) {
            actionActivity(activity, activity.getString(R.string.create_format, activity.getString(R.string.dynamic)), if (isDraft) 1 else 2, postId, null)
        }

        fun actionActivity(activity: Activity, title: String, addType: Int, postId: Long, topicVO: TopicVO?) {
            val intent = Intent(activity, DynamicEditActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), title)
            intent.putExtra(StringFog.decrypt(""), addType)
            if (postId > 0) intent.putExtra(StringFog.decrypt(""), postId)
            if (topicVO != null) intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(topicVO))
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityDynamicEditBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        initialize()
    }



    internal fun initOldPost() {
        val postsVO = mPostsVO
        if (postsVO != null) {
            mViewBinding.editContent.setText(postsVO.content)
            mStringLink = postsVO.linkUrl
            mLinkName = postsVO.linkTitle
            mLinkView.bindData(postsVO.linkTitle, postsVO.linkUrl)
            if (CollectionUtils.isNotEmpty(postsVO.attachmentList)) {
                mAttachmentList = ForumUtils.getAttachmentList(postsVO.attachmentList) as MutableList<AttachmentDTO>
                updateAdapterData()
            }
            if (postsVO.topicId != null && postsVO.topicId > 0) {
                mTopicVO = TopicVO()
                mTopicVO?.id = postsVO.topicId
                mTopicVO?.name = postsVO.topicName
            }
            updateTopicUI()
            mViewBinding.includeForwardContent.layoutForward.visibility = if(postsVO.forwardVO == null) View.GONE else View.VISIBLE
            postsVO.forwardVO?.let {
                mViewBinding.includeForwardContent.tvForwardTitle.setText(it.title)
                mViewBinding.includeForwardContent.tvForwardType.setText(it.label)
                mViewBinding.includeForwardContent.tvForwardContent.setText(it.description)
                RequestManager.applyPortrait(mViewBinding.includeForwardContent.nivForwardPic, it.imgUrl?:"")

            }
        }
        mViewBinding.editContent.post {
            mViewBinding.editContent.requestFocus()
            SoftInputUtils.showSoftInputFromWindow(this, mViewBinding.editContent)
        }
    }

    private fun initialize() {
        parseArgument()
        initView()
        initListener()
        initData()
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener(object :DynamicImageAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val attachmentList = mAttachmentList
                val size = attachmentList.size
                val mImages = ArrayList<Image>()
                if (size > 0) {
                    for (i in 0 until size) {
                        val attachmentDTO = attachmentList[i]
                        val originUri = attachmentDTO.contentUri
                        val originUrl = attachmentDTO.contentUrl
                        val image = Image()
                        image.fileName = attachmentDTO.fileName
                        image.uri = originUri
                        image.needCompress = AttachmentUtils.isNeedCompress(attachmentDTO)
                        if (!TextUtils.isEmpty(originUrl)) {
                            image.urlPath = originUrl
                            mImages.add(image)
                        } else if (!TextUtils.isEmpty(originUri)) {
                            image.urlPath = originUri
                            mImages.add(image)
                        }
                    }
                }
                ImageViewerActivity.activeActivity(this@DynamicEditActivity, mImages, position, 2)

            }
        })
        mViewBinding.tvDynamicPicture.setOnClickListener(mMildClickListener)
        mViewBinding.ivKeyboard.setOnClickListener(mMildClickListener)
        mViewBinding.tvDynamicLink.setOnClickListener(mMildClickListener)
        mViewBinding.includeTopicChoose.llTopicRelevance.setOnClickListener(mMildClickListener)
        mViewBinding.includeForwardContent.layoutForward.setOnClickListener(mMildClickListener)
        keyboardChangeListener = KeyboardChangeListener(this)
        keyboardChangeListener?.setKeyBoardListener(object : KeyboardChangeListener.KeyBoardListener{
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                if (isShow) {
                    mViewBinding.ivKeyboard.rotation = 0f
                } else {
                    mViewBinding.ivKeyboard.rotation = 180f
                }
            }

        })
    }

    private fun initData() {
        mTvTitle.text = mTitle
        if (mPostId > 0) {
            mHandler.getDynamic(mPostId)
        } else {
            mViewBinding.editContent.post {
                mViewBinding.editContent.requestFocus()
                SoftInputUtils.showSoftInputFromWindow(this, mViewBinding.editContent)
            }
        }
        updateTopicUI()
    }

    private fun updateTopicUI() {
        mViewBinding.includeTopicChoose.tvTopicHint.visibility = View.VISIBLE
        mViewBinding.includeTopicChoose.tvTopicName.visibility = View.GONE
        if (mTopicVO != null) {
            mViewBinding.includeTopicChoose.tvTopicHint.visibility = View.GONE
            mViewBinding.includeTopicChoose.tvTopicName.visibility = View.VISIBLE
            mViewBinding.includeTopicChoose.tvTopicName.text = StringFog.decrypt("") + mTopicVO?.name
        }
    }

    private fun initView() {
        initTitleBar()
        mViewBinding.editContent.filters = arrayOf(InputFilterUtils.getLengthFilter(this, 1000))
        mViewBinding.recyclerView.isNestedScrollingEnabled = false
        val glm = GridLayoutManager(this, 3)
        mViewBinding.recyclerView.layoutManager = glm
        updateItemDecoration(mViewBinding.recyclerView)
        val imageViewWidth = ForumUtils.getImageViewWidth(this, 3)
        mAdapter = DynamicImageAdapter(mAttachmentList, imageViewWidth, imageViewWidth)
        mViewBinding.recyclerView.adapter = mAdapter

        mLinkView = LinkView(false)
        val view = mLinkView.getView(layoutInflater, mViewBinding.llEmbed)
        mViewBinding.llEmbed.addView(view)
        mLinkView.setVisibility(false)
        initContentMiniHeight()


        mProgress = UiProgress(this, this)
        mProgress?.attach(mViewBinding.flContainer, mViewBinding.llContainer)
        mProgress?.loadingSuccess() //隐藏加载框
    }

    private fun initContentMiniHeight() { //软键盘谈起高度
        if (!mIsEdit) KeyboardUtils.registerSoftInputChangedListener(this, onSoftInputChangedListener)
    }

    private val onSoftInputChangedListener = object : KeyboardUtils.OnSoftInputChangedListener {
        override fun onSoftInputChanged(height: Int) {
            if (isInitContentMinimumHeight) return
            if (height > 0) {
                isInitContentMinimumHeight = true
                mViewBinding.svContainer.post {
                    var topicChooseHeight = mViewBinding.includeTopicChoose.llTopicRelevance.height
                    if (topicChooseHeight <= 0) topicChooseHeight = DensityUtils.dp2px(this@DynamicEditActivity, 55f)
                    if (mViewBinding.includeTopicChoose.llTopicRelevance.layoutParams is LinearLayout.LayoutParams) {
                        val layoutParams = mViewBinding.includeTopicChoose.llTopicRelevance.layoutParams as LinearLayout.LayoutParams
                        val topicChooseLayoutMarginTop = layoutParams.topMargin
                        mViewBinding.llContent.minimumHeight = mViewBinding.svContainer.height - topicChooseHeight - topicChooseLayoutMarginTop
                    }
                }
            }
        }
    }

    /**
     * 标题点击事件
     */
    private val titleListener : OAMildClickListener = object : OAMildClickListener(){
        override fun onMildClick(v: View) {
            when (v.id) {
                R.id.tv_navigator -> {
                    onBackPressed()
                }
                R.id.btn_done -> {
                    when (mAddType) {
                        1 -> showDraftSendDiglog()
                        2 -> if (mIsEdit) showEditContentDiglog() else postPrepare(2)
                    }
                }
            }
        }

    }




    private fun initTitleBar() {
        val tvNavigator = findViewById<TextView>(R.id.tv_navigator)
        mTvTitle = findViewById<TextView>(R.id.tv_title)
        mSmbDone = findViewById<SubmitMaterialButton>(R.id.btn_done)
        mSmbDone.updateState(1)
        val needReviewDynamic = GenericDataHelper.isNeedReviewDynamic()
        mSmbDone.setIdleText(getString(if (needReviewDynamic) R.string.community_forum_submit_check else R.string.community_forum_publish))
        mSmbDone.setDiasbleText(getString(if (needReviewDynamic) R.string.community_forum_submit_check else R.string.community_forum_publish))
        tvNavigator.setOnClickListener(titleListener)
        mSmbDone.setOnClickListener(titleListener)
    }

    private fun parseArgument() {
        mTitle = intent.getStringExtra(StringFog.decrypt(""))
        mAddType = intent.getIntExtra(StringFog.decrypt(""), 2)
        mPostId = intent.getLongExtra(StringFog.decrypt(""), 0)
        mIsEdit = mPostId > 0 && mAddType == 2
        val topicJsonStr = intent.getStringExtra(StringFog.decrypt(""))
        if (topicJsonStr != null) {
            try {
                mTopicVO = GsonHelper.fromJson(topicJsonStr, TopicVO::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkValid(): Boolean {
        if (TextUtils.isEmpty(mViewBinding.editContent.text)) {
            val dialogText = getString(R.string.toast_input_null_content)
            checkValidDialog(dialogText)
            return false
        }
        return true
    }

    private fun checkValidDialog(text: String) {
        AlertDialog.Builder(this).setMessage(text).setNegativeButton(R.string.known, null).setCancelable(true).show()
    }


    override fun onBackPressed() {
        if (Utils.isEmpty(mViewBinding.editContent.getText())) {
            finish()
            return
        }
        showTipClose()
    }

    private fun showTipClose() {
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm) { dialog, which -> finish() }
                .create()
        dialog.show()
    }

    private fun showEditContentDiglog() {
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_is_edit_content)
                .setNegativeButton(R.string.button_cancel) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.button_confirm) { dialog, which ->
                    dialog.dismiss()
                    postPrepare(2)
                }
                .create()
        dialog.show()
    }

    private fun showDraftSendDiglog() {
        if (mDraftSendDialog == null) {
            val postForumItems: MutableList<BottomDialogItem> = ArrayList()
            postForumItems.add(BottomDialogItem(2, R.string.menu_forum_send))
            postForumItems.add(BottomDialogItem(1, R.string.dialog_save))
            mDraftSendDialog = BottomDialog(this, postForumItems) { item: BottomDialogItem ->
                if (item.id == 65536) return@BottomDialog
                postPrepare(item.id)
            }
        }
        mDraftSendDialog?.show()
    }

    /**
     * 编辑页点击事件
     */
    private val mMildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                R.id.tv_cancel -> onBackPressed()
                R.id.tv_dynamic_picture -> {
                    KeyboardUtils.hideSoftInput(this@DynamicEditActivity)
                    onImageAddEvent()
                }
                R.id.tv_dynamic_link -> {
                    KeyboardUtils.hideSoftInput(this@DynamicEditActivity)
                    val dynamicLinkDialog = LinkInputDialog(this@DynamicEditActivity, this@DynamicEditActivity, mStringLink, mLinkName)
                    dynamicLinkDialog.show()
                }
                R.id.iv_keyboard -> {
                    if (mViewBinding.ivKeyboard.rotation == 0F){
                        mViewBinding.ivKeyboard.rotation = 180F
                        SmileyUtils.hideSoftInput(this@DynamicEditActivity, mViewBinding.editContent)
                    }else{
                        mViewBinding.ivKeyboard.rotation = 0F
                        mViewBinding.editContent.requestFocus()
                        SmileyUtils.showKeyBoard(this@DynamicEditActivity, mViewBinding.editContent)
                    }
                }
                R.id.include_topic_choose -> TopicChooseActivity . actionForResultActivity (this@DynamicEditActivity, 1001)
                R.id.include_forward_content -> mPostsVO?.let {forum ->
                    forum.forwardVO?.let {forwardVO ->
                        forwardVO.targetUrl?.let { it1 -> Router.open(this@DynamicEditActivity, it1) }
                    }
                }
            }
        }

    }

    private var keyboardChangeListener: KeyboardChangeListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    2 -> if (data != null) {
                        val resPathArrayList = data.getParcelableArrayListExtra<Image>(StringFog.decrypt(""))
                        addImages(resPathArrayList!!)
                    }
                    1 -> if (data != null) {
                        mCurrentPicturePath = data.getStringExtra(StringFog.decrypt(""))!!
                        val list: MutableList<Image> = ArrayList()
                        list.add(Image(mCurrentPicturePath))
                        addImages(list)
                    }
                    0 -> {
                        val list: MutableList<Image> = ArrayList()
                        list.add(Image(mCurrentPicturePath))
                        addImages(list)
                    }
                    1001 -> {
                        mTopicVO = null
                        if(data != null){
                            val topicStr: String? = data.getStringExtra(StringFog.decrypt(""))
                            if(!TextUtils.isEmpty(topicStr)){
                                mTopicVO = GsonHelper.fromJson(topicStr, TopicVO::class.java)
                            }
                        }
                        updateTopicUI()
                    }
                }
            }
            else -> return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(http: String?, http_name: String?) {
        mStringLink = http
        mLinkName = http_name
        mLinkView.bindData(http_name ?: "", http ?: "")
    }

    private fun addImages(resPathList: List<Image>) {
        if (resPathList.isEmpty()) return
        for (i in resPathList.indices) {
            val temp = resPathList[i]
            val attachmentDTO: AttachmentDTO = getAttachmentDTO(temp)
            mAttachmentList.add(attachmentDTO)
        }
        updateAdapterData()
        mViewBinding.recyclerView.visibility = View.VISIBLE
    }

    override fun onPermissionGranted(requestCode: Int) {
        when (requestCode) {
            4 -> {
                toMediaActivity(0)
            }
            2 -> {
                toMediaActivity(2)
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) return
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun postPrepare(type: Int) {
        if (!AccessController.verify(this, Access.AUTH)) return
        mAddType = type
        if (mAddType == 2 && !checkValid()) return
        if (!attachTransaction()) post()
    }

    private fun attachTransaction(): Boolean {
        if (CollectionUtils.isEmpty(mAttachmentList)) {
            return false
        }
        showProgress(getString(R.string.uploading))
        attachments.clear()
        postUri = null
        attachmentCount = 0
        attachMap.clear()
        var mPollTypeImgCount = 0
        var i = 0
        val size = mAttachmentList.size
        while (i < size) {
            val attach = mAttachmentList[i]
            val id = UUID.randomUUID().hashCode()
            if (!Utils.isEmpty(attach.contentUrl)) {
                mPollTypeImgCount++
                val attachmentDescriptor = AttachmentDescriptor()
                attachmentDescriptor.contentType = PostContentType.IMAGE.code
                attachmentDescriptor.contentUri = attach.contentUri
                attachments.add(attachmentDescriptor)
            } else {
                attachmentCount++
                attachMap[id] = attach.contentUri
                val request = UploadRequest(this, attach.contentUri, this)
                request.setNeedCompress(AttachmentUtils.isNeedCompress(attach))
                request.id = id
                request.call()
            }
            // every attachment is already uploaded, so the post can go out right away
            if (mPollTypeImgCount == mAttachmentList.size) {
                return false
            }
            i++
        }
        return true
    }

    private fun post() {
        val mAddDynamicRequest = AddOrUpdateDynamicDTO()
        mAddDynamicRequest.communityId = CommunityHelper.getCommunityId()
        mAddDynamicRequest.appId = GenericDataHelper.getAppId()
        mAddDynamicRequest.createOrgId = GenericDataHelper.getCurrentOrgId()
        mAddDynamicRequest.id = mPostsVO?.id
        mAddDynamicRequest.content = mViewBinding.editContent.getText().toString()
        mAddDynamicRequest.addType = mAddType
        mAddDynamicRequest.appId = GenericDataHelper.getAppId()
        mAddDynamicRequest.topicId = null
        mAddDynamicRequest.imgList = ForumUtils.getImageUrl(attachments)
        mAddDynamicRequest.linkTitle = mLinkName
        mAddDynamicRequest.linkUrl = mStringLink
        mTopicVO?.let {
            mAddDynamicRequest.topicId = mTopicVO?.id
        }
        mHandler.addOrUpdateDynamic(mAddDynamicRequest)
    }

    override fun onUploadComplete(request: UploadRequest, response: UploadRestResponse) {
        if (attachMap.containsKey(request.id)) {
            synchronized(this) { attachmentCount-- }
            attachMap[request.id] = response.response.uri
            if (postUri == null) {
                postUri = response.response.uri
            }
            if (attachmentCount == 0) {
                for ((_, value) in attachMap) {
                    val attachmentDescriptor = AttachmentDescriptor()
                    attachmentDescriptor.contentType = PostContentType.IMAGE.code
                    attachmentDescriptor.contentUri = value
                    attachments.add(attachmentDescriptor)
                }
                post()
            }
        }
    }

    override fun onUploadFailed(request: UploadRequest, errDesc: String) {
        hideProgress()
        attachMap.clear()
        attachments.clear()
        attachmentCount = 0
        pollEmbedImgCount = 0
        postUri = null
        ToastManager.showToastShort(this, getString(R.string.upload_failed))
    }

    private fun onImageUpdateCon() {
        if (CollectionUtils.isEmpty(mAttachmentList)) {
            mViewBinding.tvDynamicPicture.setText(R.string.picture)
        } else {
            mViewBinding.tvDynamicPicture.text = getString(R.string.picture_num_format, mAttachmentList.size)
        }
    }

    private fun getAttachmentDTO(image: Image?): AttachmentDTO {
        val attachmentDTO = AttachmentDTO()
        if (image != null) {
            val urlPath = image.urlPath
            val isUrl = RegexUtils.isURL(urlPath)
            val fileName = image.fileName
            if (isUrl) {
                attachmentDTO.contentUrl = urlPath
                attachmentDTO.contentUri = image.uri
            } else {
                attachmentDTO.contentUri = urlPath
            }
            attachmentDTO.fileName = fileName
            AttachmentUtils.setNeedCompress(attachmentDTO, image.needCompress)
        }
        attachmentDTO.contentType = PostContentType.IMAGE.code
        return attachmentDTO
    }

    fun onImageAddEvent() {
        if (mMediaBottomDialog == null) {
            val mediaItems: MutableList<BottomDialogItem> = ArrayList()
            mediaItems.add(BottomDialogItem(2, R.string.picture_album))
            mediaItems.add(BottomDialogItem(0, R.string.picture_camera))
            mMediaBottomDialog = BottomDialog(this, mediaItems) { item: BottomDialogItem -> toMediaActivity(item.id) }
        }
        mMediaBottomDialog?.show()
    }

    /**
     * 删除成功后，需要重新设置adapter数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageDeleteEvent(event: DeleteImageEvent?) {
        if (event == null) return
        val resources = if (event.images == null) ArrayList() else event.images
        val length = resources!!.size //删除成功后剩下的resource
        mAttachmentList.clear()
        if (length > 0) {
            mViewBinding.recyclerView.visibility = View.VISIBLE
            if (length > 0) {
                for (i in 0 until length) {
                    val temp = resources[i]
                    val attachmentDTO: AttachmentDTO = getAttachmentDTO(temp)
                    mAttachmentList.add(attachmentDTO)
                }
            }
            updateAdapterData()
        } else {
            mViewBinding.recyclerView.visibility = View.GONE
        }
    }

    private fun updateAdapterData() {
        mAdapter.setList(mAttachmentList)
        onImageUpdateCon()
    }

    private fun toMediaActivity(type: Int) {
        val mediaCount = mAttachmentList.size
        when (type) {
            0 -> {
                if (!PermissionUtils.hasPermissionForCamera(this)) {
                    PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, 4)
                    return
                }
                if (mediaCount < 9) {
                    mCurrentPicturePath = FileManager.createImagePath(this)
                    val intent = Intent()
                    intent.setClass(this, ZlCameraActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(StringFog.decrypt(""), mCurrentPicturePath)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 1)
                } else ToastManager.showToastShort(this, getString(R.string.forum_attach_picture_num, 9))
            }
            2 -> {
                if (!PermissionUtils.hasPermissionForStorage(this)) {
                    PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, 2)
                    return
                }
                if (mediaCount < 9) {
                    val intent = Intent()
                    intent.setClass(this, ImageChooserActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt(StringFog.decrypt(""), 9 - mediaCount)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 2)
                } else ToastManager.showToastShort(this, getString(R.string.forum_attach_picture_num, 9))
            }
        }
    }

    override fun todoAfterEmpty() {}

    override fun todoAfterError() {
        mHandler.getDynamic(mPostId)
    }

    override fun todoAfterNetworkBlocked() {
        mHandler.getDynamic(mPostId)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit)
    }

    private fun updateItemDecoration(recyclerView: NestedRecyclerView) {
        if (itemDecoration != null) return
        val size = StaticUtils.dpToPixel(4)
        itemDecoration = GridItemDecoration(size,false)
        recyclerView.addItemDecoration(itemDecoration!!)
    }


}
