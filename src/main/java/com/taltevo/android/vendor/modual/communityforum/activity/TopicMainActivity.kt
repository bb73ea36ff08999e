package com.taltevo.android.vendor.modual.communityforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.modual.communityforum.adapter.TopicListAdapter
import com.taltevo.android.vendor.modual.communityforum.bean.TopicFollowCommand
import com.taltevo.android.vendor.modual.communityforum.rest.ForumTopicFollowRequest
import com.taltevo.android.vendor.modual.communityforum.rest.ForumTopicSearchListRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumTopicSearchListRestResponse
import com.taltevo.customsp.rest.forum.dto.SearchTopicDTO
import com.taltevo.customsp.rest.forum.vo.TopicVO
import com.taltevo.rest.RestResponseBase

/** All topics of the forum; a topic opens its posts, its button follows it or stops following. */
class TopicMainActivity : BaseFragmentActivity(), RestCallback, UiProgress.Callback {

    private val mAdapter = TopicListAdapter()
    private lateinit var mProgress: UiProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView = RecyclerView(this)
        recyclerView.id = R.id.recycler_view
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        setContentView(R.layout.activity_topic_main)
        val container = findViewById<android.widget.FrameLayout>(R.id.fl_container)
        container.addView(recyclerView)
        setTitle(R.string.community_forum_topic)
        mProgress = UiProgress(this, this)
        mProgress.attach(container, recyclerView)
        mAdapter.setOnItemClickListener(object : TopicListAdapter.OnItemClickListener {
            override fun onItemClick(topicVO: TopicVO) {
                TopicDetailActivity.actionActivity(this@TopicMainActivity, topicVO.id)
            }

            override fun onFollowClick(topicVO: TopicVO) {
                val follow = if (topicVO.isFollow == 1) 0 else 1
                val request = ForumTopicFollowRequest(this@TopicMainActivity, TopicFollowCommand(topicVO.id, follow))
                request.restCallback = this@TopicMainActivity
                executeRequest(request.call())
            }
        })
        load()
    }

    private fun load() {
        mProgress.loading()
        val dto = SearchTopicDTO()
        dto.pageNo = 0
        dto.pageSize = 100
        dto.keyword = ""
        val request = ForumTopicSearchListRequest(this, dto)
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        if (request is ForumTopicSearchListRequest) {
            val list = (response as ForumTopicSearchListRestResponse).response?.list ?: ArrayList()
            mAdapter.setList(list)
            if (list.isEmpty()) mProgress.loadingSuccessButEmpty() else mProgress.loadingSuccess()
        } else if (request is ForumTopicFollowRequest) {
            load()
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (request is ForumTopicSearchListRequest) {
            mProgress.error(errDesc, getString(R.string.retry))
            return true
        }
        return false
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (request is ForumTopicSearchListRequest && state == RestRequestBase.RestState.QUIT) {
            mProgress.networkNo()
        }
    }

    override fun todoAfterError() = load()

    override fun todoAfterNetworkBlocked() = load()

    override fun todoAfterEmpty() {}

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, TopicMainActivity::class.java))
        }
    }
}
