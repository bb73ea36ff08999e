/*
 * Presents the comment list of one forum post and sends new comments optimistically. setPostsId
 * must run before loadCommentList, which pages through comments using mPageNo. sendText puts a
 * PROCESSING temporary item at the top of mCommentVOWrappers under a localId, and that id travels
 * with the upload or add request. CommentHandler later matches on it to replace the item or mark
 * it failed. The list, mCommentCount and mPageNo are read and written directly by CommentHandler,
 * and the same list is handed to the view through getList. Taps choose among resend, delete and
 * reply, and long presses open the report menu.
 */
package com.taltevo.android.vendor.modual.communityforum.comment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.comment.CommentRequestCode
import com.taltevo.android.comment.ICommentView
import com.taltevo.android.gallery.module.Image
import com.taltevo.android.modual.report.ReportActivity
import com.taltevo.android.modual.report.ReportConstant
import com.taltevo.android.oa.base.utils.StringUtils
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.bean.CommentVOWrapper
import com.taltevo.android.vendor.modual.communityforum.utils.GenericDataHelper
import com.taltevo.android.volley.vendor.UploadRequest
import com.taltevo.android.volley.vendor.UploadRestCallback
import com.taltevo.android.volley.vendor.response.UploadRestResponse
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO
import com.taltevo.customsp.rest.forum.vo.CommentVO
import com.taltevo.customsp.rest.forum.vo.ForumUserInfoVO
import com.taltevo.rest.comment.ContentType

import java.io.File
import java.sql.Timestamp
import java.util.ArrayList

class ForumCommentPresent(internal val mContext: BaseFragmentActivity, internal val mView: ICommentView)
    : ICommentPresent, CommentRequestCode,
    UploadRestCallback, OnItemLongClickListener, OnItemClickListener {

    /**
     * The page that loadCommentList requests next. CommentHandler advances it after each list page
     * that still leaves comments to fetch.
     */
    internal var mPageNo: Int = 0
    /**
     * Starts from the server total in each list response, then moves by one on each completed add
     * or delete.
     */
    internal var mCommentCount: Long = 0
    private var mPostsId: Long? = null
    /**
     * Reply target chosen by tapping another user's comment. It stays set across sends until
     * clearParentComment is called.
     */
    private var mParentCommentId: Long? = null
    private var mParentCommentName: String? = null
    private var mPageAnchor: Long? = null

    /**
     * Newest first: temporary items and newly added comments are inserted at index 0.
     */
    internal val mCommentVOWrappers: MutableList<CommentVOWrapper> = ArrayList()

    private var mOwnToken: String? = null

    private val mHandler: CommentHandler by lazy {
        CommentHandler(this, mContext)
    }

    override fun setTargetType(targetType: Byte?) {
        setTargetType(targetType!!)
    }


    fun setTargetType(targetType: Byte) {
    }

    override fun setOwnToken(ownToken: String) {
    }

    /**
     * Does nothing until setPostsId has stored a positive id.
     */
    override fun loadCommentList() {
        if (null == mPostsId || 0L >= mPostsId!!) {
            return
        }
        mView.setLoading(true)
        mHandler.listCommentRequest(mPageNo, mPostsId!!)
    }

    override fun clearParentComment() {
        mParentCommentId = null
        mParentCommentName = null
    }

    override fun clearPageAnchor() {
        mPageAnchor = null
    }

    override fun getParentCommentId(): Long {
        return mParentCommentId ?: 0L
    }

    /**
     * id is the temporary item's localId, so onUploadComplete and onUploadFailed can find the item
     * again through request.id.
     */
    override fun upload(contentType: String, image: Image, id: Int) {
        val request = UploadRequest(mContext, image.urlPath, this@ForumCommentPresent)
        request.needCompress = image.needCompress
        request.id = id
        request.call()
        mView.showProgressMsg(mContext.getString(R.string.sending))
    }

    /**
     * Only the first selected image is used. An image comment is uploaded first, while a text
     * comment is added at once. With no image and empty text nothing is sent, but the empty view
     * is still hidden and the input reset. The reply prefix is prepended to the content of both
     * the temporary item and the request.
     */
    override fun sendText(content: String, imgPaths: List<Image>) {
        var spanText = if (!TextUtils.isEmpty(mParentCommentName)) mContext.getString(R.string.forum_comment_reply_to,
            mParentCommentName) else ""
        if (imgPaths.isNotEmpty()) {//有选中图片
            val image = imgPaths[0]
            //发送图片评论
            val wrapper = createSendCache(mParentCommentId, spanText + content, image)
            // The negated identity hash of the wrapper becomes its localId. This id later lets the
            // handler and upload callbacks find this item.
            val localId = System.identityHashCode(wrapper) * -1
            wrapper.localId = localId
            mCommentVOWrappers.add(0, wrapper)
            val contentType = ContentType.IMAGE.code
            //上传图片
            upload(contentType, image, localId)
            mView.notifyDataSetChanged()// 更新RecyclerView
        } else if (!TextUtils.isEmpty(content)) {//发送普通的文本评论
            val wrapper = createSendCache(mParentCommentId, spanText + content, null)
            val localId = System.identityHashCode(wrapper) * -1
            wrapper.localId = localId
            mCommentVOWrappers.add(0, wrapper)

            val cmd = AddCommentDTO()
            cmd.appId = GenericDataHelper.getAppId()
            cmd.createOrgId = GenericDataHelper.getCurrentOrgId()
            cmd.communityId = GenericDataHelper.getCurrentCommunityId()
            cmd.content = spanText + content
            cmd.parentId = mParentCommentId
            cmd.postsId = mPostsId
            mHandler.addCommentRequest(cmd, localId)
            mView.notifyDataSetChanged()// 更新RecyclerView
        }
        mView.showEmptyView(false)
        mView.inputReset()
    }

    fun setPostsId(postsId: Long) {
        mPostsId = postsId
        mOwnToken = StringFog.decrypt("NQIBGAYFPxs=") + File.separator + postsId
    }

    /**
     * Only RESULT_OK is handled. Both cases pass the images to the view for preview instead of
     * sending them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when(requestCode) {
                // picture taken with the camera
                1001 -> {
                    val localPath = mView.getCameraPicturePath()
                    val images = ArrayList<Image>()
                    images.add(Image(localPath))
                    mView.showPreviewImg(images)
                }
                // images returned from the preview
                1002 -> {
                    data?.let {
                        val images = it.getParcelableArrayListExtra<Image>(StringFog.decrypt("PBwDKRo="))
                        mView.showPreviewImg(images)
                    }
                }
            }
        }
    }

    override fun getList(): MutableList<CommentVOWrapper> {
        return mCommentVOWrappers
    }

    override fun getItemLongClickListener(): OnItemLongClickListener? {
        return this
    }

    override fun getItemClickListener(): OnItemClickListener? {
        return this
    }

    /**
     * The item's local path is replaced by the uploaded url and uri, and the add request is then
     * sent under the same localId. A null response, or an item that is gone or has no image, means
     * nothing is sent.
     */
    override fun onUploadComplete(request: UploadRequest, response: UploadRestResponse?) {
        response?.let {res->
            val wrapper = findWrapperItemById(request.id)
            if(wrapper != null && wrapper.commentVO.imgUrl != null) {
                val uploadUri = res.response
                wrapper.commentVO.imgUrl = uploadUri!!.url
                wrapper.commentVO.imgUri = uploadUri!!.uri
                val cmd = AddCommentDTO()
                cmd.appId = GenericDataHelper.getAppId()
                cmd.createOrgId = GenericDataHelper.getCurrentOrgId()
                cmd.communityId = GenericDataHelper.getCurrentCommunityId()
                cmd.content = wrapper.commentVO.content
                // Uses the parent stored on the item at send time.
                cmd.parentId = wrapper.commentVO.parentId
                cmd.postsId = mPostsId
                cmd.imgUri = uploadUri!!.uri
                mHandler.addCommentRequest(cmd, request.id)
            }
        }
    }

    /**
     * The temporary item stays in the list and is marked failed for a later resend.
     */
    override fun onUploadFailed(request: UploadRequest, errDesc: String) {
        ToastManager.show(mContext, mContext.getString(R.string.send_failed))
        mView.dismissProgress()
        updateSendFailItem(request.id)
    }

    /**
     * Requires the AUTH access check. On the user's own comment, a tap offers resend if it failed,
     * or deletion if it has a server id. An own comment still sending without an id does nothing.
     * A tap on someone else's comment makes it the reply target for the next sendText.
     */
    override fun onItemClick(position: Int, commentVOWrapper: CommentVOWrapper) {
        if (!AccessController.verify(mContext, Access.AUTH)) {
            return
        }
        val item: CommentVO = commentVOWrapper.commentVO
        //是否是我发的消息
        if (item.createUid == UserInfoCache.getUid()) {
            if (commentVOWrapper.sendStatus == CommentVOWrapper.SendStatus.FAIL) {
                resendComment(commentVOWrapper)
            } else if (item.id != null) {
                deleteComment(mContext, item.id)
            }
        } else {
            //回复评论
            //点击的item的id作为下次评论的父ID
            mParentCommentId = item.id
            //父item的用户名
            mParentCommentName = if (item.commentUserInfo != null && item.commentUserInfo.nickName != null) item.commentUserInfo.nickName else ""
            mView.focusReplyComment(String.format(mContext.getString(R.string.comment_reply_format), mParentCommentName))
        }
    }

    /**
     * Opens the report menu after the same access check.
     */
    override fun onItemLongClick(position: Int, commentVOWrapper: CommentVOWrapper) {
        if (!AccessController.verify(mContext, Access.AUTH)) {
            return
        }
        reportComment(mContext, commentVOWrapper)
    }

    /**
     * Marks the first item with this localId as failed. If no item matches, for example after the
     * user deleted it, nothing changes.
     */
    internal fun updateSendFailItem(localId: Int) {
        //更新item的发送状态
        for (wrapper in mCommentVOWrappers) {
            if (wrapper.localId == localId) {
                wrapper.sendStatus = CommentVOWrapper.SendStatus.FAIL
                mView.notifyDataSetChanged()
                break
            }
        }
    }

    private fun findWrapperItemById(localId: Int): CommentVOWrapper? {
        for (item in mCommentVOWrappers) {
            if (item.localId == localId) {
                return item
            }
        }
        return null
    }

    /**
     * Dialog item 0 resends. Item 1 only removes the item locally and leaves the comment count
     * unchanged. The list is refreshed after either choice.
     */
    private fun resendComment(wrapper: CommentVOWrapper) {
        val list = ArrayList<BottomDialogItem>()
        val key1 = BottomDialogItem(0, R.string.context_menu_resend, 0)
        val key2 = BottomDialogItem(1, R.string.button_delete, 1)
        list.add(key1)
        list.add(key2)
        BottomDialog(mContext, list, BottomDialog.OnItemClickListener {
            if (it.id == 0) {
                // Set before dispatch so the item shows as sending again.
                wrapper.sendStatus = CommentVOWrapper.SendStatus.PROCESSING
                // imgUri and imgUrl both hold the local path until the upload succeeds, so equal
                // non-empty values mean the image must be re-uploaded before adding.
                if (!TextUtils.isEmpty(wrapper.commentVO.imgUri) && wrapper.commentVO.imgUri == wrapper.commentVO.imgUrl) {
                    upload("", Image(wrapper.commentVO.imgUrl), wrapper.localId)
                } else {
                    val cmd = AddCommentDTO()
                    cmd.appId = GenericDataHelper.getAppId()
                    cmd.createOrgId = GenericDataHelper.getCurrentOrgId()
                    cmd.communityId = GenericDataHelper.getCurrentCommunityId()
                    cmd.content = wrapper.commentVO.content
                    // Like the upload path, this uses the reply target stored on the item.
                    cmd.parentId = wrapper.commentVO.parentId
                    cmd.postsId = mPostsId
                    cmd.imgUri = wrapper.commentVO.imgUri
                    mHandler.addCommentRequest(cmd, wrapper.localId)
                }
            } else if (it.id == 1) {
                mCommentVOWrappers.remove(wrapper)
            }
            mView.notifyDataSetChanged()
        }).show()
    }

    private fun deleteComment(activity: BaseFragmentActivity, commentId: Long?) {
        val list = ArrayList<BottomDialogItem>()
        val key = BottomDialogItem(0, R.string.delete_comment, 1)
        list.add(key)
        BottomDialog(activity, list, BottomDialog.OnItemClickListener {
            if (it.id == 0) {
                // Only the request is sent here. The item leaves the list when CommentHandler
                // receives the delete completion.
                mHandler.deleteCommentRequest(mPostsId!!, commentId!!)
            }
        }).show()
    }


    fun getCommentCount() : Long{
        return mCommentCount
    }

    /**
     * Fills in the author from the cached user and the time from the current clock. createUid is
     * the current user, so onItemClick treats the item as the user's own comment. For an image,
     * imgUri and imgUrl both receive the local path.
     */
    private fun createSendCache(parentId: Long?, content: String?, image: Image?) : CommentVOWrapper {
        val userInfo =  UserInfoCache.getUserInfo()
        val item = CommentVO()
        item.parentId = parentId
        item.content = content
        image?.let {
            item.imgUri = it.urlPath
            item.imgUrl = it.urlPath
        }
        val receiver = ForumUserInfoVO()
        receiver.userId = userInfo.id
        receiver.avatarUrl = userInfo.avatarUrl
        receiver.nickName = userInfo.nickName
        item.commentUserInfo = receiver
        item.createTime = Timestamp.valueOf(DateUtils.getCurrentTime())
        item.createUid = userInfo.id

        //创建一个显示项
        val wrapper = CommentVOWrapper(item)
        wrapper.sendStatus = CommentVOWrapper.SendStatus.PROCESSING
        wrapper.commentViewType = getCommentViewType(item)
        return wrapper
    }

    /**
     * Content that is null, empty, or made only of chars <= ' ' counts as blank. Blank without an
     * image gives NONE, text only gives TXT, image only gives IMG, and both give TXT_IMG. For
     * example, content "  " with an imgUrl gives IMG.
     */
    private fun getCommentViewType(commentVO: CommentVO): Int {
        var second = TextUtils.isEmpty(commentVO.content)
        if(commentVO.content != null) {
            second = TextUtils.isEmpty(commentVO.content.trim{it <= ' '})
        }
        return if (TextUtils.isEmpty(commentVO.imgUrl)) {
            if (second) CommentViewType.NONE.code else CommentViewType.TXT.code
        } else {
            if(second) CommentViewType.IMG.code else CommentViewType.TXT_IMG.code
        }
    }

    fun wrap(commentVO: CommentVO): CommentVOWrapper {
        // Trailing whitespace is trimmed before the view type is computed, and the trimmed text is
        // written back into the given object.
        commentVO.content = StringUtils.endTrim(commentVO.content)
        val wrapper = CommentVOWrapper(commentVO)
        wrapper.commentViewType = getCommentViewType(wrapper.commentVO)
        return wrapper
    }

    //举报
    fun reportComment(context: Activity, wrapper: CommentVOWrapper?) {
        // Items without a server id, such as unsent temporary items, cannot be reported. The menu
        // has a single entry, so any selection opens ReportActivity for this comment.
        if(wrapper == null || wrapper.commentVO.id == null) return
        val items = arrayOf<CharSequence>(context.getString(R.string.menu_report))
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_more)
            .setItems(items) { dialog, which ->
                ReportActivity.actionActivity(
                    context,
                    ReportConstant.FEEDBACK_TYPE_REPORT,
                    ReportConstant.TARGET_TYPE_COMMUNITY_FORUM_COMMENT,
                    wrapper.commentVO.id!!,
                    "",
                    null)
            }.create().show()
    }
}
