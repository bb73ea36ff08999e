/*
 * Shows a paged list of door authorization records, optionally limited to one auth type passed in
 * the launching intent, with a drop-down that filters by validity status. One ListDoorAuthCommand
 * owned by the activity is changed by the filter, load-more, retry and detail-result paths, then
 * handed to the view model through setCommand. The view model's logs LiveData sends back each
 * page. The observer replaces the list when the view model's pageAnchor is null and appends
 * otherwise, then sets the refresh layout's load-more state and UiProgress's loading, empty, error
 * or network screen.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkLayoutDropDownMenuBinding
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import java.io.Serializable
import timber.log.Timber

class TempAuthRecordActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val viewModel: TempAuthRecordViewModel by viewModels()
    private lateinit var binding: AclinkLayoutDropDownMenuBinding
    private lateinit var adapter: TempAuthRecordAdapter
    private lateinit var uiProgress: UiProgress
    /**
     * Null means records of every auth type are listed; a value restricts both the request and the
     * title and empty text.
     */
    private var authType: Byte? = null
    /**
     * Shared request object: every reload mutates these fields in place and passes the same
     * instance to setCommand again.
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

        // Reads the extra under the same key that actionActivity writes; a missing or non-Byte
        // value leaves authType null.
        authType = intent.getSerializableExtra(StringFog.decrypt("OwAbJD0XKhA=")) as? Byte
        // Clearing status and pageAnchor makes the first request unfiltered and for the first
        // page, matching drop-down position 0.
        cmd.status = null
        cmd.pageAnchor = null

        authType?.let {
            cmd.authType = it
            setTitle(R.string.aclink_settings_temp_auth_record)
        } ?: setTitle(R.string.aclink_settings_all_auth_record)

        // Sending the command triggers the first load; the observer below receives its result and
        // every later one.
        viewModel.setCommand(cmd)
        viewModel.logs.observe(this) {
            if (it.isSuccess) {
                val logs = it.getOrNull()
                if (logs.isNullOrEmpty()) {
                    // An empty page while appending to rows already shown means the end was
                    // reached; otherwise the empty placeholder is shown, worded by whether
                    // authType is set.
                    if (viewModel.pageAnchor != null && adapter.itemCount > 0)
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    else
                        uiProgress.loadingSuccessButEmpty(
                            if (authType != null) getString(R.string.aclink_empty_temp_auth_record_placeholder)
                            else getString(R.string.aclink_empty_auth_record_placeholder)
                        )
                } else {
                    // A null anchor means this is a first page, for example after a filter change
                    // or detail result, so the old rows are replaced instead of appended to.
                    if (viewModel.pageAnchor == null)
                        adapter.setNewInstance(logs as MutableList<DoorAuthDTO>)
                    else
                        adapter.addData(logs)

                    // isLoadMore from the view model decides whether the footer keeps allowing
                    // further load-more requests.
                    if (viewModel.isLoadMore)
                        binding.smartRefreshLayout.finishLoadMore()
                    else
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()

                    if (adapter.itemCount == 0){
                        uiProgress.loadingSuccessButEmpty(
                            if (authType != null) getString(R.string.aclink_empty_temp_auth_record_placeholder)
                            else getString(R.string.aclink_empty_auth_record_placeholder)
                        )
                    } else {
                        uiProgress.loadingSuccess()
                    }
                }
            } else {
                val e = it.exceptionOrNull()
                Timber.i(StringFog.decrypt("fwZDbEwd"), e?.message, e?.cause?.message)
                // Only HttpException failures change the UI here; other exception types match no
                // branch.
                when (e) {
                    is HttpException -> {
                        when (e.statusCode){
                            // network blocked
                            -3 -> uiProgress.networkblocked()
                            // network not available
                            -1 -> uiProgress.networkNo()
                            else ->
                                if (adapter.itemCount == 0)
                                    uiProgress.error(getString(R.string.load_data_error_2))
                                    else binding.smartRefreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }
        }
    }

    private fun setupUiProgress(){
        // This activity is the callback, so the retry hooks below run from the UiProgress screens;
        // it starts in the loading state.
        uiProgress = UiProgress(this, this).attach(
            binding.rootContainer, binding.smartRefreshLayout
        ).apply { loading() }
    }

    private fun setupRefreshLayout(){
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // A null nextPageAnchor means there is no further page, so no request is sent. Setting
            // cmd.pageAnchor makes the observer append the result.
            if (viewModel.nextPageAnchor != null) {
                cmd.pageAnchor = viewModel.nextPageAnchor
                viewModel.setCommand(cmd)
            }
        }
    }

    private fun setupListAdapter(){
        adapter = TempAuthRecordAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter, _, position ->
            val dto = adapter.getItemOrNull(position) as? DoorAuthDTO ?: return@setOnItemClickListener
            // The record is sent as JSON, and REQUEST_CODE lets onActivityResult reload the list
            // when the detail screen returns RESULT_OK.
            TempAuthRecordDetailActivity.actionActivityForResult(this, GsonHelper.toJson(dto), REQUEST_CODE)
        }
    }

    private fun setupRecyclerView(){
        with(binding.recyclerView) {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    .also {
                        it.setDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                            )!!
                        )
                    }
            )
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@TempAuthRecordActivity.adapter
        }
    }

    private fun setupDropDownMenu(){
        with(binding.dropdownview) {
            setDropDownListItem(
                listOf(
                    getString(R.string.aclink_all),
                    getString(R.string.aclink_valid),
                    getString(R.string.aclink_invalid)
                )
            )
            setPlaceholderText(getString(R.string.aclink_auth_status))
            // Position 0 ("all") matches the null status set in onCreate.
            setSelectingPosition(0)
            setOnSelectionListener { _, position ->
                uiProgress.loading()
                // Positions follow the list order above: 0 clears the status filter, 1 selects
                // valid records and 2 selects invalid ones.
                when (position) {
                    0 -> cmd.status = null
                    1 -> cmd.status = DoorAuthStatus.VALID.code
                    2 -> cmd.status = DoorAuthStatus.INVALID.code
                }
                // Resetting the anchor makes the filtered result replace the list rather than
                // append to it.
                cmd.pageAnchor = null
                authType?.let { cmd.authType = it }
                viewModel.setCommand(cmd)
            }
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        // Menu id 0 is the id that onMenuClick checks to open the search screen.
        navigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal)
    }

    override fun onMenuClick(id: Int): Boolean {
        return if (id == 0) {
            SearchTempAuthActivity.actionActivity(this)
            true
        } else super.onMenuClick(id)
    }

    override fun todoAfterNetworkBlocked() {
        // Resends the command unchanged, including any pageAnchor, so a blocked load-more is
        // retried as a load-more.
        viewModel.setCommand(cmd)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A detail screen that returns RESULT_OK causes a reload from the first page with the
        // current filter.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            cmd.pageAnchor = null
            viewModel.setCommand(cmd)
        }
    }

    /**
     * The error and empty retry callbacks from UiProgress do nothing on this screen.
     */
    override fun todoAfterError() {
    }

    override fun todoAfterEmpty() {
    }

    companion object {
        private const val REQUEST_CODE = 1

        @JvmStatic
        fun actionActivity(context: Context, authType: Byte?) {
            val intent = Intent(context, TempAuthRecordActivity::class.java)
            // A null authType is written as a null extra, which onCreate reads back as "all
            // records".
            intent.putExtra(StringFog.decrypt("OwAbJD0XKhA="), authType as Serializable?)
            context.startActivity(intent)
        }
    }

}
