package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** One QR key as a page: the door and its QR code, refreshed as the code expires. */
class QRCodePageFragment : BaseFragment() {

    private val viewModel by viewModels<QRCodeDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.aclink_activity_qr_code_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showQRCode(this, viewModel, view)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: String) = QRCodePageFragment().apply {
            // the key QRCodeDetailViewModel reads its key from
            arguments = bundleOf(StringFog.decrypt("PhQbLQ==") to data)
        }

        /** Shows the key the view model was given (as JSON) with its QR code. */
        fun showQRCode(owner: androidx.lifecycle.LifecycleOwner, viewModel: QRCodeDetailViewModel, view: View) {
            val image = view.requireViewById<ImageView>(R.id.img_qr)
            val name = view.requireViewById<TextView>(R.id.tv_name)
            viewModel.name.observe(owner) { name.text = it }
            viewModel.qrKey.observe(owner) {
                if (it.first) QRCodeUtil.displayBase64QRImage(image, it.second) else QRCodeUtil.displayQRImage(image, it.second)
            }
            GsonHelper.fromJson(viewModel.data, DoorAccessQRKeyDTO::class.java)?.let { viewModel.setDoorAccessQRKeyDTO(it) }
            viewModel.refresh().observe(owner) { key -> key?.let { viewModel.setDoorAccessQRKeyDTO(it) } }
        }
    }
}
