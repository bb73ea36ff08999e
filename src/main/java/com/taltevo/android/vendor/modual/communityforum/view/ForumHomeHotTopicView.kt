/*
 * Shows a paged block of up to four hot forum topics and reports taps back to a host through
 * OnItemClickListener. The host calls getView, which inflates the layout and wires one shared
 * MildClickListener to the four topic slots and both buttons, and then calls bindData, which
 * resets to the first page and fills the slots. mIndex is the page shared by rendering and click
 * handling, so topic slot n maps to mList[mIndex * pageSize + n - 1]. When the current page has no
 * topics, rendering draws nothing and calls the host's onRefresh instead.
 */
package com.taltevo.android.vendor.modual.communityforum.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.taltevo.android.R
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.customsp.rest.forum.vo.TopicVO

class ForumHomeHotTopicView {
    private lateinit var mView: View
    /**
     * Zero-based page number; bindData resets it and the look-other button advances it.
     */
    private var mIndex: Int = 0
    private var onItemClickListener: OnItemClickListener? = null
    private val mTopicNameList = arrayListOf<TextView>()
    private lateinit var mRlLookMore: RelativeLayout
    private lateinit var mTvLookOther: TextView
    private var mList: List<TopicVO> = ArrayList()
    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            when(v?.id){
                R.id.rl_look_more -> {
                    onItemClickListener?.onMoreClick()
                }

                R.id.tv_look_other -> {
                    // Advancing past the last page falls through to onRefresh in
                    // notifyDataSetChanged.
                    mIndex++
                    notifyDataSetChanged()
                }

                R.id.tv_topic_1 -> {
                    // Slot 1 is the first item of the current page; for example, page two (mIndex
                    // 1) maps to mList[4].
                    onItemClickListener?.onItemClick(mList[mIndex * pageSize])
                }

                R.id.tv_topic_2 -> {
                    onItemClickListener?.onItemClick(mList[mIndex * pageSize + 1])
                }

                R.id.tv_topic_3 -> {
                    onItemClickListener?.onItemClick(mList[mIndex * pageSize + 2])
                }

                R.id.tv_topic_4 -> {
                    onItemClickListener?.onItemClick(mList[mIndex * pageSize + 3])
                }
            }
        }

    }

    public fun getView(parent: ViewGroup): View {
        mView = LayoutInflater.from(parent.context).inflate(R.layout.view_forum_home_hot_topic, parent, false)
        initialize()
        return mView
    }

    private fun initialize() {
        initView()
        initListener()
    }

    private fun initView() {
        mRlLookMore = mView.findViewById(R.id.rl_look_more)
        val textView1 = mView.findViewById<TextView>(R.id.tv_topic_1)
        val textView2 = mView.findViewById<TextView>(R.id.tv_topic_2)
        val textView3 = mView.findViewById<TextView>(R.id.tv_topic_3)
        val textView4 = mView.findViewById<TextView>(R.id.tv_topic_4)
        mTopicNameList.add(textView1)
        mTopicNameList.add(textView2)
        mTopicNameList.add(textView3)
        mTopicNameList.add(textView4)
        mTvLookOther = mView.findViewById(R.id.tv_look_other)
    }

    private fun initListener() {
        mRlLookMore.setOnClickListener(mildClickListener)
        mTvLookOther.setOnClickListener(mildClickListener)
        for (t in mTopicNameList) {
            t.setOnClickListener(mildClickListener)
        }
    }

    /**
     * Number of slots per page; it matches the four TextViews gathered in initView.
     */
    val pageSize: Int
        get() = 4

    /**
     * Always restarts at page zero, so a new list never opens mid-way through its pages.
     */
    fun bindData(list: List<TopicVO>) {
        mIndex = 0
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Compares the list size with the current window [start, start + pageSize) and picks one of
     * three cases: a full page, a partial page, or nothing left to show.
     */
    private fun notifyDataSetChanged() {

        val start = pageSize * mIndex
        // Full page: every slot gets a name and is made visible.
        if (mList.size >= start + pageSize) {
            var nextPageIndex = start
            for (t in mTopicNameList) {
                t.text = mList[nextPageIndex].name
                t.visibility = View.VISIBLE
                nextPageIndex++
            }
        } else if (mList.size in (start + 1) until (start + pageSize)) {
            // Partial page: with size 5 and mIndex 1, start is 4, so slot 1 shows mList[4] and
            // slots 2 to 4 are hidden.
            var nextPageIndex = start
            // i is the 1-based slot number and is incremented before use.
            var i = 0
            for (t in mTopicNameList) {
                i++
                if (nextPageIndex < mList.size) {
                    t.text = mList[nextPageIndex].name
                    t.visibility = View.VISIBLE
                    nextPageIndex++
                } else {
                    // A right-column slot keeps its space while its left neighbour is shown
                    if ((i + 1) % 2 == 1) {
                        // For even i, slot i-1 sits at list index i-2. In the size-5 example, slot
                        // 2 becomes INVISIBLE because slot 1 is shown, and slot 4 becomes GONE
                        // because slot 3 is GONE.
                        if (mTopicNameList[i - 2].visibility == View.VISIBLE)
                            t.visibility = View.INVISIBLE
                        else
                            t.visibility = View.GONE
                    } else {
                        t.visibility = View.GONE
                    }
                }
            }

        } else {
            // Reached when the page starts at or past the end of the list. That covers an empty
            // list on page zero and paging past the last page, and the host decides how to reload.
            onItemClickListener?.onRefresh()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Host callbacks: a topic tap passes the chosen TopicVO, the look-more area maps to
     * onMoreClick, and running out of topics maps to onRefresh.
     */
    interface OnItemClickListener {
        fun onItemClick(vo: TopicVO)
        fun onRefresh()
        fun onMoreClick()
    }
}
