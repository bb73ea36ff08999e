package com.taltevo.android.vendor.module.aclink.main.ecard

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.BluetoothOpenViewModel

/** "Open by Bluetooth" on a key's page: checks the phone's Bluetooth, then the screen opens the door. */
class BtClickListener(private val activity: MyKeyDetailActivity) : MildClickListener() {
    override fun onMildClick(v: View?) {
        activity.showProgress(activity.getString(R.string.aclink_start_bluetooth))
        activity.setupBtOpenViewModel()
        ViewModelProvider(activity).get(BluetoothOpenViewModel::class.java).checkBluetoothStatus(true)
    }
}
