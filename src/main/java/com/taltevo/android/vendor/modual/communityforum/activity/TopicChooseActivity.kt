/*
 * Lets the user pick a forum topic and hands it back to the calling screen as a JSON extra. On
 * start it loads hot and recently used topics through a ForumHandler while UiProgress shows
 * loading, error or no-network states. Typing in the search field switches to a paged search list
 * fed by the same handler. The handler's callbacks tell the two request kinds apart only by
 * request id: hot and recent results fill the history labels and hot list, and search results
 * replace or extend the search adapter. The page counter mPageNo moves ahead before each load-more
 * request and moves back when that page fails.
 */
package com.taltevo.android.vendor.modual.communityforum.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityTopicChooseBinding
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration
import com.taltevo.android.utils.SoftInputUtils
import com.taltevo.android.vendor.modual.communityforum.adapter.TopicChooseHotAdapter
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.customsp.forum.ForumTopicHotAndRecentlyUsedListRestResponse
import com.taltevo.customsp.rest.customsp.forum.ForumTopicSearchListRestResponse
import com.taltevo.customsp.rest.forum.dto.SearchTopicDTO
import com.taltevo.customsp.rest.forum.vo.HotAndRecentlyUsedTopicResult
import com.taltevo.customsp.rest.forum.vo.TopicVO
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import org.apache.commons.collections4.CollectionUtils

class TopicChooseActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {

        /**
         * Opens this screen for a result. The caller gets RESULT_OK with a topic extra, RESULT_OK
         * with no data for the no-topic option, or no set result when the user cancels.
         */
        fun actionForResultActivity(activity: Activity, requestCode: Int){
            val intent = Intent(activity, TopicChooseActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var mProgress: UiProgress
    lateinit var mViewBinding: ActivityTopicChooseBinding

    lateinit var mSearchAdapter: TopicChooseHotAdapter

    /**
     * Page index of the latest search request. It is 0 for the first page, reset for each new
     * keyword, and pre-incremented on load-more.
     */
    private var mPageNo = 0
    /**
     * Trimmed text of the search field. When it is empty, the hot and recent view is shown instead
     * of search results.
     */
    private var mKeyWords = ""

    private lateinit var mHotAdapter: TopicChooseHotAdapter
    /**
     * Built lazily on first use. All network requests go through it, and every callback branches
     * on the request id.
     */
    private val mHandler by lazy {
        object : ForumHandler(this){
            override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                when(state){
                    RestRequestBase.RestState.RUNNING -> {
                        // 1014: hot and recently used topics request
                        if(request?.id == 1014){
                            mProgress.loading()
                        }
                    }
                    // QUIT on the hot list shows the no-network state. For a search page it is
                    // handled like a failure so the page counter rolls back.
                    RestRequestBase.RestState.QUIT -> {
                        if (request?.id == 1014) {
                            mProgress.networkNo()
                        }
                        onSearchLoadMoreFailed(request)
                    }
                    else -> {}
                }
            }

            override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
                if(request?.id == 1014){
                    mProgress.loadingSuccess()
                    updateUI ((response as ForumTopicHotAndRecentlyUsedListRestResponse).response)
                    return
                }

                // 10019: topic search request
                if(request?.id == 10019){
                    // The page is read from the request's own command, not from mPageNo, so each
                    // response is placed by the page it actually asked for.
                    val searchTopicDTO = request.command as SearchTopicDTO
                    val topicVOList = (response as ForumTopicSearchListRestResponse).response.list ?: ArrayList<TopicVO>()
                    if(searchTopicDTO.pageNo != 0){
                        mSearchAdapter.addList(topicVOList)
                    } else {
                        mSearchAdapter.setList(topicVOList)
                    }

                    // A page shorter than 20 items is taken as the last one. For example, 7
                    // results stop further load-more, while exactly 20 keep it enabled.
                    if (topicVOList.size < 20) {
                        mViewBinding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        mViewBinding?.smartRefreshLayout?.finishLoadMore()
                    }

                    // This runs after the list update, so the empty hint reflects the whole list
                    // rather than just this page.
                    if (mSearchAdapter.isEmptyData()) {
                        mViewBinding?.tvSearchNoContent?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.tvSearchNoContent?.visibility = View.GONE
                    }
                }
            }

            override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                if(request?.id != 1014){
                    onSearchLoadMoreFailed(request)
                    return false
                }

                mProgress.error(errDesc, getString(R.string.retry))
                return true
            }
            /**
             * The progress and result-forwarding hooks are empty; loading is shown through
             * mProgress in onStateChanged instead.
             */
            override fun progressShow() {
            }

            override fun progressHide() {
            }

            override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {

            }

            /**
             * Requests are passed to the activity's own executeRequest and executeCancel.
             */
            override fun call(request: Request<*>) {
                executeRequest(request)
            }

            override fun cancel(request: Request<*>) {
                executeCancel(request)
            }

        }
    }

    /**
     * A null result leaves both sections unchanged. Each section is hidden when its list is empty,
     * and history labels show each topic's name or an empty string for a null item.
     */
    fun updateUI(topicList: HotAndRecentlyUsedTopicResult?){
        topicList?.let { dto ->
            if(CollectionUtils.isEmpty(dto.recentlyUsedList)){
                mViewBinding.llTopicHistory.visibility = View.GONE
            } else {
                mViewBinding.llTopicHistory.visibility = View.VISIBLE
                mViewBinding.labels.setLabels(dto.recentlyUsedList){
                    _, _, vo -> vo?.name ?: ""
                }
            }
            if(CollectionUtils.isEmpty(dto.hotList)){
                mViewBinding.llTopicHot.visibility = View.GONE
            } else {
                mHotAdapter.setList(dto.hotList)
                mViewBinding.llTopicHot.visibility = View.VISIBLE
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityTopicChooseBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        initialize()
    }

    /**
     * Order matters here. The adapters must exist before initListener attaches click listeners to
     * them, and mProgress must be attached before initData starts the first request, whose RUNNING
     * state calls it.
     */
    private fun initialize(){
        initView()
        initListener()
        initData()
    }

    private fun initView(){
        // One divider decoration instance is added to both lists.
        val decoration = DividerItemDecoration(this@TopicChooseActivity,
            LinearLayoutManager.VERTICAL,
            ContextCompat.getDrawable(this@TopicChooseActivity, R.drawable.layer_list_divider_with_margin_xl_c107))
        mHotAdapter = TopicChooseHotAdapter()
        mViewBinding.rvHotTopic.layoutManager = LinearLayoutManager(this@TopicChooseActivity)
        mViewBinding.rvHotTopic.adapter = mHotAdapter
        mViewBinding.rvHotTopic.addItemDecoration(decoration)

        // Pull-to-refresh is off, so the layout is used only for load-more paging of search
        // results.
        mViewBinding.smartRefreshLayout.setEnableRefresh(false)

        mSearchAdapter = TopicChooseHotAdapter()
        mViewBinding.rvSearchTopic.layoutManager = LinearLayoutManager(this@TopicChooseActivity)
        mViewBinding.rvSearchTopic.adapter = mSearchAdapter
        mViewBinding.rvSearchTopic.addItemDecoration(decoration)

        // Binds the progress overlay to the two containers and starts it in the loading state
        // before any request runs.
        mProgress = UiProgress(this, this)
        mProgress.attach(mViewBinding.flContainer, mViewBinding.llContainer)
        mProgress.loading()
    }

    private fun initListener(){
        mViewBinding.tvCancel.setOnClickListener(mildClickListener)
        mViewBinding.ivDelete.setOnClickListener(mildClickListener)
        mViewBinding.tvNotRelevanceTopic.setOnClickListener(mildClickListener)
        mHotAdapter.setOnItemClickListener(onItemClickListener)
        mSearchAdapter.setOnItemClickListener(onItemClickListener)
        // Label clicks deliver untyped data, so anything that is not a TopicVO is ignored.
        mViewBinding.labels.setOnLabelClickListener { _, data, _ ->
            if(data is TopicVO){
                setResultTopic(data)
            }
        }

        mViewBinding.etSearch.addTextChangedListener(object : TextWatcher{
            // Every edit, including clearing through the delete button, restarts the search at
            // page 0, or returns to the hot view when the trimmed text is empty.
            override fun afterTextChanged(s: Editable?) {
                mKeyWords = mViewBinding.etSearch.text.toString().trim()
                showDeleteButton()
                searchKeyWords()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            // The counter is pre-incremented. After page 0 is loaded, the first load-more asks for
            // page 1; if that fails, onSearchLoadMoreFailed moves mPageNo back to 0.
            mHandler.topicSearchList(++mPageNo, mKeyWords)
        })

    }

    private fun setResultTopic(topicVO: TopicVO){
        val data = Intent()
        // The description is blanked on the passed object itself before it is serialised.
        topicVO.description = ""
        // The topic travels as a JSON string under the key returned by StringFog.decrypt.
        data.putExtra(StringFog.decrypt("LhofJQo4FQ=="), GsonHelper.toJson(topicVO))
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Rolls back only when the failed request is a load-more page (not 0) and is still the latest
     * one. For example, with mPageNo 3, a failure on page 3 sets it to 2 and ends load-more as
     * failed. A stale page or page 0 leaves the state alone.
     */
    private fun onSearchLoadMoreFailed(request: RestRequestBase?) {
        if (request?.id == 10019) {
            val pageNo = (request.command as SearchTopicDTO).pageNo
            if (pageNo != 0 && pageNo == mPageNo) {
                mPageNo--
                mViewBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun showDeleteButton(){
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        mViewBinding.ivDelete.visibility = if(TextUtils.isEmpty(mKeyWords)) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A new keyword always restarts at page 0, and the page-0 response replaces the list rather
     * than appending to it.
     */
    private fun searchKeyWords(){
        if (!TextUtils.isEmpty(mKeyWords)) {
            mPageNo = 0
            updateSearchUI(true)
            mHandler.topicSearchList(mPageNo, mKeyWords)
        } else {
            updateSearchUI(false)
        }
    }

    /**
     * Shows either the hot and recent container or the search container, never both.
     */
    private fun updateSearchUI(isSearch: Boolean){
        if(isSearch){
            mViewBinding.svHotContainer.visibility = View.GONE
            mViewBinding.rlSearchContainer.visibility = View.VISIBLE
        } else {
            mViewBinding.svHotContainer.visibility = View.VISIBLE
            mViewBinding.rlSearchContainer.visibility = View.GONE
        }
    }

    private val onItemClickListener = object : TopicChooseHotAdapter.OnItemClickListener{
        override fun onItemClick(topicVO: TopicVO) {
            setResultTopic(topicVO)
        }
    }

    /**
     * All three buttons share this listener, which dispatches on the clicked view's id.
     */
    private val mildClickListener = object : MildClickListener(){
        override fun onMildClick(v: View?) {
            when(v?.id){
                R.id.tv_cancel -> finish()
                R.id.iv_delete -> mViewBinding.etSearch.setText("")
                R.id.tv_not_relevance_topic -> {
                    // RESULT_OK without data tells the caller that no topic was chosen.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initData(){
        mHandler.hotAndRecentlyUsed()
    }

    /**
     * The retry actions for the error and no-network states both reload the hot and recent topics.
     */
    override fun todoAfterError() {
        initData()
    }

    override fun todoAfterNetworkBlocked() {
        initData()
    }

    override fun todoAfterEmpty() {}

    /**
     * On each touch-down, hides the keyboard when SoftInputUtils.isShouldHideInput approves it for
     * the focused view. The event is then passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (SoftInputUtils.isShouldHideInput(view, ev)) {
                SoftInputUtils.hideSoftInputFromWindow(view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
