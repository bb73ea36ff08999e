/*
 * Shows door-opening logs as a paged list with pull-to-refresh and load-more, plus full-screen
 * loading, empty, no-network and error states. Refresh and load-more set a page anchor on one
 * shared ListDoorAuthCommand and hand it to the view model. Its logs and fail LiveData then drive
 * the refresh layout and the adapter. A null pageAnchor on the view model marks a first-page
 * result, which replaces the list; a non-null one marks a later page, which is appended.
 */
package com.taltevo.android.vendor.module.aclink.main.ecard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityEcardOpenDoorLogsBinding
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.OpenDoorLogsAdapter
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.OpenDoorLogsViewModel
import com.gyf.immersionbar.ImmersionBar
import java.net.HttpURLConnection

class OpenDoorLogsActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var binding: AclinkActivityEcardOpenDoorLogsBinding
    private lateinit var uiProgress: UiProgress
    private lateinit var adapter: OpenDoorLogsAdapter

    private val viewModel: OpenDoorLogsViewModel by viewModels()
    /**
     * One command instance is reused for every request; only its pageAnchor changes between
     * refresh (null) and load-more (the view model's next anchor).
     */
    private val command: ListDoorAuthCommand = ListDoorAuthCommand()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityEcardOpenDoorLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar
            .with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        // autoRefresh fires the refresh listener set in setupRefreshLayout, so the first page is
        // fetched along the same path as a pull-down.
        binding.smartRefreshLayout.autoRefresh()

        viewModel.logs.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            // A null nextPageAnchor means no later page exists, so the footer switches to its
            // no-more-data state instead of just closing.
            if (viewModel.nextPageAnchor != null) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // A result for a later page is appended only when it has items. A first-page result
            // replaces everything, and the resulting item count picks the empty or success state,
            // so an empty refresh shows the empty screen.
            if (viewModel.pageAnchor != null) {
                if (it != null && it.isNotEmpty()) {
                    adapter.addData(it)
                }
            } else {
                adapter.setNewInstance(it)
                if (adapter.itemCount == 0) {
                    uiProgress.loadingSuccessButEmpty()
                } else {
                    uiProgress.loadingSuccess()
                }
            }
        }

        // Codes -1 and -3 and every other non-200 code show a full-screen state only while the
        // list is empty. Once rows exist, only the load-more footer is closed as failed, so the
        // loaded rows stay visible. HTTP_OK does nothing here.
        viewModel.fail.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            // -1: no network, -3: network blocked
            when (it) {
                HttpURLConnection.HTTP_OK -> {

                }
                -1 -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.networkNo()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
                -3 -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.networkblocked()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
                else -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
            }
        }
    }

    private fun setupUiProgress() {
        // Attached over the content view and the refresh layout; it stays in the loading state
        // until the first logs or fail event arrives.
        uiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), binding.smartRefreshLayout)
        uiProgress.loading()
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener {
            command.pageAnchor = null
            viewModel.command = command
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Without a next anchor, no command is handed over, so no request for a nonexistent
            // page is made.
            if (viewModel.nextPageAnchor != null) {
                command.pageAnchor = viewModel.nextPageAnchor
                viewModel.command = command
            }
        }
    }

    private fun setupListAdapter() {
        adapter = OpenDoorLogsAdapter(mutableListOf())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
        })
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
    }

    override fun todoAfterNetworkBlocked() {
        // Retrying from the network-blocked screen goes through the refresh listener, which resets
        // the anchor and reloads from the first page.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    companion object {

        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, OpenDoorLogsActivity::class.java))
        }
    }
}
