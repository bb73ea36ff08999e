/*
 * Lets a user search alarm records by a typed keyword, list the matches and open a face or QR
 * detail screen for a tapped row. onCreate inflates the binding, styles the status bar, builds the
 * views through initView and then observes the view model's response. Submitting a keyword from
 * the keyboard calls loadData, which asks AlarmViewModel for alarms. The observer then fills the
 * adapter or switches UiProgress to an empty, error or network state. The adapter and uiProgress
 * are lateinit, so initView must finish before any response can reach the observer.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangRecordType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.alarm.adapter.VisitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.alarm.viewmodel.AlarmViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminAlarmSearchResidentBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar

import timber.log.Timber

class SearchVisitorActivity : BaseFragmentActivity(), UiProgress.Callback {

    /**
     * Starts the screen with an intent that has no extras, so every launch opens with an empty
     * query.
     */
    companion object {
        @JvmStatic
        fun actionActivity(context: Context) =
            context.startActivity(Intent(context, SearchVisitorActivity::class.java))
    }

    private lateinit var binding: AclinkAdminAlarmSearchResidentBinding
    private lateinit var uiProgress: UiProgress
    /**
     * Holds the last trimmed query that was submitted; only the search-action listener assigns it.
     */
    private var keyword: String? = null
    /**
     * viewModels() creates the AlarmViewModel lazily and scopes it to this activity.
     */
    private val viewModel: AlarmViewModel by viewModels()
    private lateinit var adapter: VisitorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminAlarmSearchResidentBinding.inflate(layoutInflater)
        val contentView = binding.root

        setContentView(contentView)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .keyboardEnable(true, 36)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // Runs before the observer is registered because the observer uses adapter, uiProgress and
        // binding.
        initView()

        viewModel.apply {
            // Called for each posted result; a success with a non-null list replaces the adapter
            // contents and closes the load-more footer as having no more data.
            response.observe(this@SearchVisitorActivity) { result ->
                if (result.isSuccess) {
                    val remoteData = result.getOrNull()
                    Timber.i(remoteData.toString())
                    val alarms = result.getOrNull()
                    if (alarms != null) {
                        // setNewInstance replaces the whole list, so a new search never appends to
                        // the previous results.
                        adapter.setNewInstance(alarms as MutableList<AclinkRecognitionAlarmDTO>?)
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        uiProgress.loadingSuccess()
                    } else {
                        // A success carrying a null list is shown as the empty state with a fixed
                        // message.
                        uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vMfOqvXnvPzRqeHeve7Xqezdvc78qvfy"))
                    }
                } else {
                    val ex = result.exceptionOrNull()
                    Timber.i(StringFog.decrypt("fwZDbEwd"), ex?.message, ex?.cause?.message)
                    (ex as? HttpException)?.apply {
                        when (statusCode) {
                            -1 -> uiProgress.networkNo()
                            -3 -> uiProgress.networkblocked()
                            else -> {
                                // With no rows on screen a full error page is shown; with earlier
                                // rows present they stay visible and only the load-more footer is
                                // marked failed.
                                if (adapter.itemCount == 0) {
                                    uiProgress.error(this@SearchVisitorActivity.getString(R.string.load_data_error_2))
                                } else {
                                    binding.smartRefreshLayout.finishLoadMore(false)
                                    uiProgress.loadingSuccess()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: initTipView creates uiProgress, and setupListAdapter must run before
     * setupRecyclerView, which assigns the adapter to the list.
     */
    private fun initView() {
        initSearchBar()
        initTipView()

        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
    }

    private fun setupRefreshLayout() {
        // Search results come in a single page, so loading more does nothing
        binding.smartRefreshLayout.setOnLoadMoreListener {
        }
    }

    private fun setupListAdapter() {
        adapter = VisitorAdapter(ArrayList()).also {
            // Ignores positions with no item or with a null alarmRecordType; FACE records open the
            // face detail, QR records open the QR detail, and any other type does nothing. The
            // item is passed as a JSON string.
            it.setOnItemClickListener { adapter, _, position ->
                val item =
                    adapter.getItemOrNull(position) as? AclinkRecognitionAlarmDTO ?: return@setOnItemClickListener
                val recordType = item.alarmRecordType ?: return@setOnItemClickListener
                if (recordType == AnjufangRecordType.FACE.code) {
                    VisitorFaceDetailActivity.actionActivity(this, GsonHelper.toJson(item))
                } else if (recordType == AnjufangRecordType.QR.code) {
                    VisitorQRDetailActivity.actionActivity(this, GsonHelper.toJson(item))
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                    // The !! throws at startup if the divider drawable cannot be resolved.
                    it.setDrawable(
                        ContextCompat.getDrawable(context, R.drawable.aclink_divider_transparent)!!
                    )
                }
            )
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Hides the keyboard on the first touch and returns false, so scrolling and item
            // clicks still receive the event.
            setOnTouchListener { v: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val imm = ContextCompat.getSystemService(this@SearchVisitorActivity, InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(v.windowToken, 0) //强制隐藏键盘
                }
                false
            }
            adapter = this@SearchVisitorActivity.adapter
        }
    }

    private fun initTipView() {
        uiProgress = UiProgress(this, this).attach(binding.smartRefreshLayout, binding.recyclerView)
    }

    private fun initSearchBar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener {
            this@SearchVisitorActivity.hideSoftInputFromWindow()
            finish()
        }

        binding.searchView.findViewById<View>(R.id.search_plate).background.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.MULTIPLY
        )
        // Expanding the view and clearing iconified keeps the text field open on entry instead of
        // showing only a search icon.
        binding.searchView.onActionViewExpanded()
        binding.searchView.isIconified = false
        binding.searchView.queryHint = StringFog.decrypt("v9L8qfnjdZPmx4/y4JDg+47O21qL9tOG3s0GKA==")
        binding.searchView.requestFocus()
        val edit = binding.searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        // Makes the keyboard's action key report IME_ACTION_SEARCH, which the listener below
        // handles.
        edit.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edit.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                keyword = edit.text.toString().trim()
                // A blank query shows a hint toast and returns false, leaving the action
                // unconsumed and sending no request.
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this@SearchVisitorActivity, R.string.aclink_search_open_door_hint)
                    return@setOnEditorActionListener false
                }
                // The loading state is shown before the request, so the observer's later result
                // replaces it.
                uiProgress.loading()
                loadData(keyword!!)
                return@setOnEditorActionListener true
            }
            false
        }

        // The cancel button works the same way as the toolbar navigation: it hides the keyboard,
        // then closes the screen.
        binding.btnCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                this@SearchVisitorActivity.hideSoftInputFromWindow()
                finish()
            }
        })
    }

    /**
     * Empty, error and blocked callbacks from UiProgress take no action on this screen.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }

    /**
     * Checks connectivity before calling the view model; of the arguments passed to listAlarm,
     * only the keyword comes from the user, the rest are fixed.
     */
    private fun loadData(keyword: String) {
        if (TaltevoApp.getNetHelper().isConnected) {
            viewModel.listAlarm(
                TrueOrFalseFlag.FALSE.code.toByte(),
                TrueOrFalseFlag.TRUE.code.toByte(),
                null,
                null,
                null,
                null,
                keyword,
            )
        } else {
            // When offline, no request is made and the blocked state is shown straight away, the
            // same state the observer uses for status -3.
            uiProgress.networkblocked()
        }
    }

}
