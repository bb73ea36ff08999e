/*
 * Lets the user search door-opening records by keyword and pages through the results. A search
 * from the keyboard or a retry fills the shared command with the keyword and a null anchor and
 * passes it to the view model. Load-more sends the same command with the view model's next anchor.
 * Every response comes back through the view model's logs observer, which picks between the empty,
 * no-network, blocked, error and list states of UiProgress and moves the refresh footer to match.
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
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.OpenDoorRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordViewModel
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

/**
 * 关键词打开查询开门记录
 */
class SearchOpenDoorActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        /**
         * Starts the screen with no extras, so each launch begins with an empty keyword and an
         * empty list.
         */
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchOpenDoorActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity, so the observer and the load-more listener share one instance and
     * its paging fields.
     */
    private val viewModel: OpenDoorRecordViewModel by viewModels()

    private lateinit var uiProgress: UiProgress

    private lateinit var binding: AclinkActivitySearchTempAuthBinding

    private lateinit var adapter: OpenDoorRecordAdapter

    /**
     * One command object is shared by search, load-more and retry, and each of them changes only
     * its keyword and anchor.
     */
    private val cmd = ListDoorAuthCommand()

    /**
     * Holds the last accepted search term so the retry after a blocked network can repeat it; it
     * stays empty until the first search.
     */
    private var keyword : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivitySearchTempAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this).apply {
            supportActionBar(true)
            statusBarColor(R.color.sdk_color_status_bar)
            autoStatusBarDarkModeEnable(true)
            init()
        }

        setupUiProgress()

        setupSearchBar()

        setupRefreshLayout()

        setupListAdapter()

        setupRecyclerView()

        // With no connection at creation the no-network state is shown; the observer is still
        // registered so results of a later retry are displayed.
        if (!TaltevoApp.getNetHelper().isConnected) {
            uiProgress.networkNo()
        }
        // Each result from the view model, whether first page or later page, comes through this
        // one observer.
        run {
            viewModel.logs.observe(this) { result ->
                if (result.isSuccess) {
                    val list = result.getOrNull()
                    // An empty first page shows the empty state; an empty further page keeps the
                    // listed rows and ends the load-more footer.
                    if (list.isNullOrEmpty() && viewModel.pageAnchor == null) {
                        uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                    } else if (list.isNullOrEmpty()) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        uiProgress.loadingSuccess()
                    } else {
                        // A null anchor marks a first page, so its rows replace the old list; any
                        // other page is added below the listed rows.
                        if (viewModel.pageAnchor == null) {
                            adapter.setNewInstance(list)
                        } else {
                            adapter.addData(list)
                        }
                        // The view model's isLoadMore flag decides whether the footer stays open
                        // for another page or is locked with no more data.
                        if (viewModel.isLoadMore) {
                            binding.smartRefreshLayout.finishLoadMore()
                        } else {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        uiProgress.loadingSuccess()
                    }
                } else {
                    // The failure is logged with its message and the message of its cause.
                    val t = result.exceptionOrNull()
                    Timber.i(StringFog.decrypt("fwZDbEwd"), t?.message, t?.cause?.message)
                    // Only HttpException failures change the screen: status -3 shows the blocked
                    // state and -1 shows the no-network state.
                    if (t is HttpException) {
                        when (t.statusCode) {
                            -3 -> {
                                uiProgress.networkblocked()
                            }
                            -1 -> {
                                uiProgress.networkNo()
                            }
                            else -> {
                                // Other status codes show the full error page only when nothing is
                                // listed yet; otherwise the rows stay and the footer only reports
                                // a failed load.
                                if (adapter.itemCount == 0) {
                                    uiProgress.error(getString(R.string.load_data_error_2))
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

    private fun setupUiProgress() {
        uiProgress = UiProgress(this, this).attach(binding.smartRefreshLayout, binding.recyclerView)
    }

    private fun setupSearchBar() {
        //搜索栏
        val navigatorSearchView = NavigatorSearchView(this)
        // The tint is set before the view becomes the navigation bar's custom view.
        navigatorSearchView.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        navigatorSearchView.setQueryHint(getString(R.string.aclink_monitor_search_key_hint))
        navigatorSearchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        if (!Utils.isNullString(keyword)) {
            navigatorSearchView.setInputText(keyword)
            navigatorSearchView.setSelection(keyword.length)
        }
        navigatorSearchView.setOnEditorActionListener { v, actionId, _ ->
            //修改回车键功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(
                        v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                // The keyword is trimmed before the check, so input made only of spaces counts as
                // empty and brings up the hint toast.
                keyword = navigatorSearchView.getInputText().toString().trim()
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this, getString(R.string.aclink_search_open_door_hint))
                    // Returning false leaves the IME action unhandled, so no request is sent and
                    // the list keeps its rows.
                    return@setOnEditorActionListener false
                } else {
                    // The loading state goes up before the request, and the logs observer later
                    // replaces it with a result state.
                    uiProgress.loading()
                    cmd.keyWord = keyword
                    // The anchor is cleared so a new search starts at the first page, even after
                    // earlier pages were loaded.
                    cmd.pageAnchor = null
                    viewModel.setCommand(cmd)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        navigatorSearchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // The search view's button closes the screen.
                finish()
            }
        })
        //搜索栏-end
        getNavigationBar()?.customView = navigatorSearchView
        getNavigationBar()?.setShowDivider(true)
    }

    private fun setupRefreshLayout() {
        // Load-more is wired to the load-more listener; with no next anchor nothing is requested,
        // as the footer is then already locked with no more data.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            if (viewModel.nextPageAnchor != null) {
                // Only the anchor changes here, so the next page is asked for with the keyword of
                // the last search.
                cmd.pageAnchor = viewModel.nextPageAnchor
                viewModel.setCommand(cmd)
            }
        }
    }

    private fun setupListAdapter() {
        // Starts with an empty mutable list, which the observer fills through setNewInstance and
        // addData.
        adapter = OpenDoorRecordAdapter(ArrayList())
    }

    private fun setupRecyclerView() {
        val mContext = this
        binding.recyclerView.apply {
            val divider = DividerItemDecoration(mContext, RecyclerView.VERTICAL)
            divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
            addItemDecoration(divider)
            layoutManager = LinearLayoutManager(mContext)
            // Rows can change while the RecyclerView keeps a fixed size, which skips a layout pass
            // on each update.
            setHasFixedSize(true)
            //触摸列表时隐藏软键盘
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 隐藏软键盘
                    ContextCompat.getSystemService(mContext, InputMethodManager::class.java)?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // Returning false lets the touch go on to the RecyclerView, so scrolling still
                // works after the keyboard is hidden.
                false
            }

            adapter = this@SearchOpenDoorActivity.adapter
        }
    }


    /**
     * Repeats the last search from the first page; before any search this sends the command with
     * an empty keyword.
     */
    override fun todoAfterNetworkBlocked() {
        uiProgress.loading()
        cmd.keyWord = keyword
        cmd.pageAnchor = null
        viewModel.setCommand(cmd)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }
}
