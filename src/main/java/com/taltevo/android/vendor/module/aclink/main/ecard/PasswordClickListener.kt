package com.taltevo.android.vendor.module.aclink.main.ecard

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordActivity

/** The password line of a key's page: opens the page that shows and changes the key's door password. */
class PasswordClickListener(private val activity: MyKeyDetailActivity) : MildClickListener() {
    override fun onMildClick(v: View?) {
        val authId = ViewModelProvider(activity).get(KeyViewModel::class.java).userKeyDTO?.id ?: return
        UpdatePasswordActivity.actionActivity(activity, authId)
    }
}
