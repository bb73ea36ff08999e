package com.taltevo.android.vendor.module.aclink.main.ecard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity

/** The settings of "my keys": which keys are on top, the temporary keys given, the opening records. */
class MyKeySettingsActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key_settings)
        setTitle(R.string.aclink_my_key_settings)
        click(R.id.layout_top_key) { TopKeyActivity.actionActivity(this) }
        click(R.id.tv_temp_auth_records) { TempAuthLogsActivity.actionActivity(this) }
        click(R.id.tv_open_door_records) { OpenDoorLogsActivity.actionActivity(this) }
    }

    private fun click(id: Int, action: () -> Unit) {
        requireViewById<View>(id).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                action()
            }
        })
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, MyKeySettingsActivity::class.java))
        }
    }
}
