package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodePageFragment
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** The QR keys as pages, one QR code each. */
class QRCodeGalleryAdapter(fragment: Fragment, private val keys: List<Any>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = keys.size

    override fun createFragment(position: Int): Fragment = QRCodePageFragment.newInstance(GsonHelper.toJson(keys[position]))
}
