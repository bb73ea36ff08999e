package com.taltevo.android.vendor.module.aclink.main.ecard

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R

/** "Show doors" on a group key's page: lists the doors the key opens. */
class DoorListClickListener(private val doors: List<String>, private val activity: MyKeyDetailActivity) : MildClickListener() {
    override fun onMildClick(v: View?) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.aclink_door_list)
            .setItems(doors.toTypedArray(), null)
            .setPositiveButton(R.string.aclink_known, null)
            .show()
    }
}
