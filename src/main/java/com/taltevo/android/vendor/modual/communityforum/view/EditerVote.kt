/*
 * Builds the editable list of vote options for a post editor. getView creates the container on
 * first use, with two blank option rows and a footer holding the add button. addVoteItem keeps the
 * footer as the last child by removing it and adding it back around each new row. Rows can be
 * added until their count reaches maxCount, which hides the add button, and deleted only while
 * more than two remain. voteItems and checkValid read the rows in display order.
 */
package com.taltevo.android.vendor.modual.communityforum.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.customsp.rest.forum.dto.VoteItemDTO

class EditerVote(val maxCount: Int) : BaseEditerView(1) {
    private var itemLayout: LinearLayout? = null
    private var addButton: TextView? = null
    /**
     * Option rows in display order; the delete listener keeps at least two of them.
     */
    val editVoteItems: MutableList<EditerVoteItem>
    private var footerView: View? = null

    init {
        editVoteItems = ArrayList()
    }

    private val onDeleteItemListener: EditerVoteItem.OnDeleteItemListener = object : EditerVoteItem.OnDeleteItemListener {
        override fun onDeleteItem(editVoteItem: EditerVoteItem?) {
            // Deletes are ignored when only two rows remain. After a removal, the first two rows
            // re-check whether their delete icons should show, and the add button comes back
            // because a slot is now free.
            if (editVoteItems.size > 2) {
                editVoteItem!!.removeView()
                editVoteItems.remove(editVoteItem)
                editVoteItems[0].showDeleteIcon(editVoteItems.size > 2)
                editVoteItems[1].showDeleteIcon(editVoteItems.size > 2)
                addButton!!.visibility = View.VISIBLE
            }
        }
    }
    override fun getView(inflater: LayoutInflater, root: ViewGroup): View {
        // On the first call footerView is still null, so these two addVoteItem calls skip moving
        // the footer.
        if (null == itemLayout) {
            itemLayout = LinearLayout(root.context)
            itemLayout!!.orientation = LinearLayout.VERTICAL
            addVoteItem(null)
            addVoteItem(null)
        }
        if (footerView == null) {
            footerView = inflater.inflate(R.layout.forum_editer_vote, root, false)
            // A footer layout without the add button fails at once with a NullPointerException
            // instead of later.
            this.addButton = (footerView!!.findViewById<View>(R.id.topic_editer_vote_add)
                    ?: throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxFBOwAKPRAbYj0LIgE5JQwZ"))) as TextView?
            addButton!!.setOnClickListener(mClickListener)
            itemLayout!!.addView(footerView)
        }

        return itemLayout!!
    }

    private fun addVoteItem(item: VoteItemDTO?) {
        if (null != itemLayout && null != footerView) {
            itemLayout!!.removeView(footerView)
        }
        // A null item becomes a blank VoteItemDTO, which is how new rows start empty.
        val editVoteItem = EditerVoteItem(onRequest, itemLayout, onDeleteItemListener, item
                ?: VoteItemDTO())
        editVoteItems.add(editVoteItem)
        // Delete icons on the first two rows show only above two rows. For example, adding a third
        // row shows both icons, while with two rows they stay hidden.
        editVoteItems[0].showDeleteIcon(editVoteItems.size > 2)
        if (editVoteItems.size > 1) {
            editVoteItems[1].showDeleteIcon(editVoteItems.size > 2)
        }

        if (null != itemLayout && null != footerView) {
            itemLayout!!.addView(footerView)
        }
    }

    /**
     * Removes every row and the footer from the container after the base cleanup.
     */
    public override fun destroy() {
        super.destroy()
        if (itemLayout != null) {
            itemLayout!!.removeAllViews()
        }
    }

    /**
     * Builds a new list on each read, one DTO per row in display order.
     */
    val voteItems: MutableList<VoteItemDTO>
        get() {
            val list: MutableList<VoteItemDTO> = ArrayList()
            for (editVoteItem in editVoteItems) {
                list.add(editVoteItem.voteItem)
            }
            return list
        }

    /**
     * Returns false at the first invalid row, so later rows are not checked.
     */
    public override fun checkValid(): Boolean {
        for (editVoteItem in editVoteItems) {
            if (!editVoteItem.checkValid()) {
                return false
            }
        }
        return true
    }

    private fun updateUi() {
        if (editVoteItems.size == 0) {
            itemLayout!!.visibility = View.GONE
            addButton!!.visibility = View.VISIBLE
        } else {
            itemLayout!!.visibility = View.VISIBLE
        }
    }

    private val mClickListener = View.OnClickListener { v ->
        if (v != null) {
            when (v.id) {
                R.id.topic_editer_vote_add -> {
                    addVoteItem(null)
                    // Clears any error on the add button, then hides it once the row count equals
                    // maxCount. For example, with maxCount 5 it hides after the fifth row is
                    // added.
                    addButton!!.error = null
                    addButton!!.visibility = if (maxCount == editVoteItems.size) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
