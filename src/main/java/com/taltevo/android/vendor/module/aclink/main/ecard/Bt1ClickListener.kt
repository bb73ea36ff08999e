package com.taltevo.android.vendor.module.aclink.main.ecard

import android.view.View
import com.taltevo.android.sdk.widget.MildClickListener

/** The Bluetooth button shown beside the QR code: does what [BtClickListener] does. */
class Bt1ClickListener(activity: MyKeyDetailActivity) : MildClickListener() {
    private val delegate = BtClickListener(activity)

    override fun onMildClick(v: View?) {
        delegate.onMildClick(v)
    }
}
