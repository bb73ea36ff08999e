package com.taltevo.android.vendor.module.aclink.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.alarm.AlarmActivity
import com.taltevo.android.vendor.module.aclink.admin.face.FaceEntryActivity
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity

/**
 * The door management home of the admin (Navigation's "access manage" for a company, or after
 * choosing a project): activate devices, the device lists by type, face entry, alarms and
 * monitoring.
 */
class AclinkEnterpriseActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_enterprise_activity)
        val extras = intent.extras ?: Bundle()
        entry(R.id.tv_face_entry) { FaceEntryActivity.actionActivity(this) }
        entry(R.id.tv_alarm) { AlarmActivity.actionActivity(this) }
        entry(R.id.tv_monitor) { MonitorActivity.actionActivity(this, extras) }
    }

    private fun entry(id: Int, open: () -> Unit) {
        findViewById<View>(id).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                open()
            }
        })
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, AclinkEnterpriseActivity::class.java).putExtras(bundle))
        }
    }
}
