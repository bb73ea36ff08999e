/*
 * Shows a paged, searchable list of door-access devices of one door type, and opens a detail
 * screen for the tapped device based on its type. onCreate sets up the progress view, refresh
 * layout, adapter, list and search bar. It then reads the door type from the launching intent and
 * asks DevicesViewModel for the first page. Every fetch goes through setCommand(anchor, doorType,
 * keyword), where a null anchor starts over from the first page. The devices LiveData replaces or
 * appends adapter data, and the result LiveData turns failures into progress states.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter.MoredianDeviceAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DevicesViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityDevicesBinding
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DevicesActivity : BaseFragmentActivity(), UiProgress.Callback {
    private lateinit var binding: AclinkActivityDevicesBinding
    private lateinit var uiProgress: UiProgress

    private lateinit var adapter: MoredianDeviceAdapter

    private val viewModelDelegate = viewModels<DevicesViewModel>()
    private val viewModel: DevicesViewModel  get() = viewModelDelegate.value

    /**
     * Defaults to WEIGEN when the intent carries no extra; it is set once in onCreate and passed
     * to every later setCommand call.
     */
    private var doorType: Byte = DoorAccessType.WEIGEN.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            supportActionBar(true)
            statusBarColor(R.color.sdk_color_status_bar)
            autoStatusBarDarkModeEnable(true)
        }.init()
        
        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
        setupSearchView()

        // The key matches the one written by actionActivity, so callers must launch through that
        // method or use the same key.
        doorType = intent.getByteExtra(StringFog.decrypt("PhoAPj0XKhA="), DoorAccessType.WEIGEN.code)

        viewModel.setCommand(null, doorType, "")
        viewModel.devices.observe(this, fun(list) {
            // A null or empty page shows the empty state and returns before the adapter or the
            // refresh footer is touched.
            if (null == list || list.isEmpty()) {
                uiProgress.loadingSuccessButEmpty()
                return
            }
            // isLoadMore is decided inside the view model: a first page or a new search replaces
            // the list, and a following page is appended.
            if (!viewModel.isLoadMore)
                adapter.setNewInstance(list)
            else
                adapter.addData(list)

            // A non-null anchor leaves load-more available for the next pull; a null anchor marks
            // the end, so the footer shows that there is no more data.
            if (null != viewModel.nextPageAnchor) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }

            uiProgress.loadingSuccess()
        })
        viewModel.result.observe(this, Observer { result: Result<*> ->
            if (result.isFailure) {
                // Only HttpException failures change the UI; other failures are only logged.
                // Status -3 shows the blocked-network state and -1 the no-network state. Any other
                // code shows a full error when the list is empty; otherwise it marks only the
                // load-more as failed, so the loaded items stay visible.
                result.exceptionOrNull().let {
                    Timber.i(StringFog.decrypt("fwZDbEwd"), it?.message, it?.cause?.message)
                    if (it is HttpException) {
                        when (it.statusCode) {
                            -3 -> {
                                uiProgress.networkblocked()
                            }
                            -1 -> {
                                uiProgress.networkNo()
                            }
                            else -> {
                                when (adapter.itemCount) {
                                    0 -> {
                                        uiProgress.error(getString(R.string.load_data_error_2))
                                    }
                                    else -> {
                                        binding.smartRefreshLayout.finishLoadMore(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setupUiProgress() {
        // The progress view is attached over both the refresh layout and the list, and starts in
        // the loading state until the first result arrives.
        uiProgress = UiProgress(this, this).attach(binding.smartRefreshLayout, binding.recyclerView).apply {
            loading()
        }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Carries the current anchor to fetch the next page, with the keyword currently typed
            // in the search bar.
            viewModel.setCommand(viewModel.nextPageAnchor, doorType, binding.searchBar.txtSearch.text.toString().trim())
        }
    }

    private fun setupListAdapter() {
        adapter = MoredianDeviceAdapter(ArrayList()).apply {
            // getItemOrNull ignores stale positions. The tapped DTO is serialized to JSON for the
            // activity matching its door type, and items with no type or another type do nothing.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
                if (item is DoorAccessDTO && item.doorType != null) {
                    when (DoorAccessType.fromCode(item.doorType!!)) {
                        DoorAccessType.WEIGEN -> {
                            WeigenDeviceActivity.actionActivity(this@DevicesActivity, GsonHelper.toJson(item))
                        }
                        DoorAccessType.MOREDIAN -> {
                            MoredianDeviceActivity.actionActivity(this@DevicesActivity, GsonHelper.toJson(item))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)
            // The !! throws if the divider drawable cannot be loaded.
            divider.setDrawable(drawable!!)
            addItemDecoration(divider)

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@DevicesActivity.adapter
        }
    }

    private fun setupSearchView() {
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        binding.searchBar.txtSearch.hint = getString(R.string.aclink_search)
        binding.searchBar.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit restarts from the first page with the trimmed text, or with "" when
                // the box is cleared, so clearing it reloads the full list.
                viewModel.setCommand(null, doorType, if (!TextUtils.isEmpty(s)) s.toString().trim() else "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // The search key hides the keyboard first. A blank keyword shows a hint toast and returns
        // false so the action is not consumed. Otherwise it repeats the same first-page request
        // that the text watcher already made for this text, and returns true.
        binding.searchBar.txtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                imm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val keyword = binding.searchBar.txtSearch.text.toString().trim()
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this, R.string.aclink_search_hint)
                    return@setOnEditorActionListener false
                }

                viewModel.setCommand(null, doorType, keyword)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Runs on the main thread. Any non-null UpdateEvent reloads the first page with an empty
     * keyword, even if the search bar still holds text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent?) {
        if (event == null)
            return
        Timber.i(StringFog.decrypt("DwULLR0LHwMKIh0="))
        viewModel.setCommand(null, doorType, "")
    }

    /**
     * UiProgress callbacks; all three do nothing here, so these states offer no extra action.
     */
    override fun todoAfterNetworkBlocked() {}

    override fun todoAfterEmpty() {}

    override fun todoAfterError() {}

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, doorType: Byte) {
            val intent = Intent(context, DevicesActivity::class.java)
            intent.putExtra(StringFog.decrypt("PhoAPj0XKhA="), doorType)
            context.startActivity(intent)
        }
    }
}
