package com.taltevo.android.vendor.module.aclink.main.ecard

import android.view.View
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** "Authorisation info" on a key's page: lists the lines of [model]. */
class AuthInfoClickListener(private val activity: MyKeyDetailActivity, private val model: ExtraKeyAuthInfoModel) : MildClickListener() {
    override fun onMildClick(v: View?) {
        AuthorizeInfoActivity.actionActivity(activity, GsonHelper.toJson(model))
    }
}
