/*
 * Shows a single warning switch bound both ways to MonitorViewModel. The waringStatus LiveData
 * sets the switch, and user toggles send a TRUE or FALSE flag code through setStatus. The activity
 * itself is the switch's listener, and the observer detaches it around each programmatic update so
 * that showing the model's value does not echo back as a new setStatus call.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminMonitorSettingActivityBinding
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class SettingActivity : BaseFragmentActivity(), CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: AclinkAdminMonitorSettingActivityBinding
    private val viewModel: MonitorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminMonitorSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        viewModel.waringStatus.observe(this, {
            binding.switchWarning.setOnCheckedChangeListener(null)
            // A null or empty status leaves the switch in its current state; any other value
            // checks it only on an exact match with the decrypted constant.
            if (!Utils.isNullString(it)) {
                binding.switchWarning.isChecked = StringFog.decrypt("aw==") == it
            }
            binding.switchWarning.setOnCheckedChangeListener(this)
        })
        // This runs after the observer is attached and passes null, unlike the TRUE or FALSE codes
        // sent from onCheckedChanged.
        viewModel.setStatus(null)
    }

    /**
     * This is reached only by user toggles, because the observer removes the listener while it
     * sets isChecked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.i(isChecked.toString())
        if (isChecked) {
            viewModel.setStatus(TrueOrFalseFlag.TRUE.code)
        } else {
            viewModel.setStatus(TrueOrFalseFlag.FALSE.code)
        }
    }

    companion object{
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
