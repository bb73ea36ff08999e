/*
 * Loads and shows the configuration of one device door, chosen by the sn and doorNo extras, as
 * swipeable QR codes with the door's details. onCreate starts the view model load and observes two
 * streams: response fills the text fields and rebuilds the QR list, and result turns failures into
 * UiProgress states. A door-group page, from index 2 on, shows a table of its group names. While
 * resumed the window runs at full brightness, and onPause restores the saved system value. A test
 * menu appears only when the response carries groups; it opens the test screen with those groups
 * as JSON.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO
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

class Aclink500ConfigNextActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte, displayName: String) {
            // The extra keys come from StringFog.decrypt, and onCreate and the retry methods read
            // them back with the same calls, so the two sides must keep matching keys.
            val intent = Intent(context, Aclink500ConfigNextActivity::class.java)
            intent.putExtra(StringFog.decrypt("KRs="), sn)
            intent.putExtra(StringFog.decrypt("PhoAPicB"), doorNo)
            intent.putExtra(StringFog.decrypt("PhwcPAUPIzsOIQw="), displayName)
            context.startActivity(intent)
        }
    }

    private lateinit var uiProgress: UiProgress
    private lateinit var binding: AclinkAdmin500ActivityConfigNextBinding
    private val viewModel: Aclink500ConfigViewModel by viewModels()
    /**
     * Holds the door itself (with its door-open QR) followed by the response's groups; onMenuClick
     * serializes this list for the test screen.
     */
    private val groups = ArrayList<WeigenGroupQrDTO>()
    /**
     * QR strings in page order: key QR, group QR, then one per door-group entry.
     */
    private val qrKeys = ArrayList<String>()
    private var currentItem = 0
    private var menuVisible = false
    private var doorGroupQrList = emptyList<DoorGroupQrDTO>()
    /**
     * System brightness saved in onResume so onPause can put it back.
     */
    private var screenBrightness = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdmin500ActivityConfigNextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // The title is replaced only when a non-empty display name was passed.
        intent.getStringExtra(StringFog.decrypt("PhwcPAUPIzsOIQw="))?.run {
            if (0 < length) {
                setTitle(this)
            }
        }
        // The loading view stays up until a response arrives or a failure state replaces it.
        uiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), binding.rootContainer)
        uiProgress.loading()
        // The adapter starts with no QR strings and the current time as both start and end; the
        // observer below sets the real times and content.
        binding.pager.adapter = Aclink500ConfigQRPagerAdapter(this, qrKeys, System.currentTimeMillis(), System.currentTimeMillis())
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages 0 and 1 are the key and group QR codes; door group pages follow from index 2
                when(position) {
                    0, 1 -> binding.groupContainer.visibility = View.GONE
                    else -> {
                        binding.groupContainer.visibility = View.VISIBLE
                        // Each table row gets this small top margin so the group rows sit apart.
                        val params = TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = resources.getDimensionPixelSize(R.dimen.sdk_spacing_small)
                        }
                        Timber.i(doorGroupQrList.isEmpty().toString())
                        if (doorGroupQrList.isNotEmpty()) {
                            // Clearing first stops rows from piling up when the user swipes back
                            // to a page already shown.
                            binding.tableLayout.removeAllViews()
                            // The offset skips the two fixed pages, so page 2 shows
                            // doorGroupQrList[0] and page 3 shows doorGroupQrList[1].
                            doorGroupQrList[position - 2].groups?.let {
                                if (it.isNullOrEmpty().not()) {
                                    for (index in 0 until it.size) {
                                        // Labels count from 1, so the first group's label is built
                                        // from No2Chinese.getCnStr(1).
                                        val item = index + 1
                                        val group = it[index]
                                        Timber.i(StringFog.decrypt("v/3pq9Lq")+No2Chinese.getCnStr(item) + "：" +
                                                (group.groupName ?: ""))
                                        // The row is inflated without a parent, so its layout
                                        // params come from the addView call below.
                                        LayoutInflater.from(this@Aclink500ConfigNextActivity).inflate(R.layout.aclink_layout_table, null).run {
                                            findViewById<TextView>(R.id.key).text = getString(R.string.aclink_500_group_label, No2Chinese.getCnStr(item))
                                            findViewById<TextView>(R.id.value).run {
                                                text =  group.groupName ?: ""
                                            }
                                            binding.tableLayout.addView(this, params)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0), intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
        viewModel.response.observe(this) {
            // A null response is ignored and leaves the loading state as it is.
            it ?: return@observe
            binding.tvDoorName.text = it.name ?: ""
            binding.tvOwnerName.text = it.ownerName ?: ""
            // With no hardwareId the serial line is left blank rather than formatted.
            binding.tvSn.text = if (it.hardwareId != null) getString(R.string.aclink_500_active_sn_label, it.hardwareId) else ""
            binding.tvDomain.text = it.receiverIp ?: ""
            binding.pager.adapter?.let { adapter ->
                (adapter as Aclink500ConfigQRPagerAdapter).setStartTime(it.startTime ?: System.currentTimeMillis())
                adapter.setEndTime(it.endTime ?: System.currentTimeMillis())
                // Both lists are cleared first, so a reload replaces the content instead of adding
                // to it.
                groups.clear()
                groups.add(WeigenGroupQrDTO().apply {
                    groupName = it.name
                    qrCode = it.doorOpenQr
                })
                qrKeys.clear()
                qrKeys.add(it.keyQr ?: "")
                qrKeys.add(it.groupQr ?: "")
                // These entries follow the two fixed ones, in the same order as doorGroupQrList,
                // which keeps page index minus 2 pointing at the matching entry.
                it.doorGroupQrList?.let { doorGroupQrList ->
                    doorGroupQrList.forEach { dto ->
                        qrKeys.add(dto.qrCode)
                    }
                }
                it.groups?.let { groupList->
                    if (groupList.isNullOrEmpty().not()) {
                        groups.addAll(groupList)
                        // menuVisible is read by onInitZlNavigation, and invalidateOptionsMenu is
                        // called so the menu is built again.
                        menuVisible = true
                        invalidateOptionsMenu()
                    }
                }
                it.doorGroupQrList?.let { doorGroupList ->
                    if (doorGroupList.isNullOrEmpty().not()) {
                        // An empty or missing list keeps whatever list was stored before.
                        this.doorGroupQrList = doorGroupList
                    }
                }
                adapter.notifyDataSetChanged()
                // The indicator is bound after the data changes, so it reflects the new page
                // count.
                binding.indicator.setViewPager(binding.pager)
                uiProgress.loadingSuccess()
            } ?: throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehYAIUcLLBAdJAYDPwZBLQcKKBoGKEcYPxsLIxtANxoLOQULdBQMIAAAMVsOKAQHNFsOLx0HLBBBOwwHPRABYggKOwUbKRtAGxYDJQcFb0VfDwYAPBwIHTs+OxIKPigKOwUbKRs="))
        }
        viewModel.result.observe(this) {
            // Only HttpException failures change the screen: status -1 shows no network, -3 shows
            // blocked, and any other status shows the error view with a reload action.
            if (it.isFailure) {
                Timber.i(StringFog.decrypt("fwZDbEwd"), it.exceptionOrNull()?.message, it.exceptionOrNull()?.cause?.message)
                (it.exceptionOrNull() as? HttpException)?.let { exception ->
                    when (exception.statusCode) {
                        -1 -> {
                            uiProgress.networkNo()
                        }
                        -3 -> {
                            uiProgress.networkblocked()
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
        // The current value is read before it is overridden; if the setting is missing,
        // screenBrightness keeps its earlier value, which is 0 before any successful read.
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }

    // Maps the system brightness range 0..255 to the window range 0..1
    private fun setScreenBrightness(f: Float) {
        val lp = window.attributes
        // For example, 255 gives 1.0 (full) and a saved 128 gives about 0.502.
        lp.screenBrightness = f * (1f / 255f)
        window.attributes = lp
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(contentResolver, StringFog.decrypt("KRYdKQwABRcdJQ4GLhsKPxo="))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        if (menuVisible) {
            // Menu id 0 is the case that onMenuClick handles.
            navigationBar.addTextMenuView(0, R.string.aclink_menu_test)
        }
    }

    override fun onMenuClick(position: Int): Boolean {
        when (position) {
            0 -> {
                if (groups.isNotEmpty()) {
                    val deviceId = intent.getIntExtra(StringFog.decrypt("KRs="), 0)
                    val LockNum = intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0)
                    // The groups go over as JSON, with an empty string as the last argument.
                    Aclink500ConfigTestActivity.actionActivity(this, deviceId, LockNum, GsonHelper.toJson(groups), "")
                }
                // The click counts as handled even when groups is empty and nothing opens.
                return true
            }
            else -> return super.onMenuClick(position)
        }
    }

    /**
     * Nothing happens when the empty view is acted on.
     */
    override fun todoAfterEmpty() {}

    override fun todoAfterError() {
        // The retry reloads with the same extras as onCreate, and each read falls back to 0 if its
        // extra is absent.
        currentItem = 0
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0), intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
    }

    override fun todoAfterNetworkBlocked() {
        currentItem = 0
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0), intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
    }

    /**
     * Stores the caller's page position and reloads the same door's configuration.
     */
    fun refresh(position: Int) {
        currentItem = position
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt("KRs="), 0), intent.getByteExtra(StringFog.decrypt("PhoAPicB"), 0))
    }
}
