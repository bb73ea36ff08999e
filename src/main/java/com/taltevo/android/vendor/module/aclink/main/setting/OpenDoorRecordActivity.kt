/*
 * Shows a paged list of door-opening authorization records, filtered by authorization type through
 * a drop-down menu, with load-more paging. The activity keeps one ListDoorAuthCommand, changes its
 * authType and pageAnchor, and assigns it to viewModel.command to start each request. Results come
 * back through viewModel.logs, where the view model's pageAnchor decides whether a page replaces
 * the list or is appended to it. UiProgress overlays the refresh layout with loading, empty, error
 * and network states, and its retry callback resends the same command. In onCreate, uiProgress and
 * the adapter are set up before anything that uses them.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkLayoutDropDownMenuBinding
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.OpenDoorRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordViewModel
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class OpenDoorRecordActivity: BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var binding: AclinkLayoutDropDownMenuBinding
    private lateinit var uiProgress: UiProgress

    private val viewModel: OpenDoorRecordViewModel by viewModels()
    private lateinit var adapter: OpenDoorRecordAdapter

    /**
     * One shared command; filter changes, page requests and retries all change this same instance,
     * so a field keeps its last value until it is reset.
     */
    private val cmd = ListDoorAuthCommand()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AclinkLayoutDropDownMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        setupUiProgress()

        setupDropDownMenu()

        setupRefreshLayout()

        setupListAdapter()

        setupRecyclerView()

        // Clearing both fields makes the first request ask for page one across all authorization
        // types; assigning the command is what starts the load.
        cmd.pageAnchor = null
        cmd.authType = null
        viewModel.command = cmd

        // Observes each request's result, which is either a list of records or a failure.
        viewModel.logs.observe(this@OpenDoorRecordActivity) { requestResult ->
            if (requestResult.isSuccess) {
                val logs = requestResult.getOrNull()
                // An empty first page shows the empty state; an empty load-more page keeps the
                // existing rows and marks the footer as having no more data.
                if (logs.isNullOrEmpty()) {
                    if (viewModel.pageAnchor == null)
                        uiProgress.loadingSuccessButEmpty()
                    else
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // A null anchor means this result answers a first-page request, so it replaces
                    // any rows from an earlier filter instead of being appended.
                    if (viewModel.pageAnchor == null) {
                        adapter.setNewInstance(logs)
                        if (adapter.itemCount == 0)
                            uiProgress.loadingSuccessButEmpty()
                        else
                            uiProgress.loadingSuccess()
                    } else {
                        adapter.addData(logs)
                    }

                    // The view model's isLoadMore decides whether the footer still allows another
                    // load, or reports that no more data remains.
                    if (viewModel.isLoadMore)
                        binding.smartRefreshLayout.finishLoadMore()
                    else
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Logs the failure message and the message of its cause.
                Timber.i(StringFog.decrypt("fwZDbEwd"), requestResult.exceptionOrNull()?.message, requestResult.exceptionOrNull()?.cause?.message);

                val exception = requestResult.exceptionOrNull()
                if (exception is HttpException) {

                    Timber.i(
                            StringFog.decrypt("fwZDbEwd"),
                            exception.statusCode,
                            exception.message)
                    // -3: network blocked, -1: no network
                    when (exception.statusCode) {
                        -3 -> {
                            uiProgress.networkblocked()
                        }

                        -1 -> {
                            uiProgress.networkNo()
                        }

                        else -> {
                            // For other status codes, an empty list gets a full-screen error,
                            // while a list with rows only marks the footer load as failed, so the
                            // existing rows stay visible.
                            if (adapter.itemCount == 0)
                                uiProgress.error(getString(R.string.load_data_error_2))
                            else
                                binding.smartRefreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }
        }
    }

    private fun setupUiProgress() {
        // Puts the refresh layout inside rootContainer under progress control and starts in the
        // loading state before any request is made.
        val v = UiProgress(this, this).attach(
            binding.rootContainer as ViewGroup,
            binding.smartRefreshLayout
        )
        v.loading()
        uiProgress = v
    }

    private fun setupDropDownMenu() {
        binding.dropdownview.setDropDownListItem(
            listOf(
                getString(R.string.aclink_all),
                getString(R.string.aclink_regular_auth),
                getString(R.string.aclink_temp_auth)
            )
        )
        binding.dropdownview.setPlaceholderText(getString(R.string.aclink_auth_type))
        binding.dropdownview.setSelectingPosition(0)
        // Maps positions to filters: 0 is all types (null), 1 is the FOREVER code and 2 is the
        // TEMPERATE code. The anchor is reset so a new filter starts again from the first page.
        binding.dropdownview.setOnSelectionListener { _, selectPosition ->
            uiProgress.loading()
            when (selectPosition) {
                0 -> {
                    cmd.authType = null
                }
                1 -> {
                    cmd.authType = DoorAuthType.FOREVER.code
                }
                2 -> {
                    cmd.authType = DoorAuthType.TEMPERATE.code
                }
            }
            cmd.pageAnchor = null
            viewModel.command = cmd
        }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // A request is sent only when the view model holds a next anchor; otherwise nothing is
            // loaded and the footer stays in whatever state the last result set.
            if (viewModel.nextPageAnchor != null) {
                cmd.pageAnchor = viewModel.nextPageAnchor
                viewModel.command = cmd
            }
        }
    }
    private fun setupListAdapter() {
        adapter = OpenDoorRecordAdapter(ArrayList())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                it.setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
                addItemDecoration(it)
            }
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@OpenDoorRecordActivity.adapter
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        // Adds a search icon with menu id 0, which onMenuClick maps to SearchOpenDoorActivity.
        navigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal)
    }

    override fun onMenuClick(id: Int): Boolean {
        return when (id) {
            0 -> {
                SearchOpenDoorActivity.actionActivity(this)
                true
            }
            else -> super.onMenuClick(id)
        }
    }

    /**
     * A retry resends the command exactly as it stands, so the current filter and page anchor are
     * requested again.
     */
    override fun todoAfterNetworkBlocked() {
        viewModel.command = cmd
    }

    override fun todoAfterEmpty() {
        //nothing
    }

    override fun todoAfterError() {
        //nothing
    }

    companion object {
        /**
         * Starts the screen with no extras, so it always opens unfiltered on the first page.
         */
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, OpenDoorRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
