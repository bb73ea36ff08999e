package com.taltevo.android.vendor.module.aclink.main.ecard

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.RemoteOpenViewModel

/** "Open remotely" on a key's page: asks the server to open the door of the key [authId]. */
class RemoteClickListener(private val authId: Long, private val activity: MyKeyDetailActivity) : MildClickListener() {
    override fun onMildClick(v: View?) {
        if (authId == 0L) return
        activity.showProgress(activity.getString(R.string.aclink_start_remote))
        ViewModelProvider(activity).get(RemoteOpenViewModel::class.java).remoteOpen(authId)
        activity.setupRemoteOpenViewModel()
    }
}
