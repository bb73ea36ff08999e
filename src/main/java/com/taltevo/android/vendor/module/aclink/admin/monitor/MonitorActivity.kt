/*
 * Shows a two-tab monitoring screen in which each tab hosts a fragment through the tab host, and
 * both fragments receive the launching intent's extras as arguments. The tab labels also serve as
 * tab tags, and onTabChanged matches against them to pick the action bar title. On each resume,
 * the title is reset from an owner type read out of MMKV, which also fires a tracking event.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.AclinkTrack
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminMonitorActivityBinding
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

class MonitorActivity : BaseFragmentActivity(), TabHost.OnTabChangeListener {
    private lateinit var binding: AclinkAdminMonitorActivityBinding
    /**
     * Index-aligned with TABS_TEXT and imageResource, so all three arrays must keep the same
     * length and order, because the setup loop indexes them by TABS_TEXT.indices.
     */
    private var fragmentArray = arrayOf<Class<*>>(RealTimeMonitorFragment::class.java, ExceptionWarningFragment::class.java)
    private var imageResource = intArrayOf(R.drawable.aclink_selector_real_time_monitor, R.drawable.aclink_selector_exception_reminder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminMonitorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        binding.tabhost.setup(this, supportFragmentManager, R.id.realtabcontent)
        // Zero is LinearLayout.SHOW_DIVIDER_NONE, which hides the dividers between tab indicators.
        binding.tabhost.tabWidget.showDividers = 0
        val extras = intent.extras
        for (i in TABS_TEXT.indices) {
            val tabSpec = binding.tabhost.newTabSpec(TABS_TEXT[i]).setIndicator(getView(i))
            // Every tab gets the same extras bundle, so both fragments see whatever the caller
            // passed to actionActivity.
            binding.tabhost.addTab(tabSpec, fragmentArray[i], extras)
        }
        binding.tabhost.setOnTabChangedListener(this)
    }

    private fun getView(i: Int): View {
        val v = View.inflate(this, R.layout.aclink_tabcontent, null)
        val image: ImageView
        val text: TextView
        image = v.findViewById(R.id.image)
        text = v.findViewById(R.id.text)
        image.setImageResource(imageResource[i])
        text.text = TABS_TEXT[i]
        return v
    }

    companion object {
        /**
         * Resolved once, from the application context, when the companion object is initialized;
         * these strings double as tab tags.
         */
        private val TABS_TEXT = arrayOf(
                TaltevoApp.getContext().getString(R.string.aclink_real_time_monitor),
                TaltevoApp.getContext().getString(R.string.aclink_exception_reminder)
        )

        @JvmStatic
        fun actionActivity(context: Context, extras: Bundle) {
            val intent = Intent(context, MonitorActivity::class.java)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun onTabChanged(tabId: String) {
        // The tab id is the tag from TABS_TEXT, so the comparison re-reads the same string
        // resource.
        if (tabId == TaltevoApp.getContext().getString(R.string.aclink_real_time_monitor)) {
            title = mActionBarTitle
        } else if (tabId == TaltevoApp.getContext().getString(R.string.aclink_exception_reminder)) {
            setTitle(R.string.aclink_monitor_exception_reminder)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored owner type under StringFog-decrypted store and key names, and falls
        // back to the COMMUNITY code when the key is absent.
        val valueOwnerType = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))?.decodeInt(StringFog.decrypt("NxoBJR0BKCoAOwcLKCobNRkL"), AclinkValueOwnerType.COMMUNITY.code.toInt())?.toByte()
        // The `when` has no else branch, so any owner type other than the two handled here leaves
        // the title unchanged.
        when (AclinkValueOwnerType.fromCode(valueOwnerType)) {
            AclinkValueOwnerType.ENTERPRISE -> {
                setTitle(R.string.aclink_title_enterprise_monitor)
                AclinkTrack.visitComcameraEvent()
            }
            AclinkValueOwnerType.COMMUNITY -> {
                setTitle(R.string.aclink_title_community_monitor)
                AclinkTrack.visitParkcameraEvent()
            }
        }
    }
}
