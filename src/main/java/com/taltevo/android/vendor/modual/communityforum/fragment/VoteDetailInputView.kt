package com.taltevo.android.vendor.modual.communityforum.fragment

import androidx.fragment.app.FragmentActivity

import com.taltevo.android.gallery.module.Image
import com.taltevo.android.vendor.modual.communityforum.view.ForumInputView
import com.taltevo.rest.comment.ContentType

/**
 * Routes the forum input bar's send actions to the fragment's comment presenter, so text and audio
 * comments attach to the vote shown.
 */
class VoteDetailInputView(private val fragment: VoteDetailFragment, activity: FragmentActivity?) :
    ForumInputView(activity) {
    override fun sendText() {
        fragment.mCommentPresent.sendText(mEtContent.text.toString(), fragment.inputView.images)
    }

    override fun sendRecord(audioPath: String, recordTime: Int) {
        // Audio goes out as an Image wrapper tagged AUDIO; recordTime is not passed on.
        fragment.mCommentPresent.upload(ContentType.AUDIO.code, Image(audioPath), 0)
    }
}
