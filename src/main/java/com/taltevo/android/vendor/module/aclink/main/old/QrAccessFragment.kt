package com.taltevo.android.vendor.module.aclink.main.old

import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment

/**
 * The QR tab for the Lingling door system (BaseConfig.isAclinkLingling): the same QR key pages,
 * with the Lingling display type.
 */
class QrAccessFragment : QRCodeFragment() {

    companion object {
        @JvmStatic
        fun newInstance(displayType: Int, isHighlight: Int): QrAccessFragment =
            arguments(QrAccessFragment(), displayType, isHighlight)
    }
}
