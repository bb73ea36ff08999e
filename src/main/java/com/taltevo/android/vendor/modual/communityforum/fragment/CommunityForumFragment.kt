package com.taltevo.android.vendor.modual.communityforum.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.annotation.Router
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.databinding.FragmentCommunityForumBinding
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager
import com.taltevo.android.modual.address.standard.AddressHelper
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.sdk.widget.dialog.BottomTagDialog
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.NetHelper
import com.taltevo.android.utils.ToolBarUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.main.MainActivity
import com.taltevo.android.vendor.main.MessageAlterProvider
import com.taltevo.android.vendor.modual.communityforum.activity.TopicDetailActivity
import com.taltevo.android.vendor.modual.communityforum.activity.TopicMainActivity
import com.taltevo.android.vendor.modual.communityforum.adapter.CommunityForumAdapter
import com.taltevo.android.vendor.modual.communityforum.adapter.decoration.SpacesItemDecoration
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.utils.ActionsMenuHelper
import com.taltevo.android.vendor.modual.communityforum.utils.GenericDataHelper
import com.taltevo.android.vendor.modual.communityforum.view.ForumHomeHotTopicView
import com.taltevo.android.vendor.modual.search.SearchV2Activity
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListRestResponse
import com.taltevo.customsp.rest.customsp.forum.ForumTopicHotListRestResponse
import com.taltevo.customsp.rest.forum.dto.SearchPostsDTO
import com.taltevo.customsp.rest.forum.enums.PostsOrderByEnum
import com.taltevo.customsp.rest.forum.enums.PostsReviewTypeConfEnum
import com.taltevo.customsp.rest.forum.vo.PostsVO
import com.taltevo.customsp.rest.forum.vo.TopicVO
import com.taltevo.customsp.rest.ui.forum.TopicFilterDTO
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.acl.ProjectDTO
import com.taltevo.rest.hotTag.HotTagServiceType
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@Router(value = ["forum-circle/index"], booleanParams = ["key_index"], longParams = ["appId", "moduleId"])
class CommunityForumFragment : BaseFragment(), AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener, UiProgress.Callback {

    private lateinit var mViewBinding: FragmentCommunityForumBinding
    private var mAppId: Long = 0
    private val mDp8 = DensityUtils.dp2px(TaltevoApp.getContext(), 8f)
    var mIndex = false
    private var mPostsRequestSuc:Boolean = false
    private var mTopicRequestSuc:Boolean = false

    private lateinit var mAdapter:CommunityForumAdapter
    private var list:MutableList<PostsVO> = ArrayList()
    private var mHasNext = true
    private var mPageAnchor: Long? = null
    private var mPageNo = 0
    private var mDisplayName: String? = null
    private var mCurrentItem: TopicFilterDTO? = null
    private var mTvTitle: TextView? = null
    private var mProjectDTO: ProjectDTO? = null
    private var mProjectDTOs: List<ProjectDTO>? = null
    var mIndexTabPosition = -1

    private lateinit var mProgress:UiProgress
    private var mActionsMenuHelper: ActionsMenuHelper? = null
    private var mRequestForResultListener: RequestHandler.OnRequestForResultListener? = null

    private var mLayoutManager: RecyclerViewNoBugLinearLayoutManager? = null

    var mBottomTagDialog: BottomTagDialog? = null
    //左上角板块筛选框
    private var mCategoryDialog: BottomUiDialog? = null
    //左上角按范围筛选框
    private var mSocpeDialog: BottomUiDialog? = null
    //推荐/已关注筛选器
    private var mRecommendTypeDialog: BottomDialog? = null
    //帖子类型
    private var mPostTypeDialog:BottomDialog? = null
    //排序
    private var mPostOrderDialog: BottomDialog? = null
    //标签筛选
    private lateinit var mFlHotTopic: FrameLayout
    private lateinit var mRlListFilter2: RelativeLayout
    private lateinit var mHotTopicView: ForumHomeHotTopicView
    private lateinit var mTvAll2: TextView
    private lateinit var mTvOrder2: TextView
    private lateinit var mTvRecommend2: TextView
    private val orderTitle: List<String> = mutableListOf<String>(TaltevoApp.getContext().getString(R.string.normal),TaltevoApp.getContext().getString(R.string.newest),TaltevoApp.getContext().getString(R.string.hottest))
    private var mPostOrderBy:String? = null
    private var mPostType:Int? = PostsReviewTypeConfEnum.ALL.type
    private var mIsFollowOrder = false//是否仅展示已关注的，默认为false


    private val mHandler by lazy {
        object : ForumHandler(activity!!) {
            override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT) {
                    when(request?.id){
                        1004 -> {
                            if (mPostsRequestSuc) {
                                mViewBinding.smartRefreshLayout.finishRefresh();
                                mViewBinding.smartRefreshLayout.finishLoadMore();
                            } else {
                                mProgress.networkNo();
                            }
                        }
                        10018 -> {
                            if (!mTopicRequestSuc){
                                mProgress.networkNo();
                            }
                        }
                    }

                }
            }

            override fun progressShow() {
            }

            override fun progressHide() {
            }

            override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
                when(request?.id){
                    1004 -> {
                        mPostsRequestSuc = true
                        response ?: throw NullPointerException()
                        handleForumPostsList(response, request)
                    }
                    10018 -> {
                        mTopicRequestSuc = true
                        response ?: throw NullPointerException()
                        updateLabelUI((response as ForumTopicHotListRestResponse).response)
                        updateLoadingSuc();
                    }
                    1005,1006 -> {
                        if (!isFinishing) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {
                mRequestForResultListener = listener
                startActivityForResult(intent, requestCode)
            }
            override fun onError(request: RestRequestBase?,errCode:Int, errDesc: String?): Boolean {
                when(request!!.id){
                    1004 -> {
                        if (!mPostsRequestSuc){
                            mProgress.error(errDesc, getStaticString(R.string.retry))
                            return true;
                        } else {
                            mViewBinding.smartRefreshLayout.finishRefresh();
                            mViewBinding.smartRefreshLayout.finishLoadMore();
                        }
                    }
                    10018 -> {
                        if (!mTopicRequestSuc){
                            mProgress.error(errDesc, getStaticString(R.string.retry))
                            return true;
                        }
                    }
                }
                return false
            }

            override fun call(request: Request<*>?) {
                executeRequest(request)
            }

            override fun cancel(request: Request<*>?) {
                executeCancel(request)
            }

        }
    }

    private fun updateLoadingSuc(){
        if (mPostsRequestSuc && mTopicRequestSuc){
            mProgress.loadingSuccess()
        }
    }

    private fun updateLabelUI(list:List<TopicVO>?){
        if (CollectionUtils.isEmpty(list)){
            mFlHotTopic.visibility = View.GONE
        } else {
            mFlHotTopic.visibility = View.VISIBLE
            mHotTopicView.bindData(list!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdateEvent(postUpdateEvent: PostUpdateEvent){
        mViewBinding.smartRefreshLayout.autoRefresh()
    }
    private val mMildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(view: View?) {
        }
    }


    private val mOnMenuItemClickListener = Toolbar.OnMenuItemClickListener { menuItem ->

        // menu actions require an authorized user.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return@OnMenuItemClickListener true
        }

        if (menuItem.itemId == R.id.menu_action_search) {
            SearchV2Activity.actionActivity(context)
        }

        true
    }

    private val mildClickListener = object : MildClickListener() {
            override fun onMildClick(v: View?) {
                when (v?.id) {
                    R.id.tv_recommend ->{
                        showRecommendDialog()
                    }
                    R.id.tv_all -> {
                        showPostTypeDialog()
                    }
                    R.id.tv_order -> {
                        showOrderDialog()
                    }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentCommunityForumBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        CommunityHelper.removeOnCommunityChangedListener(this)
        AddressHelper.removeAddressListener(this)
        super.onDestroyView()
    }

    private fun initialize(){
        parseArgument()
        initToolbar()
        initView()
        initListener()
        initData()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mRequestForResultListener?.let {
            mRequestForResultListener = null
            it.onActivityResult(requestCode, resultCode, data)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun parseArgument() {
        val arguments = arguments!!
        mIndex = arguments.getBoolean(KEY_INDEX, mIndex)
        mDisplayName = arguments.getString(StringFog.decrypt(""))
        if (arguments.containsKey(StringFog.decrypt(""))) {
            mAppId = arguments.getLong(StringFog.decrypt(""))
        }
        val params = arguments.getString(KEY_PARAM, "")
        if (!Utils.isNullString(params)) {
            try {
                val `object` = JSONObject(params)
                mAppId = `object`.optLong(StringFog.decrypt(""))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        GenericDataHelper.setAppId(mAppId)
    }

    private fun initToolbar() {
        navigationBar?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.sdk_color_001))
        if (mIndex) {
            view!!.setPadding(0, if (activity is MainActivity) DensityUtils.getStatusBarHeight(activity as Context) else 0, 0, 0)
            val toolbar = mViewBinding.toolbar
            toolbar.visibility = View.VISIBLE
            toolbar.setBackgroundColor(ContextCompat.getColor(context!!, R.color.sdk_color_001))
            val main_page_title = LayoutInflater.from(context).inflate(R.layout.layout_main_page_title, null)
            mTvTitle = main_page_title.findViewById<View>(R.id.tv_title) as TextView
            mTvTitle!!.setCompoundDrawables(null, null, null, null)
            toolbar.addView(main_page_title)
            toolbar.setTitle("")
            if (activity is MainActivity) {
                toolbar.inflateMenu(R.menu.menu_main_information)
            }

            toolbar.setOnMenuItemClickListener(mOnMenuItemClickListener)
            toolbar.setOnClickListener(mMildClickListener)

            // hide supportActionBar.
            val actionBar = supportActionBar
            actionBar?.hide()

            if (activity !is MainActivity) {
                toolbar.navigationIcon = ToolBarUtils.getNavigationBackDrawable(context, R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha)
                toolbar.setNavigationOnClickListener {
                    activity!!.finish()
                }
            }
        }
    }

    private fun initView() {
        if (mIndex && activity is MainActivity) {
            val fragment = (activity as MainActivity).mainFragment
            if (fragment != null) {
                mIndexTabPosition = fragment.getFragmentIndex(this)
            }
        }
        mViewBinding.rvShots.addItemDecoration(SpacesItemDecoration(mDp8, 1, 1))
        mAdapter = CommunityForumAdapter(activity!!, mHandler, list)
        mLayoutManager = RecyclerViewNoBugLinearLayoutManager(context)
        mLayoutManager!!.orientation = OrientationHelper.VERTICAL
        mViewBinding.rvShots.layoutManager = mLayoutManager
        mViewBinding.rvShots.adapter = mAdapter
        mViewBinding.rvShots.setHasFixedSize(true)
        initListFilter()

        mProgress = UiProgress(context, this as UiProgress.Callback)
        mProgress.attach(mViewBinding.flContainer as ViewGroup, mViewBinding.flContent as View)
        mProgress.loading()
        mActionsMenuHelper = ActionsMenuHelper(this, mViewBinding.flContent as ViewGroup?, mAppId)

        if (Utils.isNullString(mDisplayName)) {
            mDisplayName = getString(R.string.menu_discovery)
        }

        if (mIndex) {
            mTvTitle!!.text = mDisplayName
        } else {
            setTitle(mDisplayName)
        }

        updateMenu()
    }

    private fun initListFilter(){
        val headView = layoutInflater.inflate(R.layout.layout_community_forum_head, null)
        mFlHotTopic = headView.findViewById(R.id.fl_hot_topic)
        mRlListFilter2 = headView.findViewById(R.id.rl_list_filter)
        mTvAll2 = headView.findViewById(R.id.tv_all)
        mTvRecommend2 = headView.findViewById(R.id.tv_recommend)
        mTvOrder2 = headView.findViewById(R.id.tv_order)
        mFlHotTopic.setOnClickListener(mildClickListener)
        mTvAll2.setOnClickListener(mildClickListener)
        mTvOrder2.setOnClickListener(mildClickListener)
        mTvRecommend2.setOnClickListener(mildClickListener)
        mAdapter.addHeaderChildView(headView)
        mFlHotTopic.visibility = View.GONE
        mHotTopicView = ForumHomeHotTopicView()
        mFlHotTopic.addView(mHotTopicView.getView(mFlHotTopic))
        mHotTopicView.setOnItemClickListener(object : ForumHomeHotTopicView.OnItemClickListener{
            override fun onItemClick(vo: TopicVO) {
                TopicDetailActivity.actionActivity(context!!,vo.id!!)
            }

            override fun onMoreClick() {
                TopicMainActivity.actionActivity(context!!)
            }

            override fun onRefresh() {
                mHandler.forumTopicHotList()
            }
        })
    }
    private fun initListener() {
        CommunityHelper.addOnCommunityChangedListener(this)
        AddressHelper.addAddressListener(this)
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                forumTopicList()
                onRefreshListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNo++
                forumPostsList()
            }
        })
        mViewBinding.rvShots.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var location = IntArray(2)
                mRlListFilter2.getLocationOnScreen(location)
                var isHide = location[1] < (DensityUtils.getActionBarHeight(activity as Activity) + DensityUtils.getStatusBarHeight(activity as Context))
                mViewBinding.llListFilter.visibility = if (isHide) View.VISIBLE else View.GONE
            }
        })
        mViewBinding.includeListFilter.tvRecommend.setOnClickListener(mildClickListener)
        mViewBinding.includeListFilter.tvAll.setOnClickListener(mildClickListener)
        mViewBinding.includeListFilter.tvOrder.setOnClickListener(mildClickListener)
    }

    private fun onRefreshListData(){
        mPageNo = 0
        forumPostsList()
    }

    private fun showOrderDialog(){
        if (mPostOrderDialog == null){
            var items: MutableList<BottomDialogItem> = ArrayList()
            items.add(BottomDialogItem(0, getString(R.string.community_forum_normal_order)))
            items.add(BottomDialogItem(1, getString(R.string.community_forum_newest_order)))
            items.add(BottomDialogItem(2, getString(R.string.community_forum_hottest_order)))
            mPostOrderDialog = BottomDialog(context, items, object : BottomDialog.OnBottomDialogClickListener{
                override fun onClick(item: BottomDialogItem?) {
                    // 65536 is the id of the cancel item
                    if (item!!.id== 65536){
                    } else {
                        if (item.id < orderTitle.size) {
                            mViewBinding.includeListFilter.tvOrder.text = orderTitle[item.id]
                            mTvOrder2.text = orderTitle[item.id]
                        }
                        when(item.id){
                            0 -> {
                                mPostOrderBy = null
                            }
                            1 -> {
                                mPostOrderBy = PostsOrderByEnum.CREATE_TIME.code
                            }
                            2 -> {
                                mPostOrderBy = PostsOrderByEnum.HOT.code
                            }
                        }
                        onRefreshListData()
                    }
                }
            })
        }
        mPostOrderDialog!!.show()
    }

    private fun showPostTypeDialog(){
        if(mPostTypeDialog==null){
            val items: MutableList<BottomDialogItem> = ArrayList()
            items.add(BottomDialogItem(PostsReviewTypeConfEnum.ALL.type,getString(R.string.all)))
            items.add(BottomDialogItem(PostsReviewTypeConfEnum.ARTICLE.type, getString(R.string.article)))
            items.add(BottomDialogItem(PostsReviewTypeConfEnum.DYNAMIC.type, getString(R.string.dynamic)))
            items.add(BottomDialogItem(PostsReviewTypeConfEnum.VOTE.type, getString(R.string.vote)))
            mPostTypeDialog = BottomDialog(context, items, object : BottomDialog.OnBottomDialogClickListener{
                override fun onClick(item: BottomDialogItem) {
                    if(65536!=item.id){
                        mPostType = item.id
                        mViewBinding.includeListFilter.tvAll.text = item.title
                        mTvAll2.text = item.title
                        onRefreshListData()
                    }
                }
            })
            mPostTypeDialog!!.setOnDismissListener {
                updateTypeArrow(false)
            }
        }
        mPostTypeDialog!!.show()
        updateTypeArrow(true)
    }

    private fun showRecommendDialog(){
        if(mRecommendTypeDialog==null){
            val dialogItems: MutableList<BottomDialogItem> = ArrayList()
            //推荐
            dialogItems.add(BottomDialogItem(1, getString(R.string.community_forum_recommend)))
            //已关注
            dialogItems.add(BottomDialogItem(2, getString(R.string.community_forum_follow)))
            mRecommendTypeDialog = BottomDialog(context, dialogItems, object : BottomDialog.OnBottomDialogClickListener{
                override fun onClick(item: BottomDialogItem?) {
                    if (item!!.id== 65536){
                    } else {
                        mIsFollowOrder = (item.id == 2)
                        mViewBinding.includeListFilter.tvRecommend.text = item.title
                        mTvRecommend2.text = item.title
                        onRefreshListData()
                    }
                }
            })
            mRecommendTypeDialog!!.setOnDismissListener {
                updateRecommendArrow(false)
            }
        }
        mRecommendTypeDialog!!.show()
        updateRecommendArrow(true)
    }

    private fun updateRecommendArrow(up: Boolean) {
        val drawable: Drawable? = ContextCompat.getDrawable(context!!, if (up) R.drawable.icon_up_arrow_black else R.drawable.icon_down_arrow_black)
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mViewBinding.includeListFilter.tvRecommend.setCompoundDrawables(null, null, drawable, null)
        mTvRecommend2.setCompoundDrawables(null, null, drawable, null)
    }

    private fun updateTypeArrow(up: Boolean) {
        val drawable: Drawable? = ContextCompat.getDrawable(context!!, if (up) R.drawable.icon_up_arrow_grey else R.drawable.icon_down_arrow_grey)
        drawable?.let {
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mViewBinding.includeListFilter.tvAll.setCompoundDrawables(null, null, drawable, null)
            mTvAll2.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun initData() {
        mProgress.loading()
        mPostsRequestSuc = false
        mTopicRequestSuc = false
        mPageNo = 0
        forumTopicList()
        forumPostsList()
    }

    private fun forumPostsList() {
        GenericDataHelper.setAppId(mAppId)
        val searchPostsDTO = SearchPostsDTO()
        searchPostsDTO.namespaceId = TaltevoApp.getBaseConfig().namespace
        searchPostsDTO.communityId = GenericDataHelper.getCurrentCommunityId()
        searchPostsDTO.appId = GenericDataHelper.getAppId()
        searchPostsDTO.pageSize = 20
        searchPostsDTO.pageNo = mPageNo
        searchPostsDTO.orderBy = mPostOrderBy
        searchPostsDTO.orderByType = StringFog.decrypt("")
        searchPostsDTO.type = mPostType
        searchPostsDTO.isFollow = if (mIsFollowOrder) 1 else 0
        mHandler.forumPostsList(searchPostsDTO)
    }
    private fun forumTopicList() {
        GenericDataHelper.setAppId(mAppId)
        mHandler.forumTopicHotList()
    }

    private fun handleForumPostsList(response: RestResponseBase?, request:RestRequestBase?) {
        response ?: throw NullPointerException()
        val forumTopicListResponse = response as ForumPostsListRestResponse
        val postsPageResponse = forumTopicListResponse.response
        mViewBinding.smartRefreshLayout.finishRefresh();
        postsPageResponse?.let {
            var postVos = postsPageResponse.list?: ArrayList<PostsVO>()
            if ((request!!.command as SearchPostsDTO).pageNo==0) {
                mAdapter.setPosts(postVos)
            } else{
                mAdapter.addPosts(postVos)
            }
            if (postVos.size >= 20){
                mViewBinding.smartRefreshLayout.finishLoadMore()
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        updateLoadingSuc()
    }

    fun loadFirstPageAndScrollToTop() {
        mViewBinding.rvShots.scrollToPosition(0)
        mPageAnchor = null
        mHasNext = true
    }

    private val mMainHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_REFRESH_ADDRESS_HINT -> {
                    if (!isAdded) {
                        return
                    }
                    removeMessages(MSG_NEW_HINT)
                    sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG.toLong())
                }
                MSG_NEW_HINT -> updateMenu()
            }
        }
    }

    private val mNetStateListener = NetHelper.NetStateListener { isNetworkConnected -> if (isNetworkConnected) resetPost() }

    private fun resetPost() {
        if (!isAdded) {
            return
        }
        mPageAnchor = null
        mHasNext = true
    }

    private fun refresh(item: TopicFilterDTO?, showProgress: Boolean) {
        item?: return
        if (isFinishing) {
            return
        }

        if (showProgress) {
            showProgress()
        }
        mCurrentItem = item
        mPageAnchor = null
        mHasNext = true
    }

    //更新信息tab右上角标
    private fun updateMenu() {
        if (mIndex && activity is MainActivity) {
            val menuItem = mViewBinding.toolbar.menu.findItem(R.id.menu_alert)
            val actionProvider = MenuItemCompat.getActionProvider(menuItem)
            (actionProvider as MessageAlterProvider).update()
        }
    }

    override fun onAddressChanged() {
        if (null == AddressHelper.getCurrent()) {
            return
        }
        if (isAdded && activity != null && !activity!!.isFinishing) {
            activity!!.runOnUiThread {
                initData()

                //刷新地址/公司 提示框
                mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT)
            }
        }
    }

    override fun onCommunityChanged() {
        if (isAdded && activity != null && !activity!!.isFinishing) {
            activity!!.runOnUiThread {
                initData()
                //刷新地址/公司 提示框
                mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT)
            }
        }
    }

    private fun getTagType(title: String?): String {
        var type = ""
        if (Utils.isNullString(title)) {
            return type
        }
        if (title == getString(R.string.menu_new_dynamic)) {
            type = HotTagServiceType.TOPIC.getCode()
        } else if (title == getString(R.string.menu_new_activity)) {
            type = HotTagServiceType.ACTIVITY.getCode()
        } else if (title == getString(R.string.menu_new_vote)) {
            type = HotTagServiceType.POLL.getCode()
        }
        return type
    }

    override fun todoAfterError() {
        mProgress.loading()
        if (!mPostsRequestSuc){
            forumPostsList()
        }
        if (!mTopicRequestSuc){
            forumTopicList()
        }
    }

    override fun todoAfterNetworkBlocked() {
        mProgress.loading()
        if (!mPostsRequestSuc){
            forumPostsList()
        }
        if (!mTopicRequestSuc){
            forumTopicList()
        }
    }

    override fun todoAfterEmpty() {
    }

    companion object {
        private val KEY_INDEX = StringFog.decrypt("")
        private val KEY_PARAM = StringFog.decrypt("")
        private const val MSG_REFRESH_ADDRESS_HINT = 0
        private const val MSG_NEW_HINT = 1
        private const val DELAY_MSG = 200
        private val TAG = CommunityForumFragment::class.java.simpleName

        fun newInstance(index: Boolean, param: String): CommunityForumFragment {
            val fragment = CommunityForumFragment()
            val args = Bundle()
            args.putString(KEY_PARAM, param)
            args.putBoolean(KEY_INDEX, index)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(param: String): CommunityForumFragment {
            val fragment = CommunityForumFragment()
            val args = Bundle()
            args.putString(KEY_PARAM, param)
            args.putBoolean(KEY_INDEX, true)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(args: Bundle): CommunityForumFragment {
            val fragment = CommunityForumFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
