/*
 * Shows an admin list of camera video entries, filtered by connection status, but only after the
 * user is found to hold the monitor privilege. onActivityCreated asks the view model to check the
 * privilege for appId. If it is granted, the search icon appears and all statuses load. A denial
 * or HTTP failure hides the status dropdown and puts UiProgress into a matching state. Loaded
 * videos fill the adapter, dropdown choices reload with a status code, and UiProgress retry
 * callbacks restart from the privilege check.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.CommunityMonitorPrivilegeType
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.RealTimeMonitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.RealTimeViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminMonitorRealTimeFragmentBinding
import timber.log.Timber

class RealTimeMonitorFragment : BaseFragment(), UiProgress.Callback {

    /**
     * Read from the arguments in onCreate, and 0 when they are absent. Every privilege request
     * uses it.
     */
    private var appId: Long = 0L
    private lateinit var uiProgress: UiProgress //控制加载进度
    private lateinit var adapter: RealTimeMonitorAdapter
    private val viewModel by viewModels<RealTimeViewModel>()
    /**
     * Read when the navigation bar builds the search icon. It turns true only when the privilege
     * is granted.
     */
    private var menuVisible: Boolean = false

    // ViewBinding
    private var _binding: AclinkAdminMonitorRealTimeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A missing arguments bundle or a missing key both give 0L.
        appId = arguments?.getLong(StringFog.decrypt("OwUfBQ0=")) ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //inflater填充布局
        //container父布局
        //true 新的布局会在inflater的时候加入container
        //false 不在inflate时加入container
        _binding = AclinkAdminMonitorRealTimeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupListAdapter must run before setupRecyclerView, which reads the
        // lateinit adapter field. uiProgress must also exist before any dropdown selection calls
        // it.
        setupUiProgress()
        setupListAdapter()
        setupRecyclerView()
        setupDropDownView()

    }

    private fun setupUiProgress() {
        uiProgress = UiProgress(context, this).apply {
            // The loading state shows at once and stays until a privilege or video result replaces
            // it.
            attach(binding.contentContainer, binding.recyclerView)
            loading()
        }
    }

    private fun setupListAdapter() {
        adapter = RealTimeMonitorAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position) as? AclinkCameraVideoDTO ?: return@setOnItemClickListener
                if (!TextUtils.isEmpty(item.url)){
                    UrlHandler.redirect(this.context, item.url)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RealTimeMonitorFragment.adapter
        }
    }

    private fun setupDropDownView() {
        binding.dropdownview.apply {
            setDropDownListItem(
                listOf(
                    StatusType.ALL.description,
                    StatusType.CONNECTED.description,
                    StatusType.OFFLINE.description
                )
            )
            setPlaceholderText(getString(R.string.aclink_all))
            setSelectingPosition(0)
            // Positions 0 to 2 follow the order of the list above. Only the status code changes
            // between them; the other arguments stay "" and null.
            setOnSelectionListener { item, position ->
                uiProgress.loading()
                when(position){
                    0 -> viewModel.setParameters("" , null , StatusType.ALL.code , null)
                    1 -> viewModel.setParameters("" , null , StatusType.CONNECTED.code , null)
                    2 -> viewModel.setParameters("" , null , StatusType.OFFLINE.code , null)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The video load is never started here. It runs only from the privilege observer once the
        // flag is true.
        viewModel.setPrivilege(appId, CommunityMonitorPrivilegeType.MONITOR.code)

        //获取到权限
        viewModel.monitorPrivilege.observe(viewLifecycleOwner) { (flag, prompt) ->
            if (flag) {
                // This is set before invalidateOptionsMenu so that onInitZlNavigation sees true
                // and rebuilds the icon as visible.
                menuVisible = true
                invalidateOptionsMenu()

                // The first load uses ALL, which matches dropdown position 0 selected in
                // setupDropDownView.
                viewModel.setParameters("" , null , StatusType.ALL.code , null)
            } else {
                // An empty prompt falls back to the default lack-of-permission text.
                uiProgress.noPermission(if (prompt.isNotEmpty()) prompt else getString(R.string.aclink_lack_permissions))
                binding.dropdownview.visibility = View.GONE
            }
        }
        //获取权限结果
        viewModel.privilegeResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                val throwable = result.exceptionOrNull()
                Timber.i(StringFog.decrypt("fwZDbEwd"), throwable?.message, throwable?.cause?.message)
                // Only HttpException failures change the screen; any other failure is only logged.
                // A statusCode of -3 maps to networkblocked, -1 to networkNo, and any other code
                // to apiError.
                if (throwable is HttpException) {
                    binding.dropdownview.visibility = View.GONE
                    when (throwable.statusCode) {
                        -3 -> {
                            uiProgress.networkblocked()
                        }
                        -1 -> {
                            uiProgress.networkNo()
                        }
                        else -> {
                            uiProgress.apiError()
                        }
                    }
                }
            }
        }
        //加载数据
        viewModel.videos.observe(viewLifecycleOwner) {
            // For a null or empty list, the adapter data is not replaced, only notified, and the
            // empty message is shown instead.
            if (it != null && it.isNotEmpty()) {
                adapter.setNewInstance(it)
                uiProgress.loadingSuccess()
            } else {
                adapter.notifyDataSetChanged()
                uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_monitor_empty_video))
            }
            // The dropdown is shown for both outcomes, which undoes the GONE set by an earlier
            // failure.
            binding.dropdownview.visibility = View.VISIBLE
        }

    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)

        navigationBar.addIconMenuView(MENU_ITEM_SEARCH, R.drawable.uikit_navigator_search_btn_normal).apply {
            // The icon stays GONE until menuVisible is set.
            visibility = if (!menuVisible) View.GONE else View.VISIBLE
        }
    }

    override fun onMenuClick(id: Int): Boolean {
        return when (id) {
            MENU_ITEM_SEARCH -> {
                SearchMonitorByLabelActivity.actionActivity(requireContext())
                true
            }
            else -> super.onMenuClick(id)
        }
    }

    /**
     * Retrying restarts from the privilege check, and a granted privilege then reloads the videos
     * with ALL.
     */
    override fun todoAfterError() {
        viewModel.setPrivilege(appId, CommunityMonitorPrivilegeType.MONITOR.code)
    }

    override fun todoAfterNetworkBlocked() {
        viewModel.setPrivilege(appId, CommunityMonitorPrivilegeType.MONITOR.code)
    }

    override fun todoAfterEmpty() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to stop it holding
        // destroyed views.
        _binding = null
    }

    private companion object {
        /**
         * Used both to add the icon and to match clicks in onMenuClick.
         */
        const val MENU_ITEM_SEARCH = 0
    }
}
