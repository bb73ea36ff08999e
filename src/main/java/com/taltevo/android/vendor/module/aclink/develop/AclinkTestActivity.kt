package com.taltevo.android.vendor.module.aclink.develop

import android.os.Bundle
import android.widget.FrameLayout
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment

/**
 * The door-device page for developers (Navigation.actionAccessControlTest): the Bluetooth doors in
 * range of the user's keys, to try opening them.
 */
class AclinkTestActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.custom }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, BluetoothFragment.newInstance()).commit()
        }
    }
}
