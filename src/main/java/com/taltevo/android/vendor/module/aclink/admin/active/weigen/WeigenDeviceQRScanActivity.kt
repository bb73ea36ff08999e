/*
 * Shows a device's activation details and two QR codes in a pager, driven by
 * Aclink500ConfigViewModel. The response LiveData fills the text fields, one table row per group,
 * the pager's time window and its two QR keys, then ends the loading state. The result LiveData
 * maps HTTP failures onto UiProgress states, whose retry callbacks call configWeigen again with
 * the intent's door id and key index. Window brightness is raised to full while the screen is
 * resumed and restored on pause, and a test menu entry is enabled once groups have been received.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TableLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigQRPagerAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.No2Chinese
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdmin500ActivityConfigNextBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import timber.log.Timber

class WeigenDeviceQRScanActivity: BaseFragmentActivity(), UiProgress.Callback {

    /**
     * System brightness read in onResume, on the 0..255 scale that setScreenBrightness expects; if
     * the setting is missing it keeps its previous value, which is 0 at first.
     */
    private var screenBrightness = 0

    private lateinit var binding: AclinkAdmin500ActivityConfigNextBinding
    private val viewModel: Aclink500ConfigViewModel by viewModels()
    private lateinit var uiProgress: UiProgress
    private var menuVisible = false
    /**
     * Groups from the last non-empty response; onMenuClick sends them as JSON to the test screen.
     */
    private var groups: List<WeigenGroupQrDTO>? = null
    private var currentItem = 0
    /**
     * Pager contents: index 0 holds the key QR and index 1 the group QR. It starts as two empty
     * strings so the pager has two pages before any data arrives.
     */
    private var qrKeys = arrayListOf("","")




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdmin500ActivityConfigNextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // UiProgress is attached over rootContainer and stays in the loading state until a
        // response or a failure arrives.
        uiProgress = UiProgress(this,this).attach(findViewById(android.R.id.content),binding.rootContainer)
        uiProgress.loading()
        // The start and end times passed here are placeholders that the response observer
        // overwrites.
        binding.pager.adapter = Aclink500ConfigQRPagerAdapter(this, qrKeys,System.currentTimeMillis(),System.currentTimeMillis())
        binding.indicator.setViewPager(binding.pager)
        viewModel.response.observe(this) {
            if (it == null) {
                return@observe
            }
            binding.tvDoorName.text = it.name ?: ""
            binding.tvOwnerName.text = it.ownerName ?: ""
            binding.tvSn.text = if (it.hardwareId != null) getString(R.string.aclink_500_active_sn_label, it.hardwareId) else ""
            binding.tvDomain.text = it.receiverIp ?: ""

            val layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.sdk_spacing_small)
            // Rows are rebuilt only when groups is non-empty; a null or empty list leaves the
            // earlier rows, the groups field and the menu flag unchanged.
            if (!it.groups.isNullOrEmpty()) {
                binding.tableLayout.removeAllViews()
                groups = it.groups
                // Labels are 1-based, so with three groups the rows are labelled for 1, 2 and 3.
                for (i in 0 .. it.groups!!.size -1) {
                    val tableRow: View = LayoutInflater.from(this)
                        .inflate(R.layout.aclink_layout_table, null)
                    tableRow.findViewById<TextView>(R.id.key).text = getString(R.string.aclink_500_group_label, No2Chinese.getCnStr(i+1))
                    tableRow.findViewById<TextView>(R.id.value).text = it.groups?.get(i)?.groupName?:""
                    binding.tableLayout.addView(tableRow, layoutParams)
                }
                // Enables the test entry that onInitZlNavigation adds as menu index 0.
                menuVisible = true
                invalidateOptionsMenu()
            }

            val adapter = binding.pager.adapter
            with(adapter as Aclink500ConfigQRPagerAdapter) {
                // A null start or end time falls back to the current time.
                startTime = it.startTime?:System.currentTimeMillis()
                endTime = it.endTime?:System.currentTimeMillis()
            }
            // The list is cleared and refilled in place, so it keeps exactly two entries in the
            // same order.
            qrKeys.clear()
            qrKeys.add(it.keyQr?:"")
            qrKeys.add(it.groupQr?:"")
            adapter.notifyDataSetChanged()
            uiProgress.loadingSuccess()
        }

        viewModel.result.observe(this) {
            if(it.isFailure){
                val exception = it.exceptionOrNull()
                Timber.i(StringFog.decrypt("fwZDbEwd"), exception?.message, exception?.cause?.message)
                // Only HttpException failures change the progress view. Status -3 shows the
                // blocked state, -1 the no-network state, and any other code a generic error with
                // a reload action.
                if(exception is HttpException){
                    when(exception.statusCode){
                        -3 ->{
                            uiProgress.networkblocked()
                        }
                        -1 -> {
                            uiProgress.networkNo()
                        }
                        else -> {
                            uiProgress.error(-1, getString(R.string.load_data_fail), getString(R.string.aclink_reload))
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        getScreenBrightness()
        // A value of 255 maps to a window brightness of 1.0.
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        // Restores the value saved in onResume; for example, 128 becomes about 0.502.
        setScreenBrightness(screenBrightness.toFloat());
    }

    // Maps a 0..255 brightness value onto the window's 0..1 range
    private fun setScreenBrightness(value: Float) {
        val localLayoutParams: WindowManager.LayoutParams = window.attributes
        localLayoutParams.screenBrightness = value * (1f / 255f)
        window.attributes = localLayoutParams
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(
                contentResolver,
                StringFog.decrypt("KRYdKQwABRcdJQ4GLhsKPxo=")
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        if(menuVisible){
            navigationBar.addTextMenuView(0, R.string.aclink_menu_test)
        }
    }

    override fun onMenuClick(index: Int): Boolean {
        var result = true;
        when(index){
            0 ->{
                // With no groups the click is still consumed, but nothing opens.
                if(!groups.isNullOrEmpty()){
                    val doorId = intent.getIntExtra(StringFog.decrypt("KRs="), 0)
                    // Both extras default to 0 when absent, and every configWeigen call in this
                    // screen reads the same pair.
                    val rsaKeyIndex = intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0)
                    val json = GsonHelper.toJson(groups)
                    Aclink500ConfigTestActivity.actionActivity(this, doorId, rsaKeyIndex,json, "")
                }
            }
            else -> {
                result = super.onMenuClick(index)
            }
        }
        return result
    }

    /**
     * Retrying from the error state resets currentItem to 0 before requesting the configuration
     * again.
     */
    override fun todoAfterError() {
        currentItem = 0
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0),intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
    }

    override fun todoAfterNetworkBlocked() {
        currentItem = 0
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0),intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
    }

    override fun todoAfterEmpty() {
    }

    /**
     * Works like the retry callbacks, but records index as currentItem instead of resetting it.
     */
    fun refresh(index: Int) {
        currentItem = index
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0),intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
    }


    companion object {


        /**
         * Starts the screen with data passed as a single string extra.
         */
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            context.startActivity(Intent(context, WeigenDeviceQRScanActivity::class.java).apply {
                putExtra(StringFog.decrypt("PhQbLQ=="), data)
            })
        }
    }


}
