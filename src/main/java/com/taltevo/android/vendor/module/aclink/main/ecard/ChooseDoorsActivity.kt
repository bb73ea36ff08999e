/*
 * Shows a pageable list of the user's door keys so that one door can be picked and returned to the
 * caller as an activity result. One ListUserKeysCommand is kept as shared state and changed in
 * three places: pull-to-refresh clears its page anchor, load-more copies the view model's next
 * anchor into it, and the filter panel sets its door group. Each of these paths passes the command
 * to EcardViewModel.setCommand. The view model answers through the keys and fail event streams,
 * and the observers turn these into list updates, refresh-layout completion and UiProgress states.
 */
package com.taltevo.android.vendor.module.aclink.main.ecard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.key.ListUserKeysCommand
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityEcardChooseDoorsBinding
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.ChooseDoorsAdapter
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.EcardViewModel
import com.taltevo.android.vendor.module.aclink.util.event.EventObserver
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar

class ChooseDoorsActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        /**
         * Starts the picker for a result with request code 100, passing the currently chosen door
         * id so the adapter can mark it. The context must be an Activity, because otherwise the
         * cast throws ClassCastException.
         */
        @JvmStatic
        fun actionActivity(context: Context, doorId: Long) {
            val intent = Intent(context, ChooseDoorsActivity::class.java)
            intent.putExtra(StringFog.decrypt("PhoAPiAK"), doorId)
            (context as Activity).startActivityForResult(intent, 100)
        }
    }

    private val viewModel: EcardViewModel by viewModels()
    lateinit var binding: AclinkActivityEcardChooseDoorsBinding
    private lateinit var uiProgress: UiProgress
    private lateinit var adapter: ChooseDoorsAdapter

    /**
     * Shared request state: every reload resends this same instance, so the door group chosen in
     * the filter stays in effect for later refreshes and pages.
     */
    val command = ListUserKeysCommand().apply {
        pageAnchor = null
        supportTempAuth = TrueOrFalseFlag.TRUE.code
        namespaceId = TaltevoApp.getBaseConfig().namespace
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityEcardChooseDoorsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        navigationBar?.setShowDivider(false)
        navigationBar?.setBackgroundColor(Color.WHITE)

        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()


        // The first load uses a null page anchor, so its result takes the replace branch of the
        // keys observer below.
        viewModel.setCommand(command)
        viewModel.keys.observe(this, EventObserver {
            binding.smartRefreshLayout.finishRefresh()
            // The footer stays open for more loads only while the view model reports a next
            // anchor; with no anchor, load-more is closed as having no more data.
            if (viewModel.nextPageAnchor != null) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }

            // A null pageAnchor marks a first-page result, which replaces the list and picks
            // between the empty state and the loaded state. Any later page is appended, but only
            // when it is non-empty.
            if (viewModel.pageAnchor == null) {
                adapter.setNewInstance(it)
                if (adapter.itemCount == 0) {
                    uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
                } else {
                    uiProgress.loadingSuccess()
                }
            } else if (it.isNullOrEmpty().not()) {
                adapter.addData(it)
            }
        })

        viewModel.fail.observe(this, EventObserver {
            binding.smartRefreshLayout.finishRefresh()
            // The fail code picks the feedback. With an empty list, -1 shows networkNo, -3 shows
            // networkblocked, and any other code except 200 shows the generic error text. With
            // rows already shown, only the load-more footer is marked failed, so the loaded rows
            // stay visible. Code 200 only ends the refresh.
            when (it) {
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
                200 -> {
                }
                else -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
            }
        })

        binding.headerLayout.tvFilter.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {

                val item0 = ActionPanelDialog.createListTypeItem(0, StringFog.decrypt("v/DHperG"), null, null, 0)
                val item1 = ActionPanelDialog.createListTypeItem(1, StringFog.decrypt("s+LHq8/v"), null, null, 0)
                val item2 = ActionPanelDialog.createListTypeItem(2, StringFog.decrypt("s+LHq8/vvc7r"), null, null, 0)

                val list: List<ActionPanelDialog.Item> = listOf(item0, item1, item2)

                ActionPanelDialog.Builder(this@ChooseDoorsActivity)
                    .setListTypeItems(list)
                    .setItemClickListener(object : OnActionPanelItemClickListener() {
                        override fun onMildClick(item: ActionPanelDialog.Item?) {
                            // Example: choosing the item with id 1 sets doorGroup to the byte 1
                            // and copies that item's label to the filter text. Id 0 clears the
                            // group to null.
                            when (item?.id) {
                                0L -> {
                                    command.doorGroup = null
                                    binding.headerLayout.tvFilter.text = StringFog.decrypt("v/DHperG")
                                }
                                1L -> {
                                    command.doorGroup = 1.toByte()
                                    binding.headerLayout.tvFilter.text = StringFog.decrypt("s+LHq8/v")
                                }
                                2L -> {
                                    command.doorGroup = 2.toByte()
                                    binding.headerLayout.tvFilter.text = StringFog.decrypt("s+LHq8/vvc7r")
                                }
                            }

                            // autoRefresh fires the refresh listener, which resets the anchor and
                            // reloads the first page under the new filter.
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    })
                    .show()
            }
        })
    }

    private fun setupUiProgress() {
        // UiProgress is attached over the content container and the recycler view, and it starts
        // in the loading state until the first keys or fail event arrives.
        uiProgress = UiProgress(this, this).attach(binding.contentContainer as ViewGroup, binding.recyclerView).apply {
            loading()
        }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.run {
            setOnRefreshListener {
                command.pageAnchor = null
                viewModel.setCommand(command)
            }
            setOnLoadMoreListener {
                // Nothing is requested when the view model has no next anchor, so the footer is
                // left as it is.
                viewModel.nextPageAnchor_2?.let {
                    command.pageAnchor = it
                    viewModel.setCommand(command)
                }
            }
        }
    }

    private fun setupListAdapter() {
        // The door id passed by actionActivity marks the preselected row. It falls back to 0 when
        // the extra is missing.
        adapter = ChooseDoorsAdapter(mutableListOf(), intent.getLongExtra(StringFog.decrypt("PhoAPiAK"), 0)).apply {
            setOnItemClickListener { adapter, view, position ->
                val keyDto: UserKeyDTO = adapter.getItemOrNull(position) as? UserKeyDTO ?: return@setOnItemClickListener
                val doorId = keyDto.doorId ?: return@setOnItemClickListener
                (adapter as ChooseDoorsAdapter).setCheckDoorId(doorId)
                // The extras are written into this activity's own launching intent, so the
                // returned result also still carries the extra that was passed in at start.
                intent.putExtra(StringFog.decrypt("PhoAPi4cNQAf"), keyDto.doorGroup)
                intent.putExtra(StringFog.decrypt("MxE="), doorId)
                intent.putExtra(StringFog.decrypt("NBQCKQ=="), keyDto.doorName)
                // This flag is true only when the key's mode.pwd equals the TRUE code of
                // TrueOrFalseFlag.
                intent.putExtra(StringFog.decrypt("MwY/Ow0="), keyDto.mode.pwd == TrueOrFalseFlag.TRUE.code)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            // Fixed size is declared because the list sits inside the refresh layout and keeps its
            // bounds however many rows load.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChooseDoorsActivity.adapter
        }
    }

    override fun todoAfterNetworkBlocked() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterEmpty() {

    }
}
