package com.taltevo.android.vendor.module.aclink.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkActiveActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.QRActiveActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ResetActivity
import com.taltevo.android.vendor.module.aclink.admin.alarm.AlarmActivity
import com.taltevo.android.vendor.module.aclink.admin.face.FaceEntryActivity
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.ble.data.BleDevice

/**
 * The door management home of the admin (Navigation's "access manage" for a company, or after
 * choosing a project): activate devices (Bluetooth: the first door device a scan finds; QR code), the device lists by type, face entry, alarms and
 * monitoring.
 */
class AclinkEnterpriseActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_enterprise_activity)
        val extras = intent.extras ?: Bundle()
        entry(R.id.tv_active_bluetooth) { activeBluetooth() }
        entry(R.id.tv_active_qr) { AclinkActiveActivity.actionActivity(this, null, 2) }
        entry(R.id.tv_active_moredian) { QRActiveActivity.actionActivity(this) }
        entry(R.id.tv_moredian_devices) { DevicesActivity.actionActivity(this, DoorAccessType.MOREDIAN.code) }
        entry(R.id.tv_weigen_devices) { DevicesActivity.actionActivity(this, DoorAccessType.WEIGEN.code) }
        entry(R.id.tv_weigen_config) { Aclink500ConfigActivity.actionActivity(this) }
        entry(R.id.tv_weigen_reset) { Aclink500ResetActivity.actionActivity(this, "") }
        entry(R.id.tv_face_entry) { FaceEntryActivity.actionActivity(this) }
        entry(R.id.tv_alarm) { AlarmActivity.actionActivity(this) }
        entry(R.id.tv_monitor) { MonitorActivity.actionActivity(this, extras) }
    }

    private fun activeBluetooth() {
        var found: BleDevice? = null
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanStart() {}

            override fun scanResult(bleDevice: BleDevice) {
                if (found == null) found = bleDevice
            }

            override fun scanStop() {
                AclinkActiveActivity.actionActivity(this@AclinkEnterpriseActivity, found, 1)
            }
        })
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
