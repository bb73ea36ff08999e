package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.content.Context
import android.content.Intent
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmAlarmListRestResponse
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangRecordType
import com.taltevo.aclink.rest.aclink.anjufang.ListAlarmCommand
import com.taltevo.aclink.rest.aclink.anjufang.ListAlarmRequest
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.alarm.adapter.ResidentAdapter
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The alarm list (Navigation's "alarm" entry): every recognition alarm of the project; a row
 * opens its detail by record type, the menu opens the visitor search. A handled alarm (the
 * detail posts on the bus) reloads the list.
 */
class AlarmActivity : AlarmRecordListActivity<AclinkRecognitionAlarmDTO>() {

    override val adapter = ResidentAdapter(ArrayList()).apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.alarmRecordType == AnjufangRecordType.FACE.code) {
                VisitorFaceDetailActivity.actionActivity(this@AlarmActivity, GsonHelper.toJson(item))
            } else if (item.alarmRecordType == AnjufangRecordType.QR.code) {
                VisitorQRDetailActivity.actionActivity(this@AlarmActivity, GsonHelper.toJson(item))
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get<Boolean>(StringFog.decrypt("")).observe(this) { load() }
    }

    override fun newRequest(): RestRequestBase = ListAlarmRequest(this, ListAlarmCommand())

    override fun rowsOf(response: RestResponseBase): List<AclinkRecognitionAlarmDTO>? =
        (response as? AnjufangAlarmAlarmListRestResponse)?.response?.alarms

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.addIconMenuView(MENU_ITEM_SEARCH, R.drawable.uikit_navigator_search_btn_normal)
    }

    override fun onMenuClick(menuId: Int): Boolean {
        if (menuId == MENU_ITEM_SEARCH) {
            SearchVisitorActivity.actionActivity(this)
            return true
        }
        return super.onMenuClick(menuId)
    }

    companion object {
        private const val MENU_ITEM_SEARCH = 1

        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, AlarmActivity::class.java))
        }
    }
}
