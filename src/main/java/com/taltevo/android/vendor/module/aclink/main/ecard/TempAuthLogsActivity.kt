/*
 * Shows a paged list of temporary door authorization records that the user can filter by status.
 * The one ListDoorAuthCommand field holds the status filter and the page anchor. The refresh and
 * load-more listeners edit that command and assign it to the view model. Results come back through
 * two LiveData observers to onLogsLoaded or onFailLoaded, which close the refresh or load-more
 * state and switch UiProgress between loading, content, empty and error views. Tapping a row opens
 * the detail screen, and an OK result from it reloads the list.
 */
package com.taltevo.android.vendor.module.aclink.main.ecard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityEcardTempAuthLogsBinding
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.TempAuthLogsAdapter
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.TempAuthLogsViewModel
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordDetailActivity
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import kotlin.collections.listOf

/**
 * 查看已失效或者操作记录的临时授权
 */
class TempAuthLogsActivity : BaseFragmentActivity(), UiProgress.Callback {

    lateinit var binding: AclinkActivityEcardTempAuthLogsBinding
    private lateinit var uiProgress: UiProgress
    private lateinit var adapter: TempAuthLogsAdapter

    private val viewModel: TempAuthLogsViewModel by viewModels()

    /**
     * This one instance is changed in place and handed to the view model on every load. So the
     * chosen status lasts across refreshes, and only the refresh listener clears pageAnchor.
     */
    val command = ListDoorAuthCommand()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AclinkActivityEcardTempAuthLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        navigationBar?.setShowDivider(false)

        // Order matters: setupListAdapter must run before setupRecyclerView, which reads the
        // lateinit adapter field and would throw if it were unset.
        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        binding.headerLayout.tvFilter.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Each item id (0, 1 or 2) is matched by the when below; the labels are the same
                // strings written back to tvFilter.
                val items = listOf(
                        ActionPanelDialog.createListTypeItem(0L, StringFog.decrypt("v/DHperG"), null, null, 0),
                        ActionPanelDialog.createListTypeItem(1L, StringFog.decrypt("vOnmqvzm"), null, null, 0),
                        ActionPanelDialog.createListTypeItem(2L, StringFog.decrypt("v8Ldqc3fvODn"), null, null, 0),
                )
                ActionPanelDialog.Builder(this@TempAuthLogsActivity)
                    .setListTypeItems(items)
                    .setItemClickListener(object : OnActionPanelItemClickListener() {
                        override fun onMildClick(item: ActionPanelDialog.Item?) {
                            // For example, picking id 1 sets status to DoorAuthStatus.VALID.code
                            // and copies that label, while id 0 sets status to null. A null item
                            // or another id changes nothing, but the refresh below still runs.
                            when (item?.id) {
                                0L -> {
                                    command.status = null
                                    binding.headerLayout.tvFilter.text = StringFog.decrypt("v/DHperG")
                                }
                                1L -> {
                                    command.status = DoorAuthStatus.VALID.code
                                    binding.headerLayout.tvFilter.text = StringFog.decrypt("vOnmqvzm")
                                }
                                2L -> {
                                    command.status = DoorAuthStatus.INVALID.code
                                    binding.headerLayout.tvFilter.text = StringFog.decrypt("v8Ldqc3fvODn")
                                }
                            }
                            // autoRefresh runs the refresh listener, which resets pageAnchor, so
                            // the newly filtered list starts again from the first page.
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    })
                    .show()
            }

        })
        // The first load goes through the same refresh listener as pull-to-refresh, with no status
        // set.
        binding.smartRefreshLayout.autoRefresh()
        viewModel.getLogs().observe(this) { t ->
            onLogsLoaded(t)
        }
        viewModel.getFail().observe(this) { t ->
            onFailLoaded(t)
        }
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun setupUiProgress() {
        // The loading state stays visible until onLogsLoaded or onFailLoaded changes it.
        uiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), binding.smartRefreshLayout)
        uiProgress?.loading()
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.apply {
            setOnRefreshListener {
                // A null anchor asks for the first page. Requests are made only by assigning
                // viewModel.command; nothing else here asks for data.
                command.pageAnchor = null
                viewModel.command = command
            }

            setOnLoadMoreListener {
                // With no next anchor, nothing is requested, and onLogsLoaded has already marked
                // the list as having no more data.
                if (viewModel.nextPageAnchor != null) {
                    command.pageAnchor = viewModel.nextPageAnchor
                    viewModel.command = command
                }
            }
        }
    }

    private fun setupListAdapter() {
        adapter = TempAuthLogsAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _,  position ->
                val dto = adapter.getItemOrNull(position) as? DoorAuthDTO ?: return@setOnItemClickListener
                TempAuthRecordDetailActivity.actionActivityForResult(this@TempAuthLogsActivity, GsonHelper.toJson(dto), REQUEST_CODE)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                it.setDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                    )!!
                )
            }
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@TempAuthLogsActivity.adapter
        }
    }

    private fun onLogsLoaded(list: MutableList<DoorAuthDTO>?) {
        // Both refresh and load-more are closed here. Without a next anchor, the layout is marked
        // as having no more data, so further pull-ups stop.
        binding.smartRefreshLayout.finishRefresh()
        if (viewModel.nextPageAnchor != null) {
            binding.smartRefreshLayout.finishLoadMore()
        } else {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }

        // When the view model reports no page anchor, the page replaces the list, and an empty
        // first page shows the placeholder. Later pages are appended, and an empty later page adds
        // nothing.
        if (viewModel.pageAnchor == null) {
            adapter.setNewInstance(list)
            if (adapter.itemCount == 0) {
                uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_temp_auth_record_placeholder))
            } else uiProgress.loadingSuccess()
        } else {
            if (!list.isNullOrEmpty()) {
                adapter.addData(list)
            }
        }
    }

    private fun onFailLoaded(integer: Int?) {
        binding.smartRefreshLayout.finishRefresh()
        // A code of 200 leaves the screen as it is. The codes -1 and -3 and any other code lead to
        // networkNo, networkblocked or the generic error, but only while the list is empty. When
        // rows are already shown, only the load-more is marked failed, so those rows stay visible.
        when (integer) {
            200 -> {
                //无操作
            }
            -1 -> {
                if (adapter.itemCount == 0) {
                    uiProgress?.networkNo()
                } else {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
            -3 -> {
                if (adapter.itemCount == 0) {
                    uiProgress?.networkblocked()
                } else {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
            else -> {
                if (adapter.itemCount == 0) {
                    uiProgress?.error(getString(R.string.load_data_error_2))
                } else {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the detail screen reloads from page one, keeping the current
        // filter, so the records shown reflect the change.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    companion object {
        /**
         * A request code of 1 links the detail launch in setupListAdapter to the check in
         * onActivityResult.
         */
        private const val REQUEST_CODE = 1
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, TempAuthLogsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
