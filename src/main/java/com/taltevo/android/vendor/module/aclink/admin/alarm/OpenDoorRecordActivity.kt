package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.content.Context
import android.content.Intent
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand
import com.taltevo.aclink.rest.aclink.anjufang.ListOpenDoorRecordRequest
import com.taltevo.aclink.rest.aclink.anjufang.ListOpenDoorRecordRestResponse
import com.taltevo.android.vendor.module.aclink.admin.alarm.adapter.OpenDoorAdapter
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/** The doors of the project that were opened, with the time of each opening. */
class OpenDoorRecordActivity : AlarmRecordListActivity<DoorAccessDTO>() {

    override val adapter = OpenDoorAdapter(ArrayList())

    override fun newRequest(): RestRequestBase = ListOpenDoorRecordRequest(this, AlarmRecordListCommand())

    override fun rowsOf(response: RestResponseBase): List<DoorAccessDTO>? =
        (response as? ListOpenDoorRecordRestResponse)?.response

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, OpenDoorRecordActivity::class.java))
        }
    }
}
