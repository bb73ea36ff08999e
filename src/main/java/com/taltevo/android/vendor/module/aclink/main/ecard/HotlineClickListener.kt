package com.taltevo.android.vendor.module.aclink.main.ecard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.taltevo.android.sdk.widget.MildClickListener

/** The hotline line of a key's page: dials the door's hotline. */
class HotlineClickListener(private val activity: MyKeyDetailActivity, private val hotline: String) : MildClickListener() {
    override fun onMildClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$hotline")))
    }
}
