package com.taltevo.android.vendor.modual.communityforum.comment

import android.content.Intent
import com.taltevo.android.gallery.module.Image
import com.taltevo.android.vendor.modual.communityforum.bean.CommentVOWrapper

/** The logic side of a post's comment list: loads, sends and changes the comments a view shows. */
interface ICommentPresent {

    fun setTargetType(targetType: Byte?)

    fun setOwnToken(ownToken: String)

    fun loadCommentList()

    fun clearParentComment()

    fun clearPageAnchor()

    fun getParentCommentId(): Long

    fun upload(contentType: String, image: Image, id: Int)

    fun sendText(content: String, imgPaths: List<Image>)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun getList(): MutableList<CommentVOWrapper>

    fun getItemLongClickListener(): OnItemLongClickListener?

    fun getItemClickListener(): OnItemClickListener?
}
