package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel

/** One QR key's code, full page (from the QR list). */
class QRCodeListDetailActivity : BaseFragmentActivity() {

    private val viewModel by viewModels<QRCodeDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_qr_code_detail)
        setTitle(R.string.aclink_title_qr)
        QRCodePageFragment.showQRCode(this, viewModel, findViewById(android.R.id.content)!!)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, QRCodeListDetailActivity::class.java)
            // the key QRCodeDetailViewModel reads its key from
            intent.putExtra(StringFog.decrypt("PhQbLQ=="), data)
            context.startActivity(intent)
        }
    }
}
