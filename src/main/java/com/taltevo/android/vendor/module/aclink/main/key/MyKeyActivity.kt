/*
 * Shows the user's door keys as a paged list that supports pull-to-refresh and load-more, with
 * entry points to key details, temporary authorization, key search and authorization records.
 * Every refresh, retry and load-more path here only assigns viewModel.pageAnchor: null for the
 * first page, or nextPageAnchor for the next one. Results come back through the keys and result
 * observers. A null anchor makes the keys observer replace the list, and a non-null anchor makes
 * it append. UiProgress covers the content area for the loading, empty, error and no-network
 * states, and its retry callbacks reset the anchor to null.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.NamespaceHelper
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityMyKeyBinding
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class MyKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val viewModel: KeyViewModel by viewModels()
    private lateinit var binding: AclinkActivityMyKeyBinding
    private lateinit var adapter: MyKeyAdapter
    private lateinit var uiProgress: UiProgress

    /**
     * Card backgrounds passed to temporary authorization, picked as position % 4; for example,
     * position 5 gives index 1, the brown gradient.
     */
    private val resIds = listOf(
        R.drawable.aclink_shape_bg_gradient_dark,
        R.drawable.aclink_shape_bg_gradient_brown,
        R.drawable.aclink_shape_bg_gradient_grey,
        R.drawable.aclink_shape_bg_gradient_blue
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityMyKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setNavigationBar(binding.zlNavigationBar)
        navigationBar.setShowDivider(false)
        title = ""
        if (NamespaceHelper.isShangHaiBaoYe()) {
            binding.collapsingToolbar.title = getString(R.string.aclink_my_open_door_permission)
            binding.collapsingToolbar.isTitleEnabled = true
        }

        // The app bar height is status bar plus action bar plus 42dp converted to pixels; at a
        // density of 3, the extra part is 126px.
        binding.appbar.layoutParams =
            CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this) +
                        DensityUtils.dp2px(this, 42f)
            )

        // Pull-to-refresh only while the app bar is fully expanded
        binding.appbar.addOnOffsetChangedListener { _, verticalOffset -> binding.swipeRefreshLayout.isEnabled = verticalOffset >= 0 }

        // The adapter must exist before the recycler view is set up, and uiProgress must exist
        // before the observers can fire.
        setupUIProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        viewModel.keys.observe(this) {
            if (!it.isNullOrEmpty()) {
                // pageAnchor still holds the anchor of the batch just received, so null means a
                // first page or refresh, which replaces the list.
                if (viewModel.pageAnchor == null) {
                    adapter.setNewInstance(it)
                } else {
                    adapter.addData(it)
                }
                // A missing nextPageAnchor means no further page, so the footer switches to its
                // end state and stops asking for more.
                if (viewModel.nextPageAnchor != null) {
                    adapter.loadMoreModule.loadMoreComplete() //用loadMoreModule的
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                uiProgress.loadingSuccess()
            } else if (viewModel.pageAnchor != null) {
                // An empty or null batch for a later page ends load-more and keeps the list.
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                // An empty or null first page shows the empty state.
                uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
            }
        }
        viewModel.result.observe(this) {
            it.onFailure { e ->
                Timber.i(StringFog.decrypt("fwZDbEwd"), e?.message, e?.cause?.message)
                // Failures that are not HttpException show the generic error or fail the load-more.
                if (e is HttpException) {
                    // A status code of -3 shows the blocked-network screen, -1 shows the
                    // no-network screen, and other codes follow the same empty-versus-loaded split
                    // as non-HTTP failures.
                    when (e.statusCode) {
                        -3 -> {
                            uiProgress.networkblocked()
                        }
                        -1 -> {
                            uiProgress.networkNo()
                        }
                        else -> {
                            // When no items are shown, the failure replaces the page with an error
                            // screen; otherwise only the load-more footer shows a failure and the
                            // list stays.
                            if (adapter.itemCount == 0) {
                                uiProgress.error(getString(R.string.load_data_error_2))
                            } else {
                                adapter.loadMoreModule.loadMoreFail()
                            }
                        }
                    }
                } else if (adapter.itemCount == 0) {
                    uiProgress.error(getString(R.string.load_data_error_2))
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
        // This runs after both observers are registered, so the first page's results reach them.
        viewModel.pageAnchor = null
    }

    private fun setupUIProgress() {
        uiProgress = UiProgress(this, 0, this).attach(
            findViewById(android.R.id.content), binding.mainContent
        )
        uiProgress.loading()
    }

    private fun setupRefreshLayout() {
        binding.swipeRefreshLayout.run {
            setProgressViewOffset(true, -20, 100)
            isNestedScrollingEnabled = true
            setColorSchemeResources(R.color.swiperefresh_color_scheme)
            setOnRefreshListener {
                if (!TaltevoApp.getNetHelper().isConnected) {
                    uiProgress.networkNo()
                } else {
                    viewModel.pageAnchor = null
                }
                // The spinner is hidden at once in both branches; progress after that shows
                // through the list and uiProgress.
                isRefreshing = false
            }
        }
    }

    private fun setupListAdapter() {
        adapter = MyKeyAdapter(arrayListOf()).apply {
            // Load-more does not trigger when the first page doesn't fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position)
                // The detail screen receives the item serialized to JSON, together with its list
                // position.
                MyKeyDetailActivity.actionActivity(this@MyKeyActivity, GsonHelper.toJson(item), position)
            }

            addChildClickViewIds(R.id.tv_temp_auth)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position) as? DoorAuthLiteDTO ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tv_temp_auth -> {
                        // The temporary authorization action runs only when its button is visible
                        // on that row.
                        if (view.visibility == View.VISIBLE) {
                            // Missing hardware ID, door ID or door name are passed as an empty
                            // string or 0L, so the target screen never receives null.
                            TempAuthorizeActivity.actionActivity(
                                this@MyKeyActivity,
                                item.hardwareId ?: "",
                                item.doorId ?: 0L,
                                item.doorName ?: "",
                                resIds[position % 4]
                            )
                        }
                    }
                }
            }
            loadMoreModule.setOnLoadMoreListener {
                // With no next anchor nothing is requested, because the keys observer has already
                // ended load-more.
                if (viewModel.nextPageAnchor != null) {
                    viewModel.pageAnchor = viewModel.nextPageAnchor
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MyKeyActivity)
            setHasFixedSize(true)
            adapter = this@MyKeyActivity.adapter
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        // The menu IDs 0 and 1 must match the branches in onMenuClick.
        val list = arrayListOf(
            ZlMenuItem(0, getString(R.string.aclink_menu_search)),
            ZlMenuItem(1, getString(R.string.aclink_menu_auth_record))
        )
        navigationBar.addIconMenuGroupView(R.drawable.uikit_navigator_more_btn_normal, list)
    }

    override fun onMenuClick(id: Int): Boolean {
        return when (id) {
            0 -> {
                // The false argument is passed to the key search screen unchanged.
                SearchKeyActivity.actionActivity(this, false)
                true
            }
            1 -> {
                TempAuthRecordActivity.actionActivity(this, null)
                true
            }
            else -> {
                // Unknown IDs fall through to the base class handling.
                super.onMenuClick(id)
            }
        }
    }

    /**
     * Retrying from the error screen reloads from the first page.
     */
    override fun todoAfterError() {
        viewModel.pageAnchor = null
    }

    /**
     * Retrying after a blocked network also restarts from the first page.
     */
    override fun todoAfterNetworkBlocked() {
        viewModel.pageAnchor = null
    }

    override fun todoAfterEmpty() {
    }

    companion object {
        /**
         * Starts this screen from any Context; no extras are needed.
         */
        fun actionActivity(context: Context) {
            Intent(context, MyKeyActivity::class.java).run { context.startActivity(this) }
        }
    }
}
