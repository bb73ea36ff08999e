package com.taltevo.android.vendor.module.aclink.main.ecard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity

/**
 * "Temporary authorisation" of the my-keys page: the same form as [AuthorizeTempActivity], but the
 * door is chosen here (ChooseDoorsActivity), and the menu lists the keys already given.
 */
class TempAuthActivity : AuthorizeTempActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvDoorName.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                ChooseDoorsActivity.actionActivity(this@TempAuthActivity, doorId)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // the extras ChooseDoorsActivity puts: door id and name
            doorId = data.getLongExtra(StringFog.decrypt("MxE="), 0)
            doorName = data.getStringExtra(StringFog.decrypt("NBQCKQ==")) ?: ""
            showDoor()
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.addTextMenuView(0, R.string.aclink_temp_auth_records)
    }

    override fun onMenuClick(menuId: Int): Boolean {
        if (menuId == 0) {
            TempAuthLogsActivity.actionActivity(this)
            return true
        }
        return super.onMenuClick(menuId)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, TempAuthActivity::class.java))
        }
    }
}
