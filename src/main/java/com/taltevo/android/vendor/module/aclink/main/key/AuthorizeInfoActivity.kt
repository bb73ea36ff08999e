package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** A key's authorisation info: one line a title and its value (ExtraKeyAuthInfoModel as JSON). */
class AuthorizeInfoActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_authorize_info)
        setTitle(R.string.aclink_authorized)
        val model = GsonHelper.fromJson(intent.getStringExtra(KEY_DATA) ?: "", ExtraKeyAuthInfoModel::class.java)
        val container = requireViewById<LinearLayout>(R.id.container)
        model?.`object`?.forEach { info ->
            val row = LayoutInflater.from(this).inflate(R.layout.aclink_item_authorize_info, container, false)
            row.requireViewById<TextView>(R.id.tv_title).text = info.title
            row.requireViewById<TextView>(R.id.tv_content).text = info.content
            container.addView(row)
        }
    }

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, AuthorizeInfoActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            context.startActivity(intent)
        }
    }
}
