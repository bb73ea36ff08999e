package com.taltevo.android.vendor.module.aclink.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.address.standard.CommunityModel
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.ChooseSceneAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.MoredianViewModel
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityChooseSceneBinding
import com.taltevo.rest.acl.ProjectDTO
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class AclinkChooseSceneActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val viewModel: MoredianViewModel by viewModels()
    private lateinit var uiProgress: UiProgress
    private lateinit var binding: AclinkActivityChooseSceneBinding
    private lateinit var adapter: ChooseSceneAdapter
    private var keyword: String = ""
    private val allProjects = ArrayList<ProjectDTO>()
    private val projects = ArrayList<ProjectDTO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityChooseSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true).init()
        if (!mActionBarTitle.isNullOrEmpty()) {
            title = mActionBarTitle
        }
        setupUiProgress()
        setupSearchView()
        setupListAdapter()
        setupRecyclerView()
        intent.extras?.let {
            selectProject(
                it.getLong(StringFog.decrypt(""), WorkbenchHelper.getOrgId()),
                it.getLong(StringFog.decrypt("")),
                it.getLong(StringFog.decrypt(""))
            )
        }
    }

    private fun setupUiProgress() {
        val attachView = findViewById<ViewGroup>(android.R.id.content)
        uiProgress = UiProgress(this, this).attach(attachView, binding.recyclerView).apply { loading() }
    }

    private fun setupSearchView() {
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)

        binding.searchBar.txtSearch.hint = getString(R.string.aclink_search)
        binding.searchBar.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                keyword = if (!TextUtils.isEmpty(s)) s.toString() else ""
                val filtered = allProjects.filter {
                    it.projectName.contains(keyword, ignoreCase = true)
                }
                Timber.d(keyword + StringFog.decrypt("") + filtered.size)
                projects.clear()
                projects.addAll(filtered)
                adapter.notifyDataSetChanged()
            }

        })

        binding.searchBar.txtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    );
                }

                keyword = binding.searchBar.txtSearch.text.toString().trim()
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this, R.string.aclink_search_hint);
                    return@setOnEditorActionListener false
                }

                val filtered = allProjects.filter { it.projectName.contains(keyword, true) }
                projects.clear()
                projects.addAll(filtered)
                adapter.notifyDataSetChanged()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    private fun setupListAdapter() {
        adapter = ChooseSceneAdapter(projects)
        adapter.setOnItemClickListener { adapter, _, position ->
            val project = adapter.getItemOrNull(position) as? ProjectDTO ?: return@setOnItemClickListener
            val communityModel = CommunityModel()
            communityModel.id = project.projectId
            communityModel.name = project.projectName
            CommunityHelper.setCurrent(communityModel, false)
            navigation()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            val insets =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                )!!
            divider.setDrawable(insets)
            addItemDecoration(divider)
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@AclinkChooseSceneActivity.adapter
        }
    }

    private fun selectProject(organizationId: Long, moduleId: Long, appId: Long) {
        viewModel.selectProject(this, organizationId, moduleId, appId).observe(this) {
            if (it.isSuccess) {
                it.getOrNull()?.let { response ->
                    response.response?.let { restResponse ->
                        restResponse.dtos?.let { dtos ->
                            if (dtos.isNotEmpty()) {
                                projects.clear()
                                projects.addAll(dtos)
                                allProjects.addAll(dtos)
                                adapter.notifyDataSetChanged()

                                uiProgress.loadingSuccess()
                            } else {
                                uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_project_tips))
                            }
                        } ?: kotlin.run {
                            uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_project_tips))
                        }
                    }
                }
            } else {
                it.exceptionOrNull()?.let { throwable ->
                    Timber.i(StringFog.decrypt(""), throwable.message, throwable.cause?.message)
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
    }

    private fun navigation() {
        val bundle = intent.extras
        if (bundle != null) {
            uiProgress.loadingSuccess()
            if (bundle.getInt(StringFog.decrypt("")) == ModuleType.MANAGE.code) {
                AclinkEnterpriseActivity.actionActivity(this, bundle)
            } else {
                if (bundle.getInt(StringFog.decrypt("")) == ModuleType.MONITOR.code) {
                    MonitorActivity.actionActivity(this, bundle)
                }
            }
        }
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {
        intent.extras?.let { bundle ->
            selectProject(
                bundle.getLong(StringFog.decrypt(""), WorkbenchHelper.getOrgId()),
                bundle.getLong(StringFog.decrypt("")),
                bundle.getLong(StringFog.decrypt(""))
            )
        }
    }

    override fun todoAfterNetworkBlocked() {
        intent.extras?.let { bundle ->
            selectProject(
                bundle.getLong(StringFog.decrypt(""), WorkbenchHelper.getOrgId()),
                bundle.getLong(StringFog.decrypt("")),
                bundle.getLong(StringFog.decrypt(""))
            )
        }
    }

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            Intent(context, AclinkChooseSceneActivity::class.java).apply {
                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }

}
