/*
 * Lets the user type a keyword, searches remote-openable door keys through RemoteViewModel, lists
 * them, and sends a remote open request when a row's button is tapped. onCreate builds the views
 * first, then observes two LiveData streams. The first carries paged search results and drives the
 * adapter, the refresh footer and the UiProgress state view. The second carries the open-door
 * reply, which shows a tip and marks the tapped button done. The tapped row's position is kept in
 * the RecyclerView's tag between the click and the reply, and load-more reuses the stored keyword.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkRemoteActivitySearchBinding
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class SearchRemoteActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            // No extras are passed, so the screen always opens with an empty search field and no
            // results until the user submits a query.
            context.startActivity(Intent(context, SearchRemoteActivity::class.java))
        }
    }

    /**
     * Set in onCreate before initView; every other member reads it, so nothing may touch it
     * earlier.
     */
    private lateinit var binding: AclinkRemoteActivitySearchBinding

    /**
     * Assigned in initTipView to the object returned by attach, which wraps the refresh layout and
     * list.
     */
    private lateinit var uiProgress: UiProgress
    private lateinit var adapter: RemoteOpenDoorAdapter
    private val viewModel by viewModels<RemoteViewModel>()

    /**
     * Holds the last trimmed query submitted from the keyboard; load-more reuses it, so paging
     * continues the same search even if the text box is edited afterwards.
     */
    private var keyword: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkRemoteActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .keyboardEnable(
                true,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
            .autoStatusBarDarkModeEnable(true)
            .init()
        // Must run before the observers are registered, because both observers use adapter,
        // uiProgress and the bindings that initView sets up.
        initView()
        viewModel.getData().observe(this) { result ->
            Timber.i("$result")
            if (result.isSuccess) {
                val list = result.getOrNull()
                if (!list.isNullOrEmpty()) {
                    // A first page replaces all rows, so a new search drops the previous results;
                    // later pages are appended.
                    if (viewModel.isFirstPage()) {
                        adapter.setNewInstance(list)
                    } else {
                        adapter.addData(list)
                    }
                    // When the view model reports no further pages, the footer switches to
                    // no-more-data and stops offering load-more.
                    if (viewModel.isLoadMore()) {
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Checked after the insert, so it reflects the rows now shown rather than the
                    // page just received.
                    if (adapter.itemCount == 0) {
                        uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                    } else {
                        uiProgress.loadingSuccess()
                    }

                } else {
                    // An empty or null list on success shows the empty hint on a first page or an
                    // empty list; on later pages the rows stay and the footer shows no more data.
                    if (viewModel.isFirstPage() || adapter.itemCount == 0) {
                        uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                val exception = result.exceptionOrNull()
                Timber.i(
                    StringFog.decrypt("fwZDbEwd"),
                    exception?.message,
                    exception?.cause?.message
                )
                // Only HttpException failures change the screen.
                if (exception is HttpException) {
                    val statusCode = exception.statusCode
                    when (statusCode) {
                        // no network
                        -1 -> {
                            uiProgress.networkNo()
                        }

                        // network blocked
                        -3 -> {
                            uiProgress.networkblocked()
                        }

                        else -> {
                            // With no rows the full error view replaces the list; with rows they
                            // stay and the footer marks the load-more as failed so the user can
                            // pull again.
                            if (adapter.itemCount == 0) {
                                uiProgress.error(getString(R.string.load_data_error_2))
                            } else {
                                binding.smartRefreshLayout.finishLoadMore(false)
                            }
                        }
                    }
                }
            }

        }
        viewModel.getRemoteOpenMsg().observe(this) { resultMsg ->
            if (!resultMsg.isNullOrEmpty()) {
                showTopTip(resultMsg)
            }
            // Reads the position stored at click time and falls back to 0 if the tag is unset;
            // getViewByPosition gives no button for a row that is off screen, and then nothing is
            // updated.
            val position = binding.recyclerView.tag as? Int ?: 0
            val openDoorBtn = adapter.getViewByPosition(position, R.id.btn_open_door)
            // 1: completed state
            (openDoorBtn as? SubmitMaterialButton)?.updateState(1)
        }

    }

    private fun initView() {
        initSearchBar()
        initTipView()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadMore(keyword.orEmpty())
        }
    }

    private fun setupListAdapter() {
        // Starts empty; the first successful page fills it through setNewInstance.
        adapter = RemoteOpenDoorAdapter(mutableListOf())
        // The child id must be registered here or the child click listener below never fires for
        // the button.
        adapter.addChildClickViewIds(R.id.btn_open_door)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_open_door) {
                // Rows that are not AesUserKeyDTO, or have no authId, are ignored and their button
                // keeps its state.
                val aesUserKey = adapter.getItemOrNull(position) as? AesUserKeyDTO
                    ?: return@setOnItemChildClickListener
                val authId = aesUserKey.authId ?: return@setOnItemChildClickListener
                val state = view as? SubmitMaterialButton
                // 2: loading state
                state?.updateState(2)
                // Remembers which row to mark done when the reply arrives; a second tap before the
                // reply overwrites it, so the reply then updates the later row.
                binding.recyclerView.tag = position
                viewModel.remoteOpen(authId)


            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(
            recyclerView.context,
            R.drawable.aclink_divider_transparent
        )!!
        decoration.setDrawable(divider)
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        // Hides the keyboard when a touch starts on the list; returning false lets scrolling and
        // item clicks proceed as normal.
        recyclerView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val imm =
                        ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                false
        }
        binding.recyclerView.adapter = adapter
    }

    private fun initTipView() {
        val uiProgress = UiProgress(this, this)
        // The value returned by attach is stored rather than the object built on the line above.
        this.uiProgress = uiProgress.attach(
            binding.smartRefreshLayout,
            binding.recyclerView
        )
    }

    private fun initSearchBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate).background.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.MULTIPLY
        )
        // Expands the search view so the text field is shown at once without tapping the search
        // icon.
        binding.searchView.onActionViewExpanded()

        binding.searchView.isIconified = false
        binding.searchView.queryHint = getString(R.string.aclink_monitor_search_key_hint)
        // 设置自动聚焦
        binding.searchView.requestFocus()
        // 调整确认键为搜索键
        val textView =
            binding.searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        textView.imeOptions = EditorInfo.IME_ACTION_SEARCH

        // 初始化 searchKey
        if (!Utils.isNullString(keyword)) {
            textView.setText(keyword)
            textView.setSelection(keyword?.length ?: 0)
        }

        textView.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                    // Trimming means a query of only spaces becomes empty and is rejected with a
                    // toast; returning false leaves the action unconsumed.
                    keyword = textView.text.toString().trim()
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(this, R.string.aclink_search_open_door_hint)
                        return@setOnEditorActionListener false
                    }

                    // The elvis fallback never applies here because keyword was just set to a
                    // string.
                    loadData(keyword ?: "")
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        binding.btnCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                finish()
            }

        })

    }

    private fun loadData(keyWord: String) {
        // Offline, the network-blocked view is shown and no request is sent, so the observers
        // receive nothing for this search.
        if (TaltevoApp.getNetHelper().isConnected) {
            // Starts the search for the given keyword; results arrive through the getData observer
            // in onCreate.
            viewModel.pullUp(null, keyword = keyWord)
        } else {
            uiProgress.networkblocked()
        }
    }

    /**
     * UiProgress callbacks for its empty, error and network-blocked views; each one is left empty,
     * so they trigger no reload here.
     */
    override fun todoAfterEmpty() {
        //no-op
    }

    override fun todoAfterError() {
        //no-op
    }

    override fun todoAfterNetworkBlocked() {
        //no-op
    }
}
