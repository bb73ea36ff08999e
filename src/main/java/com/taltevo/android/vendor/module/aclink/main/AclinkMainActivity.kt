package com.taltevo.android.vendor.module.aclink.main

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.NamespaceHelper
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.AclinkTrack
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityHomeBinding
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.face.FaceFragment
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardFragment
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment
import com.taltevo.android.vendor.module.aclink.main.old.WanglongBtFragment
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import timber.log.Timber

class AclinkMainActivity : BaseFragmentActivity() {

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, actionBarTitle: String?, isBackToMain: Boolean, accessCapability: AccessCapability) {
            val intent = Intent(context, AclinkMainActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), actionBarTitle)
            intent.putExtra(StringFog.decrypt(""), isBackToMain)
            intent.putExtra(StringFog.decrypt(""), accessCapability)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private lateinit var binding: AclinkActivityHomeBinding

    fun parseArguments() {
        accessCapability = intent.getParcelableExtra<AccessCapability>(StringFog.decrypt("")) ?: CacheAccessControl.loadAccessCapability()
        Timber.i(accessCapability.toString())
    }


    private fun setupTabs() {
        binding.tabhost.setup(this, supportFragmentManager, R.id.realtabcontent)
        binding.tabhost.tabWidget.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE)
        if (accessCapability.isSupportQR() == 1) {
            binding.tabhost.addTab(binding.tabhost.newTabSpec(getString(R.string.aclink_title_qr)).setIndicator(getView(R.drawable.aclink_selector_scan_qr,
                    getString(R.string.aclink_title_qr))), if (TaltevoApp.getBaseConfig().isAclinkLingling()) qrAccessFragment.javaClass else qrFragment.javaClass, null)
        }

        if (accessCapability.isSupportCard() == 1) {
            binding.tabhost.addTab(binding.tabhost.newTabSpec(getString(R.string.aclink_title_iccard)).setIndicator(getView(R.drawable.aclink_selector_ic_card,
                    getString(R.string.aclink_title_iccard))), iccardFragment.javaClass, null)
        }
        if (accessCapability.isSupportCode() == 1) {
            binding.tabhost.addTab(binding.tabhost.newTabSpec(getString(R.string.aclink_title_password)).setIndicator(getView(R.drawable.aclink_selector_password,
                    getString(R.string.aclink_title_password))), passwordFragment.javaClass, null)
        }

        if (accessCapability.isSupportSmart() == 1) {
            binding.tabhost.addTab(binding.tabhost.newTabSpec(getString(R.string.aclink_title_bluetooth)).setIndicator(getView(R.drawable.aclink_selector_bluetooth,
                    getString(R.string.aclink_title_bluetooth))), if (TaltevoApp.getBaseConfig().isAclinkWanglong()) wanglongBtFragment.javaClass else bluetoothFragment.javaClass, null)
        }
        if (accessCapability.isSupportLongRange() == 1) {
            binding.tabhost.addTab(binding.tabhost.newTabSpec(getString(R.string.aclink_title_remote)).setIndicator(getView(R.drawable.aclink_selector_remote,
                    getString(R.string.aclink_title_remote))), remoteFragment.javaClass, null)
        }

        if (accessCapability.isSupportFace() == 1) {
            binding.tabhost.addTab(binding.tabhost.newTabSpec(getString(R.string.aclink_title_face)).setIndicator(getView(R.drawable.aclink_selector_face, getString(R.string.aclink_title_face))), faceFragment.javaClass, null)
        }
        binding.tabhost.setOnTabChangedListener(TabHost.OnTabChangeListener { s ->
            if (s != null && s.isNotEmpty()) {
                title = s
            }
        })
    }

    private fun getView(resId: Int, text: CharSequence): View {
        val view = View.inflate(this, R.layout.aclink_tabcontent, null)
        val imageView = view.findViewById<ImageView>(R.id.image)
        val textView = view.findViewById<TextView>(R.id.text)
        imageView.setImageResource(resId)
        textView.text = text
        return view
    }

    private val qrAccessFragment : QrAccessFragment by lazy{QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_LINGLING, accessCapability.isHighlight)}
    private val qrFragment : QRCodeFragment by lazy {QRCodeFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN, accessCapability.isHighlight)}
    private lateinit var accessCapability: AccessCapability
    private val passwordFragment : PasswordFragment by lazy {PasswordFragment()}
    private val wanglongBtFragment : WanglongBtFragment by lazy { WanglongBtFragment() }
    private val bluetoothFragment: BluetoothFragment by lazy { BluetoothFragment() }
    private val remoteFragment: RemoteFragment by lazy { RemoteFragment() }
    private val faceFragment: FaceFragment by lazy { FaceFragment() }
    private val iccardFragment: ICCardFragment by lazy { ICCardFragment() }
    private fun dshTiKong() {
        if (!TaltevoApp.getBaseConfig().isAclinkWanglong) return  //开启万隆的空间，这里才会显示
        registerReceiver(receiver, IntentFilter(StringFog.decrypt("")))
        binding.layoutTikong.visibility = View.VISIBLE
        binding.layoutTikong.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                TikongActivity.actionActivity(this@AclinkMainActivity)
            }
        })
        if (BluetoothAdapter.getDefaultAdapter().enable()) {
            binding.imgTikongAction.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_matching_icon)
            val animation: Animation = AlphaAnimation(1.0f, 0.1f)
            animation.duration = 500
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.REVERSE
            binding.imgTikongAction.startAnimation(animation)

        } else {
            binding.imgTikongAction.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_off_icon)
            binding.imgTikongAction.clearAnimation()
        }
        WanglongController.instance().autoHuti(this)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(TaltevoApp.getBaseConfig().isAclinkWanglong){
            val blueState = intent.getIntExtra(StringFog.decrypt(""), 0)
            when (blueState) {
                BluetoothAdapter.STATE_ON -> {
                    WanglongController.instance().autoHuti(this@AclinkMainActivity)
                    binding.imgTikongAction.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_matching_icon)
                    val animation: Animation = AlphaAnimation(1.0f, 0.1f)
                    animation.duration = 500
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.repeatMode = Animation.REVERSE
                    binding.imgTikongAction.startAnimation(animation)
                    binding.layoutTikong.alpha = 1.0f
                }
                BluetoothAdapter.STATE_OFF -> {
                    binding.imgTikongAction.clearAnimation()
                    binding.imgTikongAction.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_off_icon)
                    binding.layoutTikong.alpha = 0.3F
                }
            }
            }
        }
    }

    private val kv = MMKV.mmkvWithID(StringFog.decrypt(""))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        kv?.encode(StringFog.decrypt(""), false)
        parseArguments()
        setupTabs()
        dshTiKong()
        Timber.i(intent.action)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        AclinkTrack.visitAccesscontrolEvent()
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().setAutoHuti(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().setAutoHuti(false)
        }
    }

    override fun onDestroy() {
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().destroy()
            unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        if (accessCapability.isSupportSmart == 1) {
            //Smart
            if (accessCapability.isShowMyKey == 1) {
                val menuMore = arrayListOf(
                        ZlMenuItem(0, if(NamespaceHelper.isShangHaiBaoYe()){
                            getString(R.string.aclink_my_permission)
                        }else {
                            getString(R.string.aclink_menu_my_keys)
                        }),
                        ZlMenuItem(1, getString(R.string.aclink_settings)))
                navigationBar.addIconMenuGroupView(R.drawable.uikit_navigator_more_btn_normal, menuMore)
                return
            }
        } else if (accessCapability.isSupportSmart == 0) {
            //不支持蓝牙
            if (accessCapability.isShowMyKey == 1) {
                if(NamespaceHelper.isShangHaiBaoYe()){
                    navigationBar.addTextMenuView(0, R.string.aclink_my_permission)
                }else {
                    navigationBar.addTextMenuView(0, R.string.aclink_menu_my_keys)
                }
                return
            }
        }
        if (accessCapability.isSupportSmart == 1
                && accessCapability.isShowMyKey == 0) {
            navigationBar.addTextMenuView(1, R.string.aclink_settings)
        }
    }

    override fun onMenuClick(key: Int): Boolean {
        when (key) {
            0 -> {
                MyKeyActivity.actionActivity(this)
                return true
            }
            1 -> {
                AclinkSettingActivity.actionActivity(this)
                return true
            }
        }
        return super.onMenuClick(key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    (supportFragmentManager.findFragmentByTag(getString(R.string.aclink_title_bluetooth)) as? BluetoothFragment)?.observer()
                }
            }
        }
    }
}
