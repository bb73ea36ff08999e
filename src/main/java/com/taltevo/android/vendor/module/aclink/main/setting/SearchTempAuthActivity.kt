/*
 * Runs a keyword search over temporary door-authorization records and lists the results with
 * pull-up paging. Submitting a search writes the keyword into one shared ListDoorAuthCommand,
 * clears its page anchor and hands the command to TempAuthRecordViewModel. The load-more listener
 * resends that same command with the view model's next anchor. Results come back through the view
 * model's logs LiveData. Its observer replaces or appends adapter rows depending on whether the
 * view model's pageAnchor is null, and it drives UiProgress and the refresh footer. UiProgress is
 * built before the search bar and the observer that call it.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivitySearchTempAuthBinding
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class SearchTempAuthActivity : BaseFragmentActivity(), UiProgress.Callback {
    private val viewModel by viewModels<TempAuthRecordViewModel>()
    /**
     * One command instance is changed and resent for every request, so a load-more keeps the
     * keyword of the last search and only swaps the page anchor.
     */
    private val cmd = ListDoorAuthCommand()
    /**
     * Holds the last trimmed search text. It stays empty until a search is submitted and is reused
     * when UiProgress retries after a blocked network.
     */
    private var keyword: String = ""
    private lateinit var uiProgress: UiProgress
    private lateinit var adapter: TempAuthRecordAdapter
    private lateinit var binding: AclinkActivitySearchTempAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivitySearchTempAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Colours the status bar and lets ImmersionBar pick dark or light status icons to suit
        // that colour.
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        initView()
    }

    /**
     * Order matters: uiProgress is read by the search listener and the observer, and the adapter
     * must exist before setupRecyclerView assigns it, or the lateinit read would throw.
     */
    private fun initView() {
        setupUiProgress()
        setupSearchBar()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        val netHelper = TaltevoApp.getNetHelper()
        run {
            // The observer is registered regardless of the network state at creation, so
            // searches made after the connection returns are rendered here.
            viewModel.logs.observe(this) { result ->
                result.onSuccess {
                    // A null or empty page on a follow-up load keeps the earlier rows and finishes
                    // the footer; otherwise it shows the empty state.
                    if (it == null || it.isEmpty()) {
                        // Example: after a first page of 20 rows, an empty follow-up page
                        // (pageAnchor set, itemCount 20) keeps the 20 rows visible instead of
                        // switching to the empty view.
                        if (viewModel.pageAnchor != null && adapter.itemCount > 0) {
                            if (viewModel.isLoadMore) {
                                binding.smartRefreshLayout.finishLoadMore()
                            } else {
                                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            uiProgress.loadingSuccess()
                        } else {
                            uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                        }
                    } else {
                        // A null anchor marks a fresh search, so its rows replace those from an
                        // earlier keyword. A set anchor marks a later page, which is appended.
                        if (viewModel.pageAnchor == null) {
                            adapter.setNewInstance(it)
                        } else {
                            adapter.addData(it)
                        }
                        // The view model's isLoadMore decides whether the footer stays open for
                        // another page or closes as having no more data.
                        if (viewModel.isLoadMore) {
                            binding.smartRefreshLayout.finishLoadMore()
                        } else {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        if (adapter.itemCount == 0) {
                            uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                        } else {
                            uiProgress.loadingSuccess()
                        }
                    }
                }.onFailure {
                    // Logs the failure's message and its cause's message through an encoded format
                    // string.
                    Timber.i(
                        StringFog.decrypt("fwZDbEwd"),
                        it.message,
                        it.cause?.message
                    )
                    // HttpException status codes map to specific UI states; any other failure is
                    // treated like a generic load error.
                    if (it is HttpException) {
                        when (it.statusCode) {
                            -1 -> {
                                uiProgress.networkNo()
                            }
                            -3 -> {
                                uiProgress.networkblocked()
                            }
                            else -> {
                                // Other status codes show the error page only when nothing is
                                // listed yet. With rows on screen, the footer reports a failed
                                // load and the rows stay.
                                if (adapter.itemCount == 0) {
                                    uiProgress.error(getString(R.string.load_data_error_2))
                                } else {
                                    binding.smartRefreshLayout.finishLoadMore(false)
                                    uiProgress.loadingSuccess()
                                }
                            }
                        }
                    } else if (adapter.itemCount == 0) {
                        uiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        // With rows present, a non-HTTP failure only marks the load-more as failed
                        // and leaves UiProgress untouched.
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
            }
        }
        // Checked once at creation; if offline, the no-network view shows until a search or retry
        // replaces it.
        if (!netHelper.isConnected) {
            uiProgress.networkNo()
        }
    }

    private fun setupUiProgress() {
        // UiProgress lays its loading, empty and error views over the refresh layout and list, and
        // reports retries back to this activity as its callback.
        uiProgress = UiProgress(this, this).attach(binding.smartRefreshLayout, binding.recyclerView)
    }

    private fun setupSearchBar() {
        // The search view becomes the navigation bar's custom view, with its icon tinted white.
        val searchView = NavigatorSearchView(this).apply {
            setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            queryHint = this@SearchTempAuthActivity.getString(R.string.aclink_monitor_search_key_hint)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            if (Utils.isNullString(keyword).not()) {
                setInputText(keyword)
                setSelection(keyword.length)
            }
            setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, _ ->
                val context: Context = this@SearchTempAuthActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    ContextCompat.getSystemService(context, InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(
                            textView.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    // 搜索
                    keyword = inputText.toString().trim()
                    // A blank keyword shows a hint toast and returns false, so no request is sent
                    // and the previous results stay on screen.
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(context, R.string.aclink_search_open_door_hint)
                        return@OnEditorActionListener false
                    }

                    // 请求数据
                    uiProgress.loading()
                    cmd.keyWord = keyword
                    // Resetting the anchor makes the new keyword start from its first page rather
                    // than continuing the old paging.
                    cmd.pageAnchor = null
                    viewModel.setCommand(cmd)
                    // Returning true marks the search action as handled.
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            })
            // The search view's button closes the screen.
            setButtonOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View) {
                    finish()
                }
            })
        }
        navigationBar?.customView = searchView
        navigationBar?.setShowDivider(true)
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // A null next anchor sends no request, and this listener does not finish the footer
            // itself.
            if (viewModel.nextPageAnchor != null) {
                cmd.pageAnchor = viewModel.nextPageAnchor
                viewModel.setCommand(cmd)
            }
        }
    }

    private fun setupListAdapter() {
        // Starts with an empty list; rows arrive only through the logs observer.
        adapter = TempAuthRecordAdapter(arrayListOf())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    this@SearchTempAuthActivity,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // The !! makes a missing divider drawable throw during setup.
                    setDrawable(
                        ContextCompat.getDrawable(
                            this@SearchTempAuthActivity,
                            R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                        )!!
                    )
                }
            )
            layoutManager = LinearLayoutManager(this@SearchTempAuthActivity)
            setHasFixedSize(true)
            // A press on the list hides the keyboard. Returning false leaves the touch to the
            // list, so scrolling and item clicks still work.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    ContextCompat.getSystemService(this@SearchTempAuthActivity, InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(
                            v.windowToken,
                            0
                        )
                }
                false
            }
            // Qualified so that it reads the activity's adapter field, not the RecyclerView's own
            // adapter property inside apply.
            adapter = this@SearchTempAuthActivity.adapter
        }
    }

    /**
     * The empty and error states need no follow-up action here.
     */
    override fun todoAfterEmpty() {}

    override fun todoAfterError() {}

    /**
     * Retrying after a blocked network reruns the stored keyword from the first page, the same way
     * a new search does.
     */
    override fun todoAfterNetworkBlocked() {
        uiProgress.loading()
        cmd.keyWord = keyword
        cmd.pageAnchor = null
        viewModel.setCommand(cmd)
    }

    companion object {
        /**
         * Starts the screen with no extras; the keyword always comes from the search bar.
         */
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchTempAuthActivity::class.java)
            context.startActivity(intent)
        }
    }
}
