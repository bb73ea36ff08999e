package com.taltevo.android.vendor.module.aclink.main.tikong

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController

/** The lift-call ("ti kong") page of the Wanglong system: automatic lift calling on or off. */
class TikongActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, TikongActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_tikong)
        val auto = findViewById<CompoundButton>(R.id.switch_auto)
        auto.isChecked = WanglongController.instance().isAutoHuti()
        auto.setOnCheckedChangeListener { _, checked ->
            WanglongController.instance().setAutoHuti(checked)
            if (checked) WanglongController.instance().autoHuti(this)
        }
    }
}
