package com.taltevo.android.vendor.module.aclink.main.ecard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.key.ListUserKeysCommand
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitButton
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.text.SpanUtils
import com.taltevo.android.vendor.module.aclink.AclinkTrack
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityEcardMyKeysBinding
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.MyKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.BluetoothOpenViewModel
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.EcardViewModel
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.RemoteOpenViewModel
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardActivity
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity
import com.taltevo.android.vendor.module.aclink.main.password.dialog.OnBackListener
import com.taltevo.android.vendor.module.aclink.main.password.dialog.VerifyCodeInputNumberDialog
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.VerifyCodeViewModel
import com.taltevo.android.vendor.module.aclink.util.event.EventObserver
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * 我的钥匙列表页面
 */
class MyKeysActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val viewModel by viewModels<EcardViewModel>()

    private val remoteOpenViewModel by viewModels<RemoteOpenViewModel>()

    private val btOpenViewModel by viewModels<BluetoothOpenViewModel>()

    private val faceViewModel by viewModels<FaceViewModel>()

    private lateinit var binding: AclinkActivityEcardMyKeysBinding

    private lateinit var adapter: MyKeyAdapter
    private lateinit var uiProgress: UiProgress
    private val command = ListUserKeysCommand().apply {
        pageAnchor = null
        namespaceId = TaltevoApp.getBaseConfig().namespace
    }

    private val kv: MMKV? = MMKV.mmkvWithID(StringFog.decrypt(""))
    private lateinit var dialog: VerifyCodeInputNumberDialog

    private var secretPhone: String = ""
    private val codeViewModel by viewModels<VerifyCodeViewModel>()
    private var isDisplay: Boolean = false


    private val timer = object : CustomCountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            dialog.setRetryBtnText(TaltevoApp.getContext().getString(R.string.verify_code_retry)+"("+millisUntilFinished/1000+StringFog.decrypt(""))
            dialog.setRetryEnabled(false)
        }

        override fun onFinish() {
            dialog.setRetryBtnText(TaltevoApp.getContext().getString(R.string.verify_code_retry))
            dialog.setRetryEnabled(true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityEcardMyKeysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        navigationBar?.setShowDivider(false)
        navigationBar?.title = mActionBarTitle ?: getString(R.string.aclink_menu_my_keys)

        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
        kv?.encode(StringFog.decrypt(""),false)

        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    btOpenViewModel.checkBluetoothStatus.removeObservers(source)
                    btOpenViewModel.btOpenResult.removeObservers(source)
                    btOpenViewModel.devices.removeObservers(source)
                    btOpenViewModel.lockDevice.removeObservers(source)
                    remoteOpenViewModel.remoteOpenResult.removeObservers(source)
                }
                Lifecycle.Event.ON_CREATE -> {
                    setupEcardViewModel()
                }
                Lifecycle.Event.ON_RESUME -> {
                    setupBtOpenViewModel()
                    setupRemoteOpenViewModel()
                }
                else -> {}
            }
        })

        //更新界面
        viewModel.setCommand(command)

        binding.tvTopSetting.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                TopKeyActivity.actionActivity(this@MyKeysActivity)
            }
        })
        binding.ivClose.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                binding.topKeysTips.visibility = View.GONE
                kv?.encode(StringFog.decrypt(""),System.currentTimeMillis()+8640000000L)
            }
        })


        binding.headerLayout.flow.referencedIds = intArrayOf(
            R.id.shadow_container3,
            R.id.shadow_container4,
            R.id.shadow_container1,
            R.id.shadow_container2
        )
        binding.headerLayout.shadowContainer1.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                TempAuthActivity.actionActivity(this@MyKeysActivity)
            }
        })
        binding.headerLayout.shadowContainer2.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                OpenDoorLogsActivity.actionActivity(this@MyKeysActivity)
            }
        })
        binding.headerLayout.shadowContainer3.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                FaceActivity.actionActivity(this@MyKeysActivity,StringFog.decrypt(""))
            }
        })
        binding.headerLayout.shadowContainer4.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                ICCardActivity.actionActivity(this@MyKeysActivity,StringFog.decrypt(""))
            }
        })

        LiveEventBus.get<Any>(StringFog.decrypt("")).observe(this){
            binding.smartRefreshLayout.autoRefresh()
        }
        setupPwdViewModel()
    }

    override fun onResume() {
        super.onResume()
        AclinkTrack.visitMyKeyEvent()
    }

    private fun setupEcardViewModel() {

        viewModel.config.observe(this, EventObserver {
            if(it?.face == TrueOrFalseFlag.TRUE.code || it?.card == TrueOrFalseFlag.TRUE.code){
                setupVerticalHeaderLayout()
            }else{
                setupHorizontalHeaderLayout()
            }
            if (it?.face == TrueOrFalseFlag.TRUE.code) {
                //判断有无过期的人脸
                faceViewModel.refresh(true)
                faceViewModel.getEcardWarning().observe(this){waring->
                    if(waring){
                        binding.headerLayout.ivWarning.visibility = View.VISIBLE
                    }
                }
                binding.headerLayout.shadowContainer3.visibility = View.VISIBLE
            } else {
                binding.headerLayout.shadowContainer3.visibility = View.GONE
            }
            if (it?.card == TrueOrFalseFlag.TRUE.code) {
                binding.headerLayout.shadowContainer4.visibility = View.VISIBLE
            } else {
                binding.headerLayout.shadowContainer4.visibility = View.GONE
            }
        })

        viewModel.keys.observe(this, EventObserver {
            //取本地缓存
            val limitTime = kv?.decodeLong(StringFog.decrypt("")) ?: 0L
            Timber.i(StringFog.decrypt("")+limitTime)
            if(it.size<=9){
                //数量不超过9不显示提示
                binding.topKeysTips.visibility = View.GONE
            }else{
                //是否已有顶置的钥匙
                val hasKey = (0 until it.size).any { pos ->
                    it[pos].sortCode == StringFog.decrypt("")
                }
                if(!hasKey){
                    if (System.currentTimeMillis() >= limitTime) {
                        //超过记录的时间才提示
                        binding.topKeysTips.visibility = View.VISIBLE
                        binding.topKeysTips.setBackgroundColor(ContextCompat.getColor(this,R.color.sdk_color_theme))
                        binding.topKeysTips.background.alpha = (0.06f * 255).roundToInt()

                    }else{
                        binding.topKeysTips.visibility = View.GONE
                    }
                }else{
                    binding.topKeysTips.visibility = View.GONE
                }

            }
            binding.smartRefreshLayout.finishRefresh()
            if (viewModel.nextPageAnchor_2 != null) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (viewModel.pageAnchor == null) {
                adapter.setNewInstance(it)
                if (adapter.itemCount == 0) {
                    uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
                } else {
                    uiProgress.loadingSuccess()
                }
            } else {
                if (it.isNotEmpty()) {
                    adapter.addData(it)
                }
            }
        })

        viewModel.fail.observe(this, EventObserver {
            binding.smartRefreshLayout.finishRefresh()
            when (it) {
                200 -> {}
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
        })
    }

    private fun setupHorizontalHeaderLayout() {
        //水平配置
        val layoutParams1 = binding.headerLayout.shadowContainer1.layoutParams as
                ConstraintLayout.LayoutParams
        layoutParams1.width = 0
        layoutParams1.height = DensityUtils.dp2px(this, 72f)
        binding.headerLayout.shadowContainer1.layoutParams = layoutParams1
        binding.headerLayout.tvTempAuth.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.entrance_guard_authorize_icon,
            0,
            0,
            0
        )
        binding.headerLayout.tvTempAuth.compoundDrawablePadding = DensityUtils.dp2px(this, 8f)
        binding.headerLayout.shadowContainer1.visibility = View.VISIBLE

        val layoutParams2 = binding.headerLayout.shadowContainer2.layoutParams as
                ConstraintLayout.LayoutParams
        layoutParams2.width = 0
        layoutParams2.height = DensityUtils.dp2px(this, 72f)
        binding.headerLayout.shadowContainer2.layoutParams = layoutParams2
        binding.headerLayout.tvOpenDoorLogs.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.entrance_guard_opening_record_icon,
            0,
            0,
            0
        )
        binding.headerLayout.tvOpenDoorLogs.compoundDrawablePadding = DensityUtils.dp2px(this, 8f)
        binding.headerLayout.shadowContainer2.visibility = View.VISIBLE
    }

    private fun setupVerticalHeaderLayout() {
        //垂直配置
        val layoutParams1 = binding.headerLayout.shadowContainer1.layoutParams as
                ConstraintLayout.LayoutParams
        layoutParams1.width = 0
        layoutParams1.height = DensityUtils.dp2px(this, 87f)
        binding.headerLayout.shadowContainer1.layoutParams = layoutParams1
        binding.headerLayout.tvTempAuth.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.entrance_guard_authorize_icon,
            0,
            0
        )
        binding.headerLayout.tvTempAuth.compoundDrawablePadding = DensityUtils.dp2px(this, 3f)
        binding.headerLayout.shadowContainer1.visibility = View.VISIBLE

        val layoutParams2 = binding.headerLayout.shadowContainer2.layoutParams as
                ConstraintLayout.LayoutParams
        layoutParams2.width = 0
        layoutParams2.height = DensityUtils.dp2px(this, 87f)
        binding.headerLayout.shadowContainer2.layoutParams = layoutParams2
        binding.headerLayout.tvOpenDoorLogs.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.entrance_guard_opening_record_icon,
            0,
            0
        )
        binding.headerLayout.tvOpenDoorLogs.compoundDrawablePadding = DensityUtils.dp2px(this, 3f)
        binding.headerLayout.shadowContainer2.visibility = View.VISIBLE
    }


    override fun todoAfterNetworkBlocked() {
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    private fun setupUiProgress() {
        uiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), binding.smartRefreshLayout)
        uiProgress.loading()
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener {
            command.pageAnchor = null
            viewModel.setCommand(command)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.nextPageAnchor_2?.let {
                command.pageAnchor = it
                viewModel.setCommand(command)
            }
        }
    }

    private fun setupListAdapter() {
        adapter = MyKeyAdapter(arrayListOf())
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            val id = item.id
            if (id == null) {
                return@setOnItemClickListener
            }

            MyKeyDetailActivity.actionActivity(this@MyKeysActivity, item, position)
        }

        adapter.addChildClickViewIds(
            R.id.btn_remote_open,
            R.id.btn_bt_open,
            R.id.btn_open,
            R.id.iv_toggle_pwd
        )
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            val id = item.id
            if (id == null) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.btn_remote_open -> {
                    //远程开门
                    val button = view as? SubmitButton ?: return@setOnItemChildClickListener
                    button.updateState(2)
                    binding.recyclerView.tag = position
                    remoteOpenViewModel.remoteOpen(id)
                    setupRemoteOpenViewModel()
                }
                R.id.btn_bt_open -> {
                    //蓝牙开门
                    val button = view as? SubmitButton ?: return@setOnItemChildClickListener
                    button.updateState(2)
                    binding.recyclerView.tag = position
                    btOpenViewModel.checkBluetoothStatus(true)
                    setupBtOpenViewModel()
                }
                R.id.btn_open -> {
                    //远程开门/超级权限的蓝牙开门
                    val mode = item.mode
                    val button = view as? SubmitButton ?: return@setOnItemChildClickListener
                    button.updateState(2)
                    binding.recyclerView.tag = position
                    if (mode.remote == TrueOrFalseFlag.TRUE.code) {
                        remoteOpenViewModel.remoteOpen(id)
                        setupRemoteOpenViewModel()
                    } else if (mode.bt == TrueOrFalseFlag.TRUE.code) {
                        btOpenViewModel.checkBluetoothStatus(true)
                        setupBtOpenViewModel()
                    }
                }
                //切换密码显示
                R.id.iv_toggle_pwd -> {

                    binding.recyclerView.tag = position
                    togglePassword(item)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
                    .apply {
                        setDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.aclink_divider_transparent_large
                            )!!
                        )
                    }
            )
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun setupBtOpenViewModel() {
        btOpenViewModel.checkBluetoothStatus.observe(this, EventObserver {
            Timber.i(StringFog.decrypt(""))
            Timber.i(it.toString())
            //准备蓝牙设备并进行校验
            when (it) {
                1 -> {

                    val tag = binding.recyclerView.tag as? Int ?: return@EventObserver
                    val item = adapter.getItemOrNull(tag)
                        ?: return@EventObserver
                    Timber.i(StringFog.decrypt("")+item.doorName)

                    btOpenViewModel.setUserKeyDTO(userKeyDTO = item)
                }
                //不支持蓝牙
                -1 -> {
                    showWarningTopTip(R.string.aclink_bluetooth_error_not_support)
                    updateButton()
                }
                //未打开蓝牙
                -2 -> {
                    showWarningTopTip(R.string.aclink_bluetooth_turn_on_tips)
                    updateButton()
                }
                //未开启定位的tip提示
                -3 -> {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(R.string.aclink_bluetooth_request_location_msg)
                        .setPositiveButton(R.string.confirm) { _, _ ->
                            //请求定位权限
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                    PermissionUtils.PERMISSION_LOCATION, 1
                                )
                            }
                        }
                        .create()
                        .show()
                }
            }
        })

        btOpenViewModel.devices.observe(this, EventObserver {
            Timber.i(StringFog.decrypt(""))
            //扫描设备后开门
            val tag = binding.recyclerView.tag as? Int ?: return@EventObserver
            val item = adapter.getItemOrNull(tag) ?: return@EventObserver
            Timber.i(StringFog.decrypt("")+item.doorName)
            Timber.i(StringFog.decrypt("")+GsonHelper.toJson(it))
            val device = it.firstOrNull { lockDevice ->
                lockDevice.authId == item.id
            }
            if(device!=null){
                btOpenViewModel.openDoor(lockDevice = device)
            }else{//用户选择的门没在列表里则提示
                showWarningTopTip(R.string.aclink_bluetooth_nearby_empty_tips)
                updateButton()
            }

        })

        btOpenViewModel.btOpenResult.observe(this, EventObserver {
            Timber.i(StringFog.decrypt(""))
            //蓝牙开门结果
            val openDoorResult = OpenDoorResult.fromCode(it)
            if (openDoorResult != null && (openDoorResult == OpenDoorResult.SUCCESS || openDoorResult == OpenDoorResult.SUCCESS2)) {
                hideProgress()
                showTopTip(openDoorResult.result)
                updateButton()
                val mediaPlayer =
                    MediaPlayer.create(this, R.raw.zl_opendoor).apply { isLooping = false }
                mediaPlayer.start()
            } else {
                hideProgress()
                if (!openDoorResult?.result.isNullOrEmpty()) {
                    showWarningTopTip(openDoorResult?.result)
                }
                updateButton()
            }
        })
    }

    private fun setupRemoteOpenViewModel() {
        remoteOpenViewModel.remoteOpenResult.observe(this, EventObserver { result ->
            updateButton()
            //远程开门
            if (result.isSuccess) {
                Timber.i(StringFog.decrypt(""))
                showTopTip(R.string.aclink_remote_open_success)
            } else {
                val throwable = result.exceptionOrNull()
                if (throwable is HttpException) {
                    when (throwable.statusCode) {
                        -3, -1 -> showWarningTopTip(throwable.message)
                        else -> showWarningTopTip(
                            throwable.message
                                ?: getString(R.string.load_data_error_2)
                        )
                    }
                }
            }
        })
    }

    private fun setupPwdViewModel() {
        codeViewModel.result.observe(this) {
            it?.let {
                Timber.i(it.toString())
                if (it.code != null && it.code == 1.toByte()) {
                    //发送成功
                } else {
                    showWarningTopTip(it.msg ?: getString(R.string.aclink_send_fail))
                    //发送失败 更新错误提示
                }
            }
        }
        codeViewModel.checkResult.observe(this) {
            it?.let {
                Timber.i(it.toString())
                if (it.code != null && it.code == 1.toByte()) {
                    //验证通过
                    dismissMsgDialog()
                    //验证通过不用再验证
                    //验证通过记录缓存
                    kv?.encode(StringFog.decrypt(""), true)
                    val tag = binding.recyclerView.tag as? Int ?: return@observe
                    val item = adapter.getItemOrNull(tag) ?: return@observe
                    val password = item.mode.pwdInfo.newPwd
                    showPassword(password)
                } else {
                    showWarningTopTip(it.msg ?: getString(R.string.aclink_check_fail))
                    //检测失败 更新错误提示
                    dialog.updateState(0)
                }
            }
        }
    }

    //切换密码可见
    private fun togglePassword(item: UserKeyDTO) {
        //显示密码
        if (!isDisplay) {
            isDisplay = true
            //先检测是不是有临时授权
            if (item.supportTempAuth == null || item.supportTempAuth == TrueOrFalseFlag.FALSE.code) {
                //验证之前验证过不再重复验证
                if (kv?.decodeBool(StringFog.decrypt(""), false) != true) {
                    showVerifyCodeDialog()
                    //不进行展示
                    return
                }
            }

            val password = item.mode.pwdInfo.newPwd
            showPassword(password)
        } else {
            isDisplay = false
            hidePassword()
        }
    }

    private fun showPassword(password: String) {
        val tag = binding.recyclerView.tag as? Int ?: return
        val tvPassword = adapter.getViewByPosition(
            tag,
            R.id.tv_password
        ) as? TextView
            ?: return
        val ivTogglePwd = adapter.getViewByPosition(
            tag,
            R.id.iv_toggle_pwd
        ) as? ImageView
            ?: return

        tvPassword.text = password
        ivTogglePwd.setImageResource(R.drawable.entrance_guard_show_password_icon)
        //记录用户选择显示
        kv?.encode(StringFog.decrypt(""), true)
    }

    private fun hidePassword() {
        val tag = binding.recyclerView.tag as? Int ?: return
        val tvPassword = adapter.getViewByPosition(
            tag,
            R.id.tv_password
        ) as? TextView
            ?: return
        val ivTogglePwd = adapter.getViewByPosition(
            tag,
            R.id.iv_toggle_pwd
        ) as? ImageView
            ?: return

        tvPassword.text = StringFog.decrypt("")
        ivTogglePwd.setImageResource(R.drawable.entrance_guard_hide_password_icon)
        //记录用户选择隐藏
        kv?.encode(StringFog.decrypt(""), false)
    }

    //显示获取验证码弹框
    private fun showVerifyCodeDialog() {
        var tip = ""
        val phone = UserInfoCache.getUserInfo().phones[0] as String? ?: ""
        if (phone.isBlank() || phone.length < 11) {
        } else {
            secretPhone = String.format(StringFog.decrypt(""), phone.substring(0, 3), phone.substring(7))
            tip =
                this@MyKeysActivity.getString(R.string.aclink_password_sms_sent_to, secretPhone)
        }
        dialog = VerifyCodeInputNumberDialog(this)
        dialog.setTitle(com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_hint)
        dialog.showTip(true)
        dialog.setTip(tip)
        dialog.setRetryBtnText(
            com.taltevo.android.vendor.module.aclink.R.string.aclink_password_get_verification_code
        )
        dialog.setPlaintext(true)
        dialog.updateState(0)
        dialog.setShowUnreceivedCode(true)
        dialog.setOnClickRetryListener(object : VerifyCodeInputNumberDialog.OnClickRetryListener {
            override fun onUnreceivedCode() {
                showUnreceivedCodeDialog()
            }

            override fun onClickRetry() {
                toClickRetry()
            }
        })
        dialog.setOnConfirmListener {
            dialog.updateState(2)
            codeViewModel.checkVerifyCode(it)
        }
        dialog.setOnBackListener( object : OnBackListener {
            override fun onBack() {
                dialog.dismiss()
            }

            override fun onClose() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    //显示未接收到验证码的对话框
    private fun showUnreceivedCodeDialog() {
        val sb = SpanUtils()
        sb.appendLine(
            this@MyKeysActivity.getString(
                com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_tip1,
                secretPhone
            )
        )
        sb.appendLine(
            this@MyKeysActivity.getString(
                com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_tip2
            )
        )
        sb.appendLine(
            this@MyKeysActivity.getString(
                com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_tip3
            )
        )
        sb.appendLine(
            this@MyKeysActivity.getString(
                com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_tip4
            )
        )
        sb.appendLine(
            this@MyKeysActivity.getString(
                com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_tip5
            )
        )
        val msg = sb.create().toString()
        AlertDialog.Builder(this@MyKeysActivity)
            .setTitle(com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_hint)
            .setMessage(msg)
            .setCancelable(true)
            .setNegativeButton(com.taltevo.android.vendor.module.aclink.R.string.aclink_known, null)
            .create()
            .show()
    }

    private fun toClickRetry() {
        codeViewModel.refresh(true)
        dialog.setRetryEnabled(false)
        updateTimer()
    }

    private fun updateTimer() {
        if (isFinishing) {
            return
        }
        timer.start()
    }

    private fun dismissMsgDialog() {
        dialog.dismiss()
    }

    private fun updateButton() {
        val tag = binding.recyclerView.tag as? Int ?: return
        val btnRemoteOpen = adapter.getViewByPosition(
            tag,
            R.id.btn_remote_open
        ) as? SubmitButton
            ?: return
        btnRemoteOpen.updateState(1)
        //还原蓝牙开门
        val btnBtOpen = adapter.getViewByPosition(
            tag,
            R.id.btn_bt_open
        ) as? SubmitButton
            ?: return
        btnBtOpen.updateState(1)

        //还原超权开门
        val btnOpen = adapter.getViewByPosition(
            tag,
            R.id.btn_open
        ) as? SubmitButton
            ?: return
        btnOpen.updateState(1)
        adapter.notifyDataSetChanged()
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        //添加搜索按钮
        navigationBar.addIconMenuView(
            0,
            TintUtils.tintDrawable(
                ContextCompat.getDrawable(
                    this@MyKeysActivity,
                    R.drawable.uikit_navigator_search_btn_normal
                ),
                Color.parseColor(StringFog.decrypt(""))
            )
        )
        //添加设置按钮
        navigationBar.addIconMenuView(
            1, TintUtils.tintDrawable(
                ContextCompat.getDrawable(
                    this@MyKeysActivity,
                    R.drawable.uikit_navigator_setting_btn_normal
                ), Color.parseColor(StringFog.decrypt(""))
            )
        )
    }

    //菜单点击
    override fun onMenuClick(menuId: Int) =
        when (menuId) {
            0 -> {
                //search
                SearchMyKeysActivity.actionActivity(this@MyKeysActivity)
                true
            }
            1 -> {
                //setting
                MyKeySettingsActivity.actionActivity(this@MyKeysActivity)
                true
            }
            else ->
                super.onMenuClick(menuId)
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (grantResults.isEmpty()) {
            return
        }
        //手机位置权限
        when (requestCode) {
            1 -> {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    //权限拒绝引导
                    PermissionUtils.showPermissionDialog(
                        R.string.flavor_app_name,
                        this@MyKeysActivity,
                        requestCode
                    )
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    btOpenViewModel.checkBluetoothStatus(true)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * 提示关闭后隐藏的时长（毫秒）
         */
        const val LIMIT_TIME = 8640000000L

        @JvmStatic
        fun actionActivity(context: Context, displayName: String?) {
            val intent = Intent(context, MyKeysActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), displayName)
            context.startActivity(intent)
        }

    }
}
