package com.taltevo.android.vendor.module.aclink.main.ecard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.support.utils.ScreenshotDetector
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityEcardMyKeyDetailBinding
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.BluetoothOpenViewModel
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.RemoteOpenViewModel
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.vendor.module.aclink.util.event.EventObserver
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * 我的门禁钥匙
 */
class MyKeyDetailActivity : BaseFragmentActivity(),UiProgress.Callback{

    private lateinit var binding: AclinkActivityEcardMyKeyDetailBinding
    private lateinit var userKeyDTO: UserKeyDTO

    private lateinit var uiProgress: UiProgress
    private val viewModel: KeyViewModel by viewModels()
    private val btOpenViewModel:BluetoothOpenViewModel by viewModels()
    private val remoteOpenViewModel: RemoteOpenViewModel by viewModels()
    private val qrCodeViewModel: QRCodeDetailViewModel by viewModels()
    private val timerViewModel: LiveDataTimerViewModel by viewModels()


    private var isTempAuthSwitch = false

    private var receiver: BroadcastReceiver? = null


    private var screenBrightness= 0

    private val resIds  = listOf(R.drawable.aclink_bg_key_item_green_flat_with_shadow,
                              R.drawable.aclink_bg_key_item_purple_flat_with_shadow,
                              R.drawable.aclink_bg_key_item_orange_flat_with_shadow,
                              R.drawable.aclink_bg_key_item_blue_flat_with_shadow)
    private val emptyResIds = listOf(R.drawable.aclink_bg_key_item_green_with_shadow,
        R.drawable.aclink_bg_key_item_purple_with_shadow,
        R.drawable.aclink_bg_key_item_orange_with_shadow,
        R.drawable.aclink_bg_key_item_blue_with_shadow)

    private val colors = listOf(R.color.aclink_bluetooth_gradient_green_start_color,
                             R.color.aclink_bluetooth_gradient_purple_start_color,
                             R.color.aclink_bluetooth_gradient_orange_start_color,
                             R.color.aclink_bluetooth_gradient_blue_start_color)

    private val groupResIds = listOf(R.drawable.aclink_bg_bluetooth_group_green_flat_with_shadow,
                                  R.drawable.aclink_bg_bluetooth_group_purple_flat_with_shadow,
                                  R.drawable.aclink_bg_bluetooth_group_orange_flat_with_shadow,
                                  R.drawable.aclink_bg_bluetooth_group_blue_flat_with_shadow)

    private val groupEmptyResIds = listOf(R.drawable.aclink_bg_bluetooth_group_green_with_shadow,
        R.drawable.aclink_bg_bluetooth_group_purple_with_shadow,
        R.drawable.aclink_bg_bluetooth_group_orange_with_shadow,
        R.drawable.aclink_bg_bluetooth_group_blue_with_shadow)




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityEcardMyKeyDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)


        
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow()

        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_155).init()

        uiProgress = UiProgress(this, 1, this).attach(
            findViewById(android.R.id.content),
            binding.contentContainer
        ).apply { loading() }


        navigationBar.apply {
            setHomeBackIconResId(R.drawable.uikit_navigator_back_white_btn_selector)
            setTitle("")
            setBackgroundColor(ContextCompat.getColor(this@MyKeyDetailActivity,
                R.color.sdk_color_155))
        }


        userKeyDTO = GsonHelper.fromJson(intent.getStringExtra(StringFog.decrypt("")) ?: "", UserKeyDTO::class.java)
        viewModel.userKeyDTO = userKeyDTO
        viewModel.success.observe(this) {
            uiProgress.loadingSuccess()
        }
        viewModel.fail.observe(this) {
            if (it != HttpURLConnection.HTTP_OK) {
                if (it == -1) {
                    uiProgress.networkNo()
                } else if (it == -3) {
                    uiProgress.networkblocked()
                } else {
                    uiProgress.error(getString(R.string.load_data_error_2))
                }
            }
        }

        val position = intent.getIntExtra(StringFog.decrypt(""), 0)
        viewModel.doorName.observe(this) {
            binding.tvName.text = it
        }

        viewModel.ownerName.observe(this) {
            binding.tvOwnerName.text = it
        }

        viewModel.openMethod.observe(this) {
            if (!it.isNullOrBlank()) {
                binding.divider.visibility = View.VISIBLE
                binding.tvOpenMethod.text = it
                binding.tvOpenMethod.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
                binding.tvOpenMethod.visibility = View.GONE
            }
        }

        viewModel.authMode.observe(this) {
            when(it) {
                0.toByte() -> {
                    binding.tvTempAuth.visibility = View.GONE
                    binding.tvTempAuth.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), colors[position % 4]))
                    binding.tempTimeContainer.visibility = View.GONE
                }

                1.toByte() -> {
                    binding.tvTempAuth.visibility = View.VISIBLE
                    binding.tempTimeContainer.visibility = View.VISIBLE
                }
            }

        }

        viewModel.qrInfo.observe(this) {
            if (it == null) return@observe
            qrCodeViewModel.setDoorAccessQRKeyDTO(it)
            if (TextUtils.isEmpty(binding.tvName.text) && !TextUtils.isEmpty(it.doorDisplayName)) {
                binding.tvName.text = it.doorDisplayName
            }
            if (it.createTimeMs != null && it.expireTimeMs != null) {
                val startTime = DateUtils.getTimeWithOutYearAndMillis(it.createTimeMs!!)
                val endTime = DateUtils.getTimeWithOutYearAndMillis(it.expireTimeMs!!)
                binding.tvTime.text = getString(R.string.aclink_expiry_date, startTime, endTime)
            }
        }

        viewModel.isAuthByCount.observe(this) {
            if (it == TrueOrFalseFlag.TRUE.code) {
                binding.tvCount.visibility = View.VISIBLE
            } else {
                binding.tvCount.visibility = View.GONE
            }
        }

        if (binding.tvCount.visibility == View.VISIBLE) {
            viewModel.openRemainCount.observe(this) {
                binding.tvCount.text = getString(R.string.aclink_limit_count, it)
            }
        }

        viewModel.doorGroup.observe(this) {
            if (it) {
                binding.tvShowDoors.visibility = View.VISIBLE
            } else {
                binding.tvShowDoors.visibility = View.GONE

            }
        }

        viewModel.doors.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.tvShowDoors.visibility = View.GONE
            } else {
                binding.tvShowDoors.setOnClickListener(DoorListClickListener(it, this))
            }
        }

        viewModel.isSupport.observe(this) {
            if (it) {
                binding.toolLayout.toolRoot.visibility = View.VISIBLE

                if (userKeyDTO.doorGroup != null && userKeyDTO.doorGroup == 2.toByte()) {
                    binding.container.setBackgroundResource(groupResIds[position % 4])
                    val params = binding.tvName.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = DensityUtils.dp2px(this, 28f)
                    binding.tvName.layoutParams = params
                } else {
                    binding.container.setBackgroundResource(resIds[position % 4])
                }

            } else {
                binding.toolLayout.toolRoot.visibility = View.GONE

                if (userKeyDTO.doorGroup != null && userKeyDTO.doorGroup == 2.toByte()) {
                    binding.container.setBackgroundResource(groupEmptyResIds[position % 4])
                    val params = binding.tvName.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = DensityUtils.dp2px(
                        this,
                        28f
                    )
                    binding.tvName.layoutParams = params
                } else {
                    binding.container.setBackgroundResource(emptyResIds[position % 4])
                }
            }
        }




        viewModel.isSupportQR.observe(this) {
            if (it == TrueOrFalseFlag.TRUE.code) {
                binding.toolLayout.imgQr.visibility = View.VISIBLE
                binding.toolLayout.refreshContainer.visibility = View.VISIBLE
                initScreenshotDetector()
            } else {
                binding.toolLayout.imgQr.visibility = View.GONE
                binding.toolLayout.refreshContainer.visibility = View.GONE
            }
        }


        timerViewModel.elapsedTime?.observe(this) {
            binding.toolLayout.refreshContainer.performClick()
        }

        binding.toolLayout.ivRefresh.animate().rotationBy(719f).setDuration(1000L).setInterpolator(
            LinearInterpolator()
        ).start()

        qrCodeViewModel.qrKey.observe(this){
            val image = binding.toolLayout.imgQr
            if(it.first){
                 QRCodeUtil.displayBase64QRImage(image,it.second)
            }else{
                QRCodeUtil.displayQRImage(image,it.second)
            }

        }

        qrCodeViewModel.refresh().observe(this){ data->
            data?.let { qrCodeViewModel.setDoorAccessQRKeyDTO(it) }

        }


        binding.toolLayout.refreshContainer.setOnClickListener(object: MildClickListener(){

            override fun onMildClick(view: View) {
                binding.toolLayout.ivRefresh.animate().rotationBy(719f).setDuration(800L).setInterpolator(
                    LinearInterpolator()
                ).start()
                qrCodeViewModel.refresh(true)
            }
        })

        binding.toolLayout.btnKnow.setOnClickListener(object: MildClickListener(){

            override fun onMildClick(v: View?) {
                binding.toolLayout.layoutScreenshotTip.visibility = View.GONE
                binding.toolLayout.toolkitContainer.visibility = View.VISIBLE
            }
        })


        viewModel.isSupportBt.observe(this) {
            if (it == TrueOrFalseFlag.TRUE.code) {
                if (binding.toolLayout.imgQr.visibility == View.VISIBLE) {
                    binding.toolLayout.btnBt.visibility = View.GONE
                    binding.toolLayout.btnBt1.visibility = View.VISIBLE
                    binding.toolLayout.buttonBottomGap.visibility = View.VISIBLE
                } else {
                    binding.toolLayout.btnBt.visibility = View.VISIBLE
                    binding.toolLayout.btnBt1.visibility = View.GONE
                }
            } else {
                binding.toolLayout.btnBt.visibility = View.GONE
                binding.toolLayout.btnBt1.visibility = View.GONE
            }
        }

        viewModel.key.observe(this) {
            if (it == null) return@observe
            if (it.isSupportBt == null || it.isSupportBt == TrueOrFalseFlag.FALSE.code) return@observe

            if (it.blueToothSecret.isNullOrEmpty()) {
                showWarningTopTip(R.string.aclink_key_empty_hint)
                return@observe
            }

            binding.toolLayout.btnBt.setOnClickListener(BtClickListener(this))
            binding.toolLayout.btnBt1.setOnClickListener(Bt1ClickListener(this))
        }


        viewModel.isSupportRemote.observe(this) {
            if (it == TrueOrFalseFlag.TRUE.code) {
                binding.toolLayout.btnRemote.visibility = View.VISIBLE
                binding.toolLayout.buttonBottomGap.visibility = View.VISIBLE
                if (binding.toolLayout.btnBt1.visibility == View.VISIBLE) {
                    binding.toolLayout.buttonGap.visibility = View.VISIBLE
                } else {
                    binding.toolLayout.buttonGap.visibility = View.GONE
                }
            } else {
                binding.toolLayout.btnRemote.visibility = View.GONE
                binding.toolLayout.buttonGap.visibility = View.GONE
            }
        }


        viewModel.authId.observe(this) {
            binding.toolLayout.btnRemote.setOnClickListener(RemoteClickListener(it,this))
        }

        binding.toolLayout.btnRemote.setOnClickListener(object :MildClickListener(){
            override fun onMildClick(v: View?) {
                viewModel.authId.observeOnce(this@MyKeyDetailActivity){
                    if(it == 0L) return@observeOnce
                    showProgress(getString(R.string.aclink_start_remote))
                    remoteOpenViewModel.remoteOpen(it)
                    setupRemoteOpenViewModel()
                }

            }

        })


        viewModel.isSupportCodeOpen.observe(this) {
            if (it == TrueOrFalseFlag.TRUE.code) {
                binding.passwordContainer.visibility = View.VISIBLE
                binding.passwordContainer.setOnClickListener(PasswordClickListener(this))
            } else {
                binding.passwordContainer.visibility = View.GONE
            }
        }




        viewModel.extraModel.observe(this) {
            binding.tvShowAuthInfo.setOnClickListener(AuthInfoClickListener(this,it))
        }


        viewModel.extraActions.observe(this){
            if(CollectionUtils.isNotEmpty(it)){

                var tels = it.filter {
                    it.extraActionType == AclinkExtraActionsItemType.HOTLINE.code
                }

                tels.forEach {
                    viewModel.setHotline(it.extraActionContent)
                    binding.tvHotline.text = it.extraActionContent
                    if(!TextUtils.isEmpty(it.extraActionContent))
                        binding.hotlineContainer.visibility = View.VISIBLE
                    else
                        binding.hotlineContainer.visibility = View.GONE

                }

            }else{
                binding.hotlineContainer.visibility = View.GONE
            }
        }


        viewModel.hotline.observe(this){
            if(it.isNullOrEmpty()) return@observe
            binding.hotlineContainer.setOnClickListener(HotlineClickListener(this,it))

        }


    }

    override fun onStart() {
        super.onStart()
        if (screenshotDetector != null) {
            if (viewModel.getIsSupportQR() == 1.toByte()) {
                screenshotDetector?.startListen()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.isSupportQR.observe(this) {

            if (it != null && it == 1.toByte()) {
                getScreenBrightness()
                setScreenBrightness(255f)

            }

        }
    }

    override fun onPause() {
        super.onPause()
        TopTip.dismiss()
        viewModel.isSupportQR.observe(this) {

            if (it != null && it == 1.toByte()) {

                setScreenBrightness(screenBrightness.toFloat())

            }

        }

        if (screenshotDetector != null) {
            screenshotDetector?.stopListen()
        }
        if (isFinishing) viewModelStore.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let { unregisterReceiver(it) }
        TopTip.dismiss()
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }

    internal fun setupBtOpenViewModel(){
        btOpenViewModel.checkBluetoothStatus.observe(this,EventObserver{
                Timber.i(it.toString())
                when(it){
                    -1->{
                        showWarningTopTip(R.string.aclink_bluetooth_error_not_support)
                    }
                    -3->{
                        AlertDialog.Builder(this).setTitle(R.string.aclink_dialog_title_hint)
                            .setMessage(R.string.aclink_bluetooth_request_location_msg)
                            .setPositiveButton(R.string.confirm){d,i->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(PermissionUtils.PERMISSION_LOCATION,
                                        1)
                                }

                            }
                            .create().show()
                    }
                    -2->{
                        showWarningTopTip(R.string.aclink_bluetooth_turn_on_tips)
                    }
                    1->{
                        btOpenViewModel.setUserKeyDTO(userKeyDTO)
                    }

                }
            })

        btOpenViewModel.devices.observe(this,EventObserver{list->
            val lockDevice:LockDevice? = list.firstOrNull {lockDevice1->
                lockDevice1.authId == userKeyDTO.id
            }
            lockDevice?.let {
                btOpenViewModel.openDoor(it)
            }?:let {
                showWarningTopTip(R.string.aclink_bluetooth_nearby_empty_tips)
            }
        })

        btOpenViewModel.btOpenResult.observe(this,EventObserver{code->
            var result = OpenDoorResult.fromCode(code)
            if(result == OpenDoorResult.SUCCESS || result == OpenDoorResult.SUCCESS2){
                hideProgress()
                showTopTip(result.result)
                var  mp = MediaPlayer.create(this, R.raw.zl_opendoor);
                mp.isLooping = false;
                mp.start()
            }else{
                hideProgress()
                if(!result?.result.isNullOrEmpty())
                    showWarningTopTip(result?.result)
            }
        })
    }

    internal fun setupRemoteOpenViewModel(){

        remoteOpenViewModel.remoteOpenResult.observe(this,EventObserver{
            it.let {
                if(it.isSuccess){
                    hideProgress()
                    showTopTip(R.string.aclink_remote_open_success)
                }else{
                    if(it.exceptionOrNull() != null && it.exceptionOrNull() is HttpException){
                        hideProgress()
                        val  exception = it.exceptionOrNull() as HttpException
                        when(exception.statusCode){
                            -3,-1->{
                                showWarningTopTip(exception.message)
                            }
                            else->{
                                showWarningTopTip(it.exceptionOrNull()?.message?: getString(R.string.load_data_error_2))
                            }

                        }
                    }else{
                        hideProgress()
                        showWarningTopTip(it.exceptionOrNull()?.message?: getString(R.string.load_data_error_2))
                    }
                }
            }


        })


    }

    private fun navigationToTempAuth(){

        if (!isTempAuthSwitch) {
            showAlertDialog(this)
        }else{
            viewModel.key.observe(this) {

                val model = ExtraCustomFieldModel()
                model.data = viewModel.customFields
                Timber.i(StringFog.decrypt(""),
                    it.isAuthByCount == 1.toByte(),
                    it.maxCount ?: 0,
                    it.maxDuration ?: 7 * 24)

                if (userKeyDTO.mode.pwd == TrueOrFalseFlag.TRUE.code) {
                    AuthorizeTempActivity.actionActivity(this,
                        2,
                        userKeyDTO.hardwareId ?: "",
                        userKeyDTO.doorId ?: 0,
                        userKeyDTO.doorName ?: "",
                        userKeyDTO.doorGroup ?: 0,
                        it.isAuthByCount == 1.toByte(),
                        it.maxCount ?: 0,
                        it.maxDuration ?: 7 * 24, GsonHelper.toJson(model))

                } else {
                    AuthorizeTempActivity.actionActivity(this,
                        1,
                        userKeyDTO.hardwareId ?: "",
                        userKeyDTO.doorId ?: 0,
                        userKeyDTO.doorName ?: "",
                        userKeyDTO.doorGroup ?: 0,
                        it.isAuthByCount == 1.toByte(),
                        it.maxCount ?: 0,
                        it.maxDuration ?: 7 * 24, GsonHelper.toJson(model))

                }
            }
        }

    }

    private fun showAlertDialog(context: Context){
        AlertDialog.Builder(context)
            .setTitle(R.string.aclink_dialog_title_use_hint)
            .setMessage(R.string.aclink_password_temp_auth_warning)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.aclink_known){_:DialogInterface,_:Int->
                isTempAuthSwitch = true
                CacheAccessControl.cacheTempAuthTipHaveShow(true)
                navigationToTempAuth()
            }
            .create().show()
    }

    private fun initScreenshotDetector() {

        if (screenshotDetector != null) {
            screenshotDetector?.setListener {
                binding.toolLayout.layoutScreenshotTip.visibility = View.VISIBLE
                binding.toolLayout.toolkitContainer.visibility = View.GONE
            }
        }

        screenshotDetector?.startListen()
    }

    private val screenshotDetector:ScreenshotDetector? by lazy {ScreenshotDetector.newInstance(this)}


    private fun setScreenBrightness(brightness:Float){
        var lp = window.attributes
        lp.screenBrightness =  brightness * (1 / 255f)
        window.attributes = lp
    }

    private fun getScreenBrightness(){

        try {

            screenBrightness = Settings.System.getInt(contentResolver, StringFog.decrypt(""))
        } catch (e:Settings.SettingNotFoundException ){
            e.printStackTrace()
        }
    }




    companion object{
        /**
         *
         * @param position: 蓝牙门禁背景不一样
         *
         */
        @JvmStatic
        fun actionActivity(context: Context,userKeyDTO: UserKeyDTO,position:Int){
            var intent = Intent(context,MyKeyDetailActivity::class.java)
            intent.putExtra(StringFog.decrypt(""),GsonHelper.toJson(userKeyDTO))
            intent.putExtra(StringFog.decrypt(""),position)
            context.startActivity(intent)
        }
    }



}
