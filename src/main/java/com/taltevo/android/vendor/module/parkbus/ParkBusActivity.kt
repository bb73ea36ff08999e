package com.taltevo.android.vendor.module.parkbus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltevo.android.base.BaseFragmentActivity

/**
 * The park shuttle-bus page that the door-access routes open (Navigation.actionParkBus), with the
 * launch-pad item's title; no file of the app says what the page holds.
 */
class ParkBusActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
    }

    companion object {
        private const val KEY_TITLE = "title"

        @JvmStatic
        fun actionActivity(context: Context, title: String?) {
            context.startActivity(Intent(context, ParkBusActivity::class.java).putExtra(KEY_TITLE, title))
        }
    }
}
