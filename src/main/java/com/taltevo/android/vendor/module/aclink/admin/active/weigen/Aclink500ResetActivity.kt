/*
 * Shows a QR code for resetting the device, fetched through Aclink500ResetViewModel, at full
 * screen brightness while the screen is visible. onCreate asks the view model for a code right
 * away and again on each tap of the refresh area, and observes its QR and result LiveData to draw
 * the image or show an error tip. onResume saves the system brightness before forcing the window
 * to maximum, and onPause puts the saved value back, so the two must run in that order.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ResetViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdmin500ActivityResetBinding
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.gyf.immersionbar.ImmersionBar

class Aclink500ResetActivity: BaseFragmentActivity() {

    private lateinit var binding: AclinkAdmin500ActivityResetBinding

    private var screenBrightness = 0

    private val viewModel by viewModels<Aclink500ResetViewModel>()

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, displayName: String) {
            val intent = Intent(context, Aclink500ResetActivity::class.java)
            intent.putExtra(StringFog.decrypt("PhwcPAUPIzsOIQw="), displayName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdmin500ActivityResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initImmersionBar()
        setupTitle()

        viewModel.reset(true)

        // A null code is ignored, so the previous image stays on screen.
        viewModel.resetQRCode.observe(this){
            if (it!=null){
                QRCodeUtil.displayQRImage(binding.ivQR, it)
            }
        }

        viewModel.response.observe(this){
            if (it.isFailure){
                // A failure with no message still shows a tip, with empty text.
                showWarningTopTip(it.exceptionOrNull()?.message ?: "")
            }
        }

        binding.refreshContainer.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // 360*2-1 gives 719 degrees, just under two turns, spun linearly over 800 ms as
                // visual feedback while reset(true) runs.
                binding.ivRefresh.animate().rotationBy((360*2-1).toFloat()).setDuration(800).setInterpolator(
                    LinearInterpolator()
                ).start()
                viewModel.reset(true)
            }
        })
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }

    private fun setupTitle(){
        // With no extra, or an empty one, the activity keeps its default title.
        val title = intent.getStringExtra(StringFog.decrypt("PhwcPAUPIzsOIQw=")) ?: ""
        if (title.isNotEmpty()) {
            setTitle(title)
        }
    }

    override fun onResume() {
        super.onResume()
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }


    /** 当前页面更改屏幕亮度 1-255
     */
    private fun setScreenBrightness(brightness: Float) {
        val lp = window.attributes
        // Maps the 0–255 scale to the window's 0–1 fraction: 255 gives 1.0, 128 gives about 0.502.
        lp.screenBrightness =  brightness * (1f / 255f)
        window.attributes = lp
    }

    /** 获取当前屏幕亮度 1-255
     */
    private fun getScreenBrightness(){
        try {
            // If the setting is missing, the exception is only logged and screenBrightness keeps
            // its previous value, 0 before any successful read.
            screenBrightness = Settings.System.getInt(
                contentResolver,
                StringFog.decrypt("KRYdKQwABRcdJQ4GLhsKPxo=")
            )
        } catch (localException: Settings.SettingNotFoundException) {
            localException.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any warning tip still showing when the activity goes away.
        TopTip.dismiss()
    }
}
