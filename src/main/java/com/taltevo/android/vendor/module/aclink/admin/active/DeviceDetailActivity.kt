package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper
import java.text.SimpleDateFormat
import java.util.Locale

/** The particulars of one door device: type, hardware id, owner, place and activation time. */
class DeviceDetailActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_device_detail_activity)
        val door = GsonHelper.fromJson(intent.getStringExtra(KEY_DATA) ?: "", DoorAccessDTO::class.java) ?: DoorAccessDTO()
        findViewById<TextView>(R.id.tv_name).text = door.name ?: ""
        findViewById<TextView>(R.id.tv_type).text = door.doorType?.let { DoorAccessType.fromCode(it)?.name } ?: ""
        findViewById<TextView>(R.id.tv_hardware_id).text = door.hardwareId ?: ""
        findViewById<TextView>(R.id.tv_owner_name).text = door.ownerName ?: ""
        findViewById<TextView>(R.id.tv_address).text = door.address ?: ""
        findViewById<TextView>(R.id.tv_create_time).text =
            door.createTime?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it) } ?: ""
    }

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun actionActivity(context: Context, json: String) {
            context.startActivity(Intent(context, DeviceDetailActivity::class.java).putExtra(KEY_DATA, json))
        }
    }
}
