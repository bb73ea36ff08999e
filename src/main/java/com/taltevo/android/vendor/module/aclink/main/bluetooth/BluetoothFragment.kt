package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentBluetoothBinding
import com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter.BluetoothOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.BluetoothViewModel
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.OpenDoorViewModel
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity

import timber.log.Timber

/**
 * 蓝牙钥匙主页面
 */
class BluetoothFragment : BaseFragment(), UiProgress.Callback {

    private var _binding: AclinkFragmentBluetoothBinding? = null
    private val binding get() = _binding!!

    // 蓝牙钥匙列表的适配器
    private lateinit var adapter: BluetoothOpenDoorAdapter
    private lateinit var uiProgress: UiProgress

    // 蓝牙钥匙列表数据
    private val viewModel by viewModels<BluetoothViewModel>()
    // 蓝牙钥匙开门操作
    private val openDoorViewModel by viewModels<OpenDoorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().registerReceiver(receiver, IntentFilter(StringFog.decrypt("")))
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getIntExtra(StringFog.decrypt(""), 0)
            when (action) {
                BluetoothAdapter.STATE_ON -> {
                    uiProgress.loading()
                    openDoorViewModel.refresh(true)
                }
                BluetoothAdapter.STATE_OFF -> {
                    uiProgress.error(R.drawable.aclink_entrance_guard_bluetooth_off_icon, getString(R.string.aclink_bluetooth_turn_on_tips), getString(R.string.aclink_bluetooth_turn_on))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AclinkFragmentBluetoothBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_bluetooth)
        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
    }

    /**
     * 设置列表页面加载的组件类型
     */
    private fun setupUiProgress() {
        uiProgress = UiProgress(context, this).attach(binding.topLayout, binding.smartRefreshLayout).apply {
            loading()
        }
    }

    /**
     * 设置刷新组件
     */
    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            // 下拉刷新
            openDoorViewModel.refresh(true)
        }
    }

    /**
     * 设置列表适配器
     */
    private fun setupListAdapter() {
        adapter = BluetoothOpenDoorAdapter(arrayListOf()).apply {
            addChildClickViewIds(R.id.btn_open_door)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_open_door) {
                    val data = adapter.getItemOrNull(position) as? LockDevice ?: return@setOnItemChildClickListener
                    val button = view as? SubmitMaterialButton
                    button?.updateState(2)
                    binding.recyclerView.tag = position
                    showProgress(getString(R.string.aclink_bluetooth_opening))
                    openDoorViewModel.openDoor(data)
                }
            }
        }
    }

    /**
     * 设置列表参数
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // 设置分割线
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_divider_transparent_large)!!)
            })
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@BluetoothFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 开启监听
        observer()

        val syncLogHelper = SyncLogHelper(requireContext())
        syncLogHelper.syncLogFromDb()
    }

    fun observer() {
        openDoorViewModel.refresh(true)

        openDoorViewModel.checkBluetoothStatus.observe(viewLifecycleOwner) { checkResult ->
            Timber.i(checkResult.toString())
            when (checkResult) {
                -1 -> {
                    uiProgress.error(R.drawable.aclink_entrance_guard_bluetooth_off_icon, getString(R.string.aclink_bluetooth_error_not_support), "")
                }
                -2 -> {
                    uiProgress.error(R.drawable.aclink_entrance_guard_bluetooth_off_icon, getString(R.string.aclink_bluetooth_turn_on_tips), getString(R.string.aclink_bluetooth_turn_on))
                }
                -3 -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(R.string.aclink_bluetooth_request_location_msg)
                        .setPositiveButton(R.string.confirm) {_, _ ->
                            requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1)
                        }
                        .create().show()
                }
                1 -> {
                    viewModel.refresh(true)
                }
            }
        }

        viewModel.lockDevice.observe(viewLifecycleOwner, { data ->
            if (data.isNullOrEmpty()) {
                // 没有找到设备
                uiProgress.loadingSuccessButEmpty(-1, getString(R.string.aclink_bluetooth_nearby_empty_tips), getString(R.string.aclink_bluetooth_rescan))
            } else {
                // 有设备
                adapter.setNewInstance(data)
                uiProgress.loadingSuccess()
            }
            binding.smartRefreshLayout.finishRefresh()
        })

        viewModel.result.observe(viewLifecycleOwner) {
            if (it.isFailure) {
                it.exceptionOrNull().apply {
                    Timber.i(StringFog.decrypt(""), this?.message, this?.cause?.message)
                    if (this is HttpException) {
                        when (statusCode) {
                            -11 -> {
                                uiProgress.loadingSuccessButEmpty(-1, getString(R.string.aclink_bluetooth_nearby_empty_tips), getString(R.string.aclink_bluetooth_rescan))
                            }
                            -10 -> {
                                uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_bluetooth_empty_hint))
                            }
                            -3 -> {
                                uiProgress.networkblocked()
                            }
                            -1 -> {
                                uiProgress.networkNo()
                            }
                        }
                    }
                }
            }
        }

        // 开门结果
        openDoorViewModel.openDoorStatus.observe(viewLifecycleOwner) { code ->
            val result = OpenDoorResult.fromCode(code)
            if (result == OpenDoorResult.SUCCESS || result == OpenDoorResult.SUCCESS2) {
                // 开门成功
                hideProgress()
                showTopTip(result?.result)
                val player = MediaPlayer.create(context, R.raw.zl_opendoor);
                player.isLooping = false
                player.start()
                val position = binding.recyclerView.tag as Int? ?: return@observe
                val lockDevice = adapter.getItemOrNull(position) ?: return@observe
                // 同步开门日志
                SyncLogHelper(requireContext()).syncLog(lockDevice)
                adapter.notifyDataSetChanged()
            } else {
                // 开门失败
                hideProgress()
                if (!result?.result.isNullOrEmpty()) {
                    showWarningTopTip(result?.result)
                }
                val position = binding.recyclerView.tag as Int? ?: return@observe
                val view = adapter.getViewByPosition(position, R.id.btn_open_door)
                val button = view as? SubmitMaterialButton ?: return@observe
                button.updateState(1)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.isEmpty()) {
            return
        }
        if (requestCode == 1) {
            if (grantResults[0] == PERMISSION_DENIED) {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, requireActivity(), requestCode)
            } else if (grantResults[0] == PERMISSION_GRANTED) {

                openDoorViewModel.refresh(true)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BluetoothFragment {
            return BluetoothFragment()
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.clearMenu()
        val zlMenuItems = arrayListOf(
            ZlMenuItem(0, getString(R.string.aclink_menu_my_keys)),
            ZlMenuItem(1, getString(R.string.aclink_settings)),
        )
        navigationBar.addIconMenuGroupView(R.drawable.uikit_navigator_more_btn_normal, zlMenuItems)
    }

    override fun onMenuClick(id: Int): Boolean {
        if (id == 0) {
            MyKeyActivity.actionActivity(requireContext())
            return true
        } else if (id == 1) {
            AclinkSettingActivity.actionActivity(requireContext())
            return true
        }
        return super.onMenuClick(id)
    }

    override fun todoAfterError() {
        try {
            startActivityForResult(
                Intent(
                    StringFog.decrypt("")
                ), 17)
        } catch (e: Exception) {
        }
    }

    override fun todoAfterEmpty() {
        openDoorViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        openDoorViewModel.refresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            uiProgress.loading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(receiver)
    }
}
