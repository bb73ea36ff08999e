package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.RealTimeViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminMonitorActivitySearchBinding
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils
import timber.log.Timber
import java.util.Objects

class SearchMonitorActivity : BaseFragmentActivity(), UiProgress.Callback {
    private val viewModel by viewModels<RealTimeViewModel>()

    private lateinit var binding: AclinkAdminMonitorActivitySearchBinding
    private lateinit var searchView: NavigatorSearchView
    private lateinit var adapter: SearchMonitorAdapter

    private lateinit var uiProgress: UiProgress
    private var label: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminMonitorActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()

        // 原始关键字
        val keyword = intent.getStringExtra(StringFog.decrypt(""))?:""
        // 默认关键字名称
        label = intent.getStringExtra(StringFog.decrypt(""))?:""

        Timber.i(label)

        hideSoftInputFromWindow()

        setupUiProgress()
        setupSearchBar()
        setupListAdapter()
        setupRecyclerView()

        val code = StatusType.ALL.code
        val labelId = intent.getSerializableExtra(StringFog.decrypt("")) as? Long
        viewModel.setParameters(keyword, null, code, labelId)

        viewModel.videos.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                adapter.setNewInstance(it)

                ContextCompat
                    .getSystemService(this, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                uiProgress.loadingSuccess()
            } else {
                uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
            }
        }

        viewModel.result.observe(this) {
            if (it.isFailure) {
                val throwable = it.exceptionOrNull() as? Throwable
                Timber.i(StringFog.decrypt(""), throwable?.message, throwable?.cause?.message)
                if (throwable is HttpException) {
                    when (throwable.statusCode) {
                        -3 -> {
                            uiProgress.networkblocked()
                        }
                        -1 -> {
                            uiProgress.networkNo()
                        }
                        else -> {
                            uiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                }
            }
        }
    }

    private fun setupUiProgress() {
        uiProgress = UiProgress(this, this).attach(binding.rootContainer, binding.recyclerView)
        uiProgress.loading()
    }

    private fun setupSearchBar() {
        searchView = NavigatorSearchView(this)
        searchView.setColorFilter(0xFFC8C7CC.toInt(), PorterDuff.Mode.MULTIPLY)
        searchView.queryHint = getString(R.string.aclink_monitor_search_label_key_hint, label)
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchView.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = searchView.inputText.toString().trim()
                if (!Utils.isNullString(text)) {
                    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    uiProgress.loading()

                    val code = StatusType.ALL.code
                    val labelId = intent.getSerializableExtra(StringFog.decrypt("")) as? Long
                    viewModel.setParameters(text, null, code, labelId)

                    return@setOnEditorActionListener true
                } else {
                    ToastManager.showToastShort(this, getString(R.string.aclink_monitor_search_label_key_hint, label))
                }
                return@setOnEditorActionListener false
            }
            false
        }
        searchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                finish()
            }
        })
        searchView.editText.clearFocus()
        viewModel.keyword.observe(this) {
            if (it != null && !Utils.isNullString(it)) {
                searchView.inputText = it
                searchView.setSelection(it.length)
            }
        }

        val navigationBar = navigationBar
        navigationBar?.setCustomView(searchView)
        navigationBar?.setShowDivider(true)
    }

    private fun setupListAdapter() {
        adapter = SearchMonitorAdapter(mutableListOf())
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItemOrNull(position) as? AclinkCameraVideoDTO
            if (Objects.nonNull(entity) && !TextUtils.isEmpty(entity?.url)) {
                UrlHandler.redirect(this, entity?.url)
            }
        }
    }

    private fun setupRecyclerView() {
        val listView = binding.recyclerView
        // Divider
        val context = listView.context
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
        })

        listView.setHasFixedSize(true)
        listView.layoutManager = LinearLayoutManager(context)
        listView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                ContextCompat
                    .getSystemService(this, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            false
        }

        binding.recyclerView.adapter = adapter
    }

    override fun todoAfterError() {
        val text = searchView.inputText.toString().trim()
        if (!Utils.isNullString(text)) {
            uiProgress.loading()

            val code = StatusType.ALL.code
            val labelId = intent.getSerializableExtra(StringFog.decrypt("")) as? Long
            viewModel.setParameters(text, null, code, labelId)
        } else {
            ToastManager.showToastShort(this, getString(R.string.aclink_monitor_search_label_key_hint, label))
        }
    }

    override fun todoAfterNetworkBlocked() {
        val text = searchView.inputText.toString().trim()
        if (!Utils.isNullString(text)) {
            uiProgress.loading()

            val code = StatusType.ALL.code
            val labelId = intent.getSerializableExtra(StringFog.decrypt("")) as? Long
            viewModel.setParameters(text, null, code, labelId)
        } else {
            ToastManager.showToastShort(this, getString(R.string.aclink_monitor_search_label_key_hint, label))
        }
    }

    override fun todoAfterEmpty() {

    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, keyword: String, labelId: Long?, label: String) {
            Intent(context, SearchMonitorActivity::class.java).apply {
                putExtra(StringFog.decrypt(""), keyword)
                putExtra(StringFog.decrypt(""), labelId)
                putExtra(StringFog.decrypt(""), label)
                context.startActivity(this)
            }
        }
    }
}
