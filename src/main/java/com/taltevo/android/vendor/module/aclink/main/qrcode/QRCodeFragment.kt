package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel

/**
 * The QR tab of the door-access home: the user's QR keys as a swipe gallery, or as a list
 * (the switch above them). Both pages share the activity's [QRCodeViewModel].
 */
open class QRCodeFragment : BaseFragment() {

    private val viewModel: QRCodeViewModel by activityViewModels()
    private var showingList = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val switch = view.findViewById<TextView>(R.id.tv_switch)
        switch.setOnClickListener {
            showingList = !showingList
            show(switch)
        }
        show(switch)
    }

    private fun show(switch: TextView) {
        switch.setText(if (showingList) R.string.aclink_qr_show_gallery else R.string.aclink_qr_show_list)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, if (showingList) QRCodeListFragment() else QRCodeGalleryFragment.newInstance())
            .commitNow()
        if (showingList) {
            viewModel.refresh(true)
        }
    }

    /** Which QR keys the tab shows ([AclinkQrDisplayType]). */
    protected val displayType: Int
        get() = arguments?.getInt(KEY_DISPLAY_TYPE, AclinkQrDisplayType.QR_DISPLAY_ZUOLIN) ?: AclinkQrDisplayType.QR_DISPLAY_ZUOLIN

    companion object {
        const val KEY_DISPLAY_TYPE = "displayType"
        const val KEY_HIGHLIGHT = "isHighlight"

        @JvmStatic
        fun newInstance(displayType: Int, isHighlight: Int): QRCodeFragment =
            arguments(QRCodeFragment(), displayType, isHighlight)

        @JvmStatic
        fun <T : QRCodeFragment> arguments(fragment: T, displayType: Int, isHighlight: Int): T {
            fragment.arguments = Bundle().apply {
                putInt(KEY_DISPLAY_TYPE, displayType)
                putInt(KEY_HIGHLIGHT, isHighlight)
            }
            return fragment
        }
    }
}
