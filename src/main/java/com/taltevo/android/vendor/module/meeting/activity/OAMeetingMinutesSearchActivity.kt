/*
 * Runs a live search over the user's meeting records as the keyword is typed. Each text change
 * stores the keyword and calls search(1). That call cancels any request still in flight, then
 * either clears the list for a blank keyword or sends a ListMyMeetingRecordsCommand scoped to the
 * organization. mRestCallback drops results whose keyword no longer matches, then replaces or
 * appends adapter data depending on mRequestPage. It advances mRequestPage from nextPageOffset so
 * load-more continues, while request states and errors drive UiProgress and the SmartRefresh
 * indicators.
 */
package com.taltevo.android.vendor.module.meeting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.android.vendor.module.meeting.adapter.OAMeetingMinutesAdapter
import com.taltevo.android.vendor.module.meeting.databinding.ActivityOaMeetingMinutesSearchBinding
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.officeauto.rest.meeting.record.ListMyMeetingRecordsCommand
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordSimpleInfoDTO
import com.taltevo.officeauto.rest.officeauto.meeting.ListMyMeetingRecordsRequest
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingListMyMeetingRecordsRestResponse
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlin.jvm.JvmStatic

import org.apache.commons.collections4.CollectionUtils

class OAMeetingMinutesSearchActivity : BaseFragmentActivity() {

    companion object {
        @JvmField
        val KEY_ORGANIZATION_ID: String = StringFog.decrypt("NQcILQcHIBQbJQYAExE=")
        @JvmStatic
        fun actionActivity(context: Context?, organizationId: Long?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, OAMeetingMinutesSearchActivity::class.java)
            val bundle = Bundle()
            organizationId?.apply {
                bundle.putLong(KEY_ORGANIZATION_ID, this)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit)
            }
        }
    }

    private lateinit var mViewBinding: ActivityOaMeetingMinutesSearchBinding
    private lateinit var mAdapter: OAMeetingMinutesAdapter
    private lateinit var mProgress: UiProgress
    /**
     * Current search text, shared by the text watcher, search and the callback's stale-response
     * check.
     */
    private var keyword = ""
    /**
     * Page to request next. Value 1 means the first page, which selects replace-versus-append, the
     * full loading view and the empty placeholder.
     */
    private var mRequestPage = 1
    /**
     * Read once at construction; parseArguments replaces it when the intent carries an
     * organization id.
     */
    private var mOrganizationId: Long? = WorkbenchHelper.getOrgId()

    /**
     * Kept so the next search can cancel it before starting another.
     */
    private var mRequest: ListMyMeetingRecordsRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityOaMeetingMinutesSearchBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        parseArguments()
        initViews()
        initListeners()
    }

    /**
     * The keyboard is hidden before the window goes away, and the close transition mirrors the
     * bottom-in animation used by actionActivity.
     */
    override fun finish() {
        hideSoftInputFromWindow()
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out)
    }

    private fun parseArguments() {
        intent?.apply {
            extras?.apply {
                // An intent without an organization id keeps the workbench default.
                if (containsKey(KEY_ORGANIZATION_ID)) mOrganizationId = getLong(KEY_ORGANIZATION_ID)
            }
        }
    }

    private fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init()

        mProgress = UiProgress(this, uiProgressCallback)
        mProgress.attach(mViewBinding.flContainer, mViewBinding.srlOaMeetingMinutes)
        mAdapter = OAMeetingMinutesAdapter()
        mViewBinding.rvOaMeetingMinutes.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Pull-to-refresh stays off until a non-blank keyword search enables it.
        mViewBinding.srlOaMeetingMinutes.isEnableRefresh = false
    }

    private fun initListeners() {
        mViewBinding.include.btnCancel.setOnClickListener(mildClickListener)
        mViewBinding.include.etSearchPlate.apply {
            addTextChangedListener(textWatcher)
            setOnEditorActionListener(onEditorActionListener)
        }
        mViewBinding.srlOaMeetingMinutes.apply {
            setOnLoadMoreListener(onLoadMoreListener)
            setOnRefreshListener(onRefreshListener)
        }
        mAdapter.apply {
            setOnItemClickListener { dto ->
                val meetingRecordId = dto.meetingRecordId ?: 0L
                val bundle = Bundle()
                bundle.putLong(StringFog.decrypt("NxAKOAAAPScKLwYcPjwL"), meetingRecordId)
                // The detail screen receives the same organization that scoped the search.
                bundle.putLong(KEY_ORGANIZATION_ID, mOrganizationId!!)
                OAMinutesDetailActivity.actionActivity(this@OAMeetingMinutesSearchActivity, bundle)
            }
        }
    }

    private fun search(pageNum: Int) {
        // Cancelling here, together with the keyword check in the callback, keeps an older
        // keyword's results from landing in the list.
        mRequest?.apply {
            cancel()
            mRequest = null
        }
        // A blank keyword sends no request. It empties the list, shows the content state, disables
        // refresh and closes any open header or footer.
        if (Utils.isNullString(keyword)) {
            mProgress.loadingSuccess()
            mAdapter.setData(null as List<MeetingRecordSimpleInfoDTO>?)
            mViewBinding.srlOaMeetingMinutes.apply {
                isEnableRefresh = false
                finishRefresh()
                closeHeaderOrFooter()
            }
            return
        }
        mViewBinding.srlOaMeetingMinutes.isEnableRefresh = true
        // Recorded before sending so the callback knows whether it is handling the first page or a
        // later one.
        mRequestPage = pageNum;
        val command = ListMyMeetingRecordsCommand().apply {
            organizationId = mOrganizationId
            keyWords = keyword
            // Both paging fields get the same value, for example 3 for a load-more after a
            // response reported nextPageOffset 3.
            pageOffset = pageNum
            this.pageNum = pageNum
        }
        mRequest = ListMyMeetingRecordsRequest(this, command)
        mRequest!!.setRestCallback(mRestCallback)
        executeRequest(mRequest!!.call() as Request<Any>)
    }

    private val mRestCallback: RestCallback = object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            // Holds the keyword the response was requested for; first-page data is handed to the
            // adapter with it.
            var safeKeyword: String = ""
            (request as? ListMyMeetingRecordsRequest)?.apply {
                val safeKeyword0 = (command as ListMyMeetingRecordsCommand).keyWords
                // For example, a request for "ab" that returns after the user typed "abc" is
                // ignored without touching the UI.
                if (safeKeyword0 != keyword) { // 过滤已经取消的请求
                    return true
                }
                safeKeyword = safeKeyword0
            }
            (response as? MeetingListMyMeetingRecordsRestResponse)?.let { it.response!! }?.apply {
                val dtos = this.dtos
                if (CollectionUtils.isNotEmpty(dtos)) {
                    // A non-empty first page replaces the list and shows content; a non-empty
                    // later page is appended.
                    if (mRequestPage == 1) {
                        mAdapter.setData(safeKeyword, dtos)
                        loadSuccess()
                    } else {
                        mAdapter.addData(dtos)
                    }
                } else {
                    // An empty first page shows the no-minutes placeholder, while an empty later
                    // page only ends the loading state.
                    if (mRequestPage == 1) {
                        loadSuccessButEmpty()
                    } else {
                        loadSuccess()
                    }
                }
                // A missing nextPageOffset means the last page was reached, so paging resets to 1
                // and the footer shows no more data. Otherwise mRequestPage takes the offset, so
                // the next load-more calls search with it.
                if (nextPageOffset == null) {
                    mRequestPage = 1
                    mViewBinding.srlOaMeetingMinutes.finishLoadMoreWithNoMoreData()
                } else {
                    mRequestPage = nextPageOffset!!
                    mViewBinding.srlOaMeetingMinutes.finishLoadMore()
                }
            }
            return true
        }

        // Loading visuals depend on the page: only a first-page request can replace the screen
        // with the progress or error views.
        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when (state) {
                RestRequestBase.RestState.RUNNING -> {
                    if (mRequestPage == 1) {
                        // While the pull-to-refresh header is already spinning, the full-screen
                        // loading view is not shown over the list.
                        if (mViewBinding.srlOaMeetingMinutes.state != RefreshState.Refreshing) {
                            mProgress.loading()
                        }
                    }
                }
                RestRequestBase.RestState.QUIT -> {
                    // When a first-page refresh was in progress, it ends as success and the
                    // current list is kept; otherwise the error view with retry appears. A later
                    // page only stops the load-more footer.
                    if (mRequestPage == 1) {
                        if (mViewBinding.srlOaMeetingMinutes.state == RefreshState.Refreshing) {
                            loadSuccess()
                        } else {
                            error()
                        }
                    } else {
                        mViewBinding.srlOaMeetingMinutes.finishLoadMore()
                    }
                }
                else -> {}
            }
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            // Handled the same way as QUIT: a refresh keeps the existing list, a first load shows
            // the error view, and a load-more just closes the footer.
            if (mRequestPage == 1) {
                if (mViewBinding.srlOaMeetingMinutes.state == RefreshState.Refreshing) {
                    loadSuccess()
                } else {
                    error()
                }
            } else {
                mViewBinding.srlOaMeetingMinutes.finishLoadMore()
            }
            return true
        }
    }

    fun loadSuccess() {
        mViewBinding.srlOaMeetingMinutes.finishRefresh()
        mProgress.loadingSuccess()
    }

    fun loadSuccessButEmpty() {
        mViewBinding.srlOaMeetingMinutes.finishRefresh()
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.oa_meeting_no_minutes), null)
    }

    fun netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry))
    }

    fun error() {
        mViewBinding.srlOaMeetingMinutes.finishRefresh()
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry))
    }

    private val mildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            if (v == null) {
                return
            }
            // Only the cancel button is handled; it closes the screen through finish, which also
            // hides the keyboard.
            when (v.id) {
                R.id.btn_cancel -> {
                    finish()
                }
            }
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Every edit, including deleting back to empty, restarts from page 1; an empty result
        // clears the list in search.
        override fun afterTextChanged(s: Editable?) {
            keyword = s.toString()
            search(1)
        }
    }

    private val onEditorActionListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // The search key hides the keyboard and reruns page 1 only when the trimmed keyword is
            // non-empty. It consumes the action either way, while other editor actions return
            // false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val str = keyword.trim { it <= ' ' }
                if (!TextUtils.isEmpty(str)) {
                    hideSoftInputFromWindow()
                    search(1)
                }
                return true
            }
            return false
        }
    }

    private val uiProgressCallback: UiProgress.Callback = object : UiProgress.Callback {
        // An empty result offers no follow-up action.
        override fun todoAfterEmpty() {

        }

        override fun todoAfterError() {
            search(1)
        }

        override fun todoAfterNetworkBlocked() {
            search(1)
        }
    }

    /**
     * Pull-to-refresh always reloads the first page of the current keyword.
     */
    private val onRefreshListener = OnRefreshListener {
        search(1)
    }

    /**
     * Load-more requests the page stored from the last response's nextPageOffset.
     */
    private val onLoadMoreListener = OnLoadMoreListener {
        search(mRequestPage)
    }
}
