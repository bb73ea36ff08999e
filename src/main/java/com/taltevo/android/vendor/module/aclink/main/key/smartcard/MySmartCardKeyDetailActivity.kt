package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog
import com.taltevo.android.support.utils.ScreenshotDetector
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.DeviceUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityMySmartCardKeyDetailBinding
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.face.FacePanelFragment
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.ble.data.BleDevice
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils
import timber.log.Timber

class MySmartCardKeyDetailActivity : BaseFragmentActivity(), AclinkController.AclinkControlCallback, UiProgress.Callback {
    private val viewModel by viewModels<KeyViewModel>()
    private val remoteViewModel by viewModels<RemoteViewModel>()
    private val qrCodeViewModel by viewModels<QRCodeDetailViewModel>()
    private val timerViewModel by viewModels<LiveDataTimerViewModel>()
    private val resIds = listOf(
        R.drawable.aclink_bg_key_item_blue_flat_with_shadow,
        R.drawable.aclink_bg_key_item_green_flat_with_shadow,
        R.drawable.aclink_bg_key_item_purple_flat_with_shadow,
        R.drawable.aclink_bg_key_item_orange_flat_with_shadow
    )
    private val colors = listOf(
        R.color.aclink_bluetooth_gradient_blue_start_color,
        R.color.aclink_bluetooth_gradient_green_start_color,
        R.color.aclink_bluetooth_gradient_purple_start_color,
        R.color.aclink_bluetooth_gradient_orange_start_color
    )

    private var receiver: BroadcastReceiver? = null
    private lateinit var binding: AclinkActivityMySmartCardKeyDetailBinding
    private var screenBrightness: Int = 0
    private var isTempAuthSwitch: Boolean = false
    private var bleDevice: BleDevice? = null
    private lateinit var doorAuthLiteDTO: DoorAuthLiteDTO
    private lateinit var uiProgress: UiProgress
    private val screenshotDetector by lazy { ScreenshotDetector.newInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityMySmartCardKeyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_155)
            .init()
        uiProgress = UiProgress(this, 1, this)
            .attach(findViewById<ViewGroup>(android.R.id.content), binding.contentContainer).apply {
                loading()
            }
        getNavigationBar()?.run {
            setHomeBackIconResId(R.drawable.uikit_navigator_back_white_btn_selector)
            setTitle("")
            setBackgroundColor(ContextCompat.getColor(this@MySmartCardKeyDetailActivity, R.color.sdk_color_155))
        }

        //onDestroy 的时候 unregisterReceiver
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.getIntExtra(StringFog.decrypt(""), 0)
                when(action) {
                    BluetoothAdapter.STATE_ON -> {
                        binding.toolLayout.btnBt.isClickable = true
                        binding.toolLayout.btnBt.isEnabled = true
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        binding.toolLayout.btnBt.isClickable = false
                        binding.toolLayout.btnBt.isEnabled = false
                    }
                }

            }
        }
        registerReceiver(receiver, IntentFilter(StringFog.decrypt("")))

        viewModel.isSupport.observe(this) {
            Timber.i(it.toString())
            if (it) {
                binding.toolLayout.toolRoot.visibility = View.VISIBLE
                binding.toolLayout.btnBt.setOnClickListener(onClickListener)
                binding.toolLayout.btnBt1.setOnClickListener(onClickListener)
                binding.toolLayout.btnRemote.setOnClickListener(onClickListener)
                binding.toolLayout.btnKnow.setOnClickListener(onClickListener)

                viewModel.isSupportQR.observe(this) {
                    if (it == null || it != 1.toByte()) {
                        binding.toolLayout.imgQr.visibility = View.GONE
                        binding.toolLayout.refreshContainer.visibility = View.GONE
                    } else {
                        binding.toolLayout.imgQr.visibility = View.VISIBLE
                        binding.toolLayout.refreshContainer.visibility = View.VISIBLE

                        initScreenshotDetector()
                        timerViewModel.elapsedTime?.observe(this) {
                            binding.toolLayout.refreshContainer.performClick()
                        }
                        viewModel.qrInfo.observe(this) {
                            qrCodeViewModel.doorAccessQRKeyDTO = it
                        }

                        binding.toolLayout.ivRefresh.animate().rotationBy(360f + 359f).setDuration(1000)
                            .setInterpolator(LinearInterpolator()).start()
                        qrCodeViewModel.qrKey.observe(this) {
                            if (it!!.first) {
                                QRCodeUtil.displayBase64QRImage(binding.toolLayout.imgQr, it.second)
                            } else {
                                QRCodeUtil.displayQRImage(binding.toolLayout.imgQr, it!!.second)
                            }
                        }
                        qrCodeViewModel.refresh().observe(this) {
                            if (it != null) {
                                qrCodeViewModel.doorAccessQRKeyDTO = it
                            }
                        }

                        binding.toolLayout.refreshContainer.setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(view: View) {
                                binding.toolLayout.ivRefresh.animate().rotationBy(360f + 359f).setDuration(1000)
                                    .setInterpolator(LinearInterpolator()).start()
                                // Re-request the QR code for the current key
                                viewModel.qrInfo.value?.let {
                                    qrCodeViewModel.doorAccessQRKeyDTO = it
                                }
                            }
                        })
                    }
                }
                viewModel.isSupportICCard.observe(this) {
                    if (it == null || it != 1.toByte()) {
                        binding.icCardContainer.visibility = View.GONE
                    } else {
                        binding.icCardContainer.visibility = View.VISIBLE
                        binding.icCardContainer.setOnClickListener(object : MildClickListener() {
                            override fun onMildClick(view: View) {
                            }
                        })
                    }
                }
                viewModel.isSupportBt.observe(this) {
                    when (it) {
                        1.toByte() -> {
                            if (binding.toolLayout.imgQr.visibility == View.VISIBLE) {
                                binding.toolLayout.btnBt.visibility = View.GONE
                                binding.toolLayout.btnBt1.visibility = View.VISIBLE
                            } else {
                                binding.toolLayout.btnBt.visibility = View.VISIBLE
                                binding.toolLayout.btnBt1.visibility = View.GONE
                            }
                        }
                        else -> {
                            binding.toolLayout.btnBt.visibility = View.GONE
                            binding.toolLayout.btnBt1.visibility = View.GONE
                        }
                    }
                }
                viewModel.isSupportRemote.observe(this) {
                    when (it) {
                        1.toByte() -> {
                            binding.toolLayout.btnRemote.visibility = View.VISIBLE
                            if (binding.toolLayout.btnBt1.visibility == View.VISIBLE) {
                                binding.toolLayout.buttonGap.visibility = View.VISIBLE
                            } else {
                                binding.toolLayout.buttonGap.visibility = View.GONE
                            }
                        }
                        else -> {
                            binding.toolLayout.btnRemote.visibility = View.GONE
                            binding.toolLayout.buttonGap.visibility = View.GONE
                        }
                    }
                }
            }
        }

        binding.faceRecognitionContainer.setOnClickListener(onClickListener)
        binding.tvTempAuthTo.setOnClickListener(onClickListener)
        binding.tvShowAuthInfo.setOnClickListener(onClickListener)
        binding.hotlineContainer.setOnClickListener(onClickListener)

        val position = intent.getIntExtra(StringFog.decrypt(""), 0)
        binding.container.setBackgroundResource(resIds[position % resIds.size])
        binding.tvTempAuth.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), colors[position % resIds.size]))
        this.bleDevice = intent.getParcelableExtra(StringFog.decrypt(""))

        val json: String = intent.getStringExtra(StringFog.decrypt("")) ?: ""
        doorAuthLiteDTO = GsonHelper.fromJson(json, DoorAuthLiteDTO::class.java)
        viewModel.doorAuthLiteDTO = doorAuthLiteDTO
        viewModel.ownerName.observe(this) {
            binding.tvOwnerName.text = it
        }
        viewModel.authType.observe(this) {
            when (it) {
                0.toByte() -> {
                    binding.tvTempAuth.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.tempTimeContainer.visibility = View.GONE
                }
                1.toByte() -> {
                    binding.tvTempAuth.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    binding.tempTimeContainer.visibility = View.VISIBLE
                }
            }
        }
        viewModel.isAuthByCount.observe(this) {
            if (it == null || it != 1.toByte()) {
                binding.tvCount.visibility = View.GONE
            } else {
                binding.tvCount.visibility = View.VISIBLE
            }
        }
        if (binding.tvCount.visibility == View.VISIBLE) {
            viewModel.openRemainCount.observe(this) {
                binding.tvCount.text = getString(R.string.aclink_limit_count, it)
            }
        }
        viewModel.isSupportCodeOpen.observe(this) {
            if (it == null || it != 1.toByte()) {
                binding.passwordContainer.visibility = View.GONE
            } else {
                binding.passwordContainer.visibility = View.VISIBLE
                binding.passwordContainer.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(view: View) {
                    }
                })
            }
        }
        viewModel.isSupportFaceOpen.observe(this) {
            if (it == null || it != 1.toByte()) {
                binding.faceRecognitionContainer.visibility = View.GONE
            } else {
                binding.faceRecognitionContainer.visibility = View.VISIBLE
            }
        }
        viewModel.isSupportTempAuth.observe(this) {
            if (it == null || it != 1.toByte()) {
                binding.tvTempAuthTo.visibility = View.GONE
            } else {
                binding.tvTempAuthTo.visibility = View.VISIBLE
            }
        }
        viewModel.doorName.observe(this) {
            binding.tvName.text = it
        }
        viewModel.qrInfo.observe(this) {
            if (it == null) {
                return@observe
            }
            if (TextUtils.isEmpty(binding.tvName.text) && !TextUtils.isEmpty(it.doorDisplayName)) { //防止多次赋值
                binding.tvName.text = it.doorDisplayName
            }
            if (it.createTimeMs != null && it.expireTimeMs != null) {
                binding.tvTime.text = getString(
                    R.string.aclink_expiry_date,
                    DateUtils.getTimeWithOutYearAndMillis(it.createTimeMs),
                    DateUtils.getTimeWithOutYearAndMillis(it.expireTimeMs)
                )
            }
        }
        viewModel.extraActions.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                it.filter { itx -> itx?.extraActionType == AclinkExtraActionsItemType.HOTLINE.code }.forEach { itx ->
                    viewModel.hotline = itx.extraActionContent
                    binding.tvHotline.text = itx.extraActionContent
                    if (!TextUtils.isEmpty(itx.extraActionContent)) {
                        binding.hotlineContainer.visibility = View.VISIBLE
                    } else {
                        binding.hotlineContainer.visibility = View.GONE
                    }
                }
            } else {
                binding.hotlineContainer.visibility = View.GONE
            }
        }

        viewModel.restResult.observe(this) {
            if (it.isSuccess) {
                uiProgress.loadingSuccess()
            } else {
                Timber.i(StringFog.decrypt(""), it.exceptionOrNull()?.message, it.exceptionOrNull()?.cause?.message)
                if (it.exceptionOrNull() is HttpException) {
                    with((it.exceptionOrNull() as HttpException)) {
                        when (statusCode) {
                            -3 -> uiProgress.networkblocked()
                            -1 -> uiProgress.networkNo()
                            else -> uiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                }
            }
        }

        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow()

        remoteViewModel.remoteOpenResult.observe(this) {
            if (it.isSuccess) {
                hideProgress()
                showTopTip(R.string.aclink_remote_open_success)
            } else {
                if (it.exceptionOrNull() is HttpException) {
                    hideProgress()
                    val httpException = it.exceptionOrNull() as HttpException
                    when(httpException.statusCode) {
                        -3, -1 -> showWarningTopTip(httpException.message)
                        else -> {
                            showWarningTopTip(httpException.message ?: getString(R.string.load_data_error_2))
                        }
                    }
                }
            }
        }
    }

    private val onClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when(v.id) {
                R.id.btn_bt,
                R.id.btn_bt1 -> {
                    if (bleDevice == null) {
                        showWarningTopTip(R.string.aclink_error_not_nearby)
                    } else {
                        viewModel.response.observeOnce(this@MySmartCardKeyDetailActivity) {
                            if (it.blueToothSecret == null || it.blueToothSecret!!.isEmpty()) {
                                showWarningTopTip(R.string.aclink_key_empty_hint)
                                return@observeOnce
                            }
                            showProgress(getString(R.string.aclink_bluetooth_opening))
                            if (it.qrInfo != null && !it.qrInfo?.qrDriver.isNullOrEmpty() && it.qrInfo!!.qrDriver!!.equals(DoorAccessDriverType.ZUOLIN_V2.code, true)) {
                                AclinkController.instance()
                                    .openDoorV2(bleDevice, it.blueToothSecret, this@MySmartCardKeyDetailActivity)
                            } else {
                                AclinkController.instance()
                                    .openDoor(bleDevice, it.blueToothSecret, this@MySmartCardKeyDetailActivity)
                            }
                        }
                    }
                }
                R.id.btn_remote -> {
                    viewModel.authId.observeOnce(this@MySmartCardKeyDetailActivity) {
                        if (it != 0L) {
                            showProgress(getString(R.string.aclink_start_remote))
                            remoteViewModel.remoteOpen(it)
                        }
                    }
                }
                R.id.face_recognition_container -> {
                    val bundle = bundleOf(
                        StringFog.decrypt("") to R.string.aclink_title_face,
                        StringFog.decrypt("") to GsonHelper.toJson(viewModel.getUserKeyInfo())
                    )

                    PanelHalfDialog.Builder(this@MySmartCardKeyDetailActivity)
                        .setDraggable(true)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(FacePanelFragment.newBuilder(bundle))
                        .show()
                }
                R.id.tv_temp_auth_to -> {
                    navigationToTempAuth()
                }
                R.id.tv_show_auth_info -> {
                    viewModel.authInfo.observe(this@MySmartCardKeyDetailActivity) {
                        if (it.isNullOrEmpty()) {
                            return@observe
                        }
                        ExtraKeyAuthInfoModel().also { model ->
                            model.setObject(it)
                        }
                    }
                    viewModel.extraModel.observeOnce(this@MySmartCardKeyDetailActivity) {
                        AuthorizeInfoActivity.actionActivity(this@MySmartCardKeyDetailActivity, GsonHelper.toJson(it))
                    }
                }
                R.id.hotline_container -> {
                    if (viewModel.hotline.isNullOrEmpty()) return
                    AlertDialog.Builder(this@MySmartCardKeyDetailActivity)
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(viewModel.hotline)
                        .setNegativeButton(R.string.aclink_cancel, null)
                        .setPositiveButton(R.string.aclink_call) { dialog, which -> DeviceUtils.call(this@MySmartCardKeyDetailActivity, viewModel.hotline) }
                        .create()
                        .show()
                }
                R.id.btn_know -> {
                    binding.toolLayout.layoutScreenshotTip.visibility = View.GONE
                }
            }
        }
    }

    private fun openDoorSuccess() {
        hideProgress()
        showTopTip(R.string.aclink_shake_open_success)
        val mediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
        mediaPlayer.isLooping = false
        mediaPlayer.start()
    }

    override fun aclinkControl(device: BleDevice, cmdType: Byte, status: Int, content: String) {
        when(cmdType) {
            2.toByte(),
            3.toByte(),
            4.toByte() -> {
                if (status == 1) {
                    openDoorSuccess()
                    val mediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
                    mediaPlayer.isLooping = false
                    mediaPlayer.start()
                }
            }
            8.toByte() -> {
                if (status == 0) {
                    openDoorSuccess()
                    val mediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
                    mediaPlayer.isLooping = false
                    mediaPlayer.start()
                }
            }
        }
    }

    override fun onConnectFail() {
        hideProgress()
        showWarningTopTip(R.string.aclink_error_not_nearby)
    }

    override fun onConnectSuccess(device: BleDevice, status: Int) {
    }

    override fun onDisConnected(isActiveLowConnectRssi: Boolean, device: BleDevice, status: Int) {
        hideProgress()
    }

    override fun onStart() {
        super.onStart()
        if (screenshotDetector != null && viewModel.getIsSupportQR() == 1.toByte()) {
            if (screenshotDetector != null) {
                screenshotDetector.startListen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isSupportQR.observe(this) {
            if (it == 1.toByte()) {
                getScreenBrightness()
                setScreenBrightness(255f)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.isSupportQR.observe(this) {
            if (it == 1.toByte()) {
                setScreenBrightness(screenBrightness.toFloat())
            }
        }
        if (screenshotDetector != null) {
            if (screenshotDetector != null) {
                screenshotDetector.stopListen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val receiver = this.receiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    private fun navigationToTempAuth() {
        if (!isTempAuthSwitch) {
            showAlertDialog(this)
        } else {
            viewModel.response.observeOnce(this) {
                val model = ExtraCustomFieldModel()
                model.setData(viewModel.customFields)
                Timber.i(StringFog.decrypt(""), it.isAuthByCount == 1.toByte(), it.maxCount ?: 0, it.maxDuration ?: 168)
                AuthorizeTempActivity.actionActivity(
                    this@MySmartCardKeyDetailActivity,
                    doorAuthLiteDTO.hardwareId ?: "",
                    doorAuthLiteDTO.doorId ?: 0L,
                    doorAuthLiteDTO.doorName ?: "",
                    (it.isAuthByCount == 1.toByte()),
                    (it.maxCount ?: 0),
                    (it.maxDuration ?: 168),
                    GsonHelper.toJson(model)
                )
            }
        }
    }

    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.aclink_dialog_title_use_hint)
            .setMessage(R.string.aclink_password_temp_auth_warning)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.aclink_known) { dialog, which ->
                isTempAuthSwitch = true
                CacheAccessControl.cacheTempAuthTipHaveShow(true)
                navigationToTempAuth()
            }
            .create()
            .show()
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
        val json: String = intent.getStringExtra(StringFog.decrypt("")) ?: ""
        viewModel.doorAuthLiteDTO = GsonHelper.fromJson(json, DoorAuthLiteDTO::class.java)
    }

    private fun setScreenBrightness(brightness: Float) {
        val lp = window.attributes
        lp.screenBrightness = brightness * (1f / 255f)
        window.attributes = lp
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(contentResolver, StringFog.decrypt(""))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initScreenshotDetector() {
        if (screenshotDetector != null) {
            screenshotDetector.setListener {
                binding.toolLayout.layoutScreenshotTip.visibility = View.VISIBLE
            }
        }
        if (screenshotDetector != null) {
            screenshotDetector.startListen()
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data: String?, position: Int, bleDevice: BleDevice?) {
            with(Intent(context, MySmartCardKeyDetailActivity::class.java)) {
                putExtra(StringFog.decrypt(""), data)
                putExtra(StringFog.decrypt(""), position)
                putExtra(StringFog.decrypt(""), bleDevice)
                context.startActivity(this)
            }
        }
    }
}
