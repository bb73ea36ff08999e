package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R

/** After a door password was changed: shows the new password. */
class UpdatePasswordSuccessActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_update_password_success)
        setTitle(R.string.aclink_title_password)
        requireViewById<TextView>(R.id.tv_password).text = intent.getStringExtra(KEY_PASSWORD)
        requireViewById<View>(R.id.btn_submit).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                finish()
            }
        })
    }

    companion object {
        private const val KEY_PASSWORD = "password"

        @JvmStatic
        fun actionActivity(context: Context, password: String) {
            val intent = Intent(context, UpdatePasswordSuccessActivity::class.java)
            intent.putExtra(KEY_PASSWORD, password)
            context.startActivity(intent)
        }
    }
}
