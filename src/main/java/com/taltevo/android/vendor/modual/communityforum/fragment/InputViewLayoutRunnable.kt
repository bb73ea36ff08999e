/*
 * Switches the comment input between an expanded layout and a collapsed one, depending on whether
 * the soft keyboard is showing or the input view's bottom panel is expanded. curState remembers
 * the last layout applied, so each run changes views only on a transition. Collapsing resets the
 * draft only when no text was typed.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.taltevo.android.R
import com.taltevo.android.sdk.widget.expression.SmileyUtils

internal class InputViewLayoutRunnable(private val fragment: VoteDetailFragment): Runnable {

    /**
     * Starts at DEFAULT, which is neither EXPAND nor CLOSE, so the first run always applies one of
     * the two layouts.
     */
    private var curState = VoteDetailFragment.State.DEFAULT

    override fun run() {

        // Once the fragment is finishing, no views are touched.
        if (fragment.isFinishing()) {
            return
        }

        if (SmileyUtils.isKeyBoardShow(fragment.getActivity() as Activity?)
                || fragment.inputView.isExpandBottom()) {

            // when expand, do layout top view.
            if (curState != VoteDetailFragment.State.EXPAND) {
                curState = VoteDetailFragment.State.EXPAND

                fragment.mViewBinding.topView.setVisibility(View.VISIBLE)

                fragment.inputView.editText.setMaxLines(4)
                fragment.inputView.showPreviewImg()
            }

            return
        }

        if (curState != VoteDetailFragment.State.CLOSE) {
            curState = VoteDetailFragment.State.CLOSE

            fragment.mViewBinding.topView.setVisibility(View.GONE)
            fragment.inputView.hidePreviewImg()
            fragment.inputView.editText.setMaxLines(1)
            // An empty draft on collapse also restores the hint, drops the preview image and
            // clears the parent comment, so the next comment starts with no parent set.
            if (TextUtils.isEmpty(fragment.inputView.textContent)) {
                fragment.inputView.clearTextContent(fragment.getString(R.string.write_comment_hint))
                fragment.inputView.clearPreviewImg()
                fragment.mCommentPresent.clearParentComment()
            }
        }
    }
}
