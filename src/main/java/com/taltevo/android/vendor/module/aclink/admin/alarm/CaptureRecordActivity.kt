package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.content.Context
import android.content.Intent
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListRestResponse
import com.taltevo.aclink.rest.aclink.anjufang.VisitorRecordListRequest
import com.taltevo.android.vendor.module.aclink.admin.alarm.adapter.CaptureAdapter
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/** Where the cameras captured the person behind one alarm. */
class CaptureRecordActivity : AlarmRecordListActivity<AclinkRecognitionRecordDTO>() {

    override val adapter = CaptureAdapter(ArrayList())

    override fun newRequest(): RestRequestBase {
        val cmd = AlarmRecordListCommand()
        cmd.id = intent.getLongExtra(EXTRA_ALARM_ID, 0L)
        return VisitorRecordListRequest(this, cmd)
    }

    override fun rowsOf(response: RestResponseBase): List<AclinkRecognitionRecordDTO>? =
        (response as? AnjufangAlarmVisitorRecordListRestResponse)?.response?.records

    companion object {
        private const val EXTRA_ALARM_ID = "alarmId"

        @JvmStatic
        fun actionActivity(context: Context, alarmId: Long) {
            context.startActivity(Intent(context, CaptureRecordActivity::class.java).putExtra(EXTRA_ALARM_ID, alarmId))
        }
    }
}
