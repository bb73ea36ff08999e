package com.taltevo.android.vendor.modual.communityforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.modual.communityforum.adapter.CommunityForumAdapter
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.utils.GenericDataHelper
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListRestResponse
import com.taltevo.customsp.rest.forum.dto.SearchPostsDTO
import com.taltevo.rest.RestResponseBase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The posts of one topic, newest first. */
class TopicDetailActivity : BaseFragmentActivity(), UiProgress.Callback {

    private var mTopicId: Long = 0
    private lateinit var mProgress: UiProgress
    private lateinit var mAdapter: CommunityForumAdapter

    private val mHandler by lazy {
        object : ForumHandler(this) {
            override fun call(request: Request<*>?) = executeRequest(request)
            override fun cancel(request: Request<*>?) = executeCancel(request)
            override fun progressShow() {}
            override fun progressHide() {}
            override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {}
            override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (request?.id == REQUEST_POSTS_LIST && state == RestRequestBase.RestState.QUIT) mProgress.networkNo()
            }
            override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
                when (request?.id) {
                    REQUEST_POSTS_LIST -> {
                        mAdapter.setPosts((response as ForumPostsListRestResponse).response?.list)
                        mProgress.loadingSuccess()
                    }
                    REQUEST_POSTS_LIKE, REQUEST_POSTS_CANCEL_LIKE -> mAdapter.notifyDataSetChanged()
                }
            }
            override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                if (request?.id == REQUEST_POSTS_LIST) {
                    mProgress.error(errDesc, getString(R.string.retry))
                    return true
                }
                return false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_main)
        mTopicId = intent.getLongExtra(KEY_TOPIC_ID, 0)
        setTitle(R.string.community_forum_topic)
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = CommunityForumAdapter(this, mHandler, ArrayList())
        mAdapter.setHeaderEnable(false)
        recyclerView.adapter = mAdapter
        val container = findViewById<android.widget.FrameLayout>(R.id.fl_container)
        container.addView(recyclerView)
        mProgress = UiProgress(this, this)
        mProgress.attach(container, recyclerView)
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(event: PostUpdateEvent) = load()

    private fun load() {
        mProgress.loading()
        val dto = SearchPostsDTO()
        dto.namespaceId = TaltevoApp.getBaseConfig().namespace
        dto.communityId = GenericDataHelper.getCurrentCommunityId()
        dto.appId = GenericDataHelper.getAppId()
        dto.topicId = mTopicId
        dto.pageNo = 0
        dto.pageSize = 100
        mHandler.forumPostsList(dto)
    }

    override fun todoAfterError() = load()

    override fun todoAfterNetworkBlocked() = load()

    override fun todoAfterEmpty() {}

    companion object {
        private const val KEY_TOPIC_ID = "topic_id"

        @JvmStatic
        fun actionActivity(context: Context, topicId: Long) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra(KEY_TOPIC_ID, topicId)
            context.startActivity(intent)
        }
    }
}
