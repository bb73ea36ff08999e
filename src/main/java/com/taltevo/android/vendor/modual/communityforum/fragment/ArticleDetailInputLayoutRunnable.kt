/*
 * Switches the article detail comment input between a collapsed and an expanded layout. It expands
 * while the soft keyboard is shown or the input's bottom panel is expanded, and collapses
 * otherwise. curState remembers the layout last applied, so repeated runs change no views until
 * the condition flips.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

import android.text.TextUtils
import android.view.View

import com.taltevo.android.R
import com.taltevo.android.sdk.widget.expression.SmileyUtils

class ArticleDetailInputLayoutRunnable(private val fragment: ArticleDetailFragment) : Runnable {

    /**
     * Starts as DEFAULT, which equals neither CLOSE nor EXPAND, so the first run always applies
     * one of the two layouts.
     */
    private var curState = ArticleDetailFragment.State.DEFAULT

    override fun run() {
        // Returns without touching any view once the fragment reports that it is finishing.
        if (fragment.isFinishing){
            return
        }

        // Collapses only when both checks fail. If either the keyboard or the expanded bottom
        // panel is showing, the else branch expands the input.
        if (!SmileyUtils.isKeyBoardShow(fragment.activity)&&!fragment.inputView.isExpandBottom){
            if (curState != ArticleDetailFragment.State.CLOSE){
                curState = ArticleDetailFragment.State.CLOSE
                fragment.mViewBinding.topView.visibility = View.GONE
                fragment.inputView.hidePreviewImg()
                fragment.inputView.editText.maxLines = 1

                //更新prompt
                if (TextUtils.isEmpty(fragment.inputView.textContent)){
                    // The hint, preview images and reply target are reset only when the text is
                    // empty. A non-empty draft keeps all three while collapsed.
                    fragment.inputView.clearTextContent(fragment.getString(R.string.write_comment_hint))

                    //清除预览图
                    fragment.inputView.clearPreviewImg()
                    //清除回复给谁。
                    fragment.mCommentPresent.clearParentComment()

                }
            }
        }else {
            if (curState != ArticleDetailFragment.State.EXPAND){
                curState = ArticleDetailFragment.State.EXPAND

                fragment.mViewBinding.topView.visibility = View.VISIBLE
                // Expanded input allows 4 lines, collapsed input allows 1.
                fragment.inputView.editText.maxLines = 4
                fragment.inputView.showPreviewImg()
            }
        }
    }
}
