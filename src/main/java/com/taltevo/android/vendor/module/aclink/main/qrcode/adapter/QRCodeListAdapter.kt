package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

/** The user's QR keys: the door, and "temporary" for a temporary key; a row opens its QR code. */
class QRCodeListAdapter(data: MutableList<DoorAccessQRKeyDTO>) :
    BaseQuickAdapter<DoorAccessQRKeyDTO, BaseViewHolder>(R.layout.aclink_item_qr_key, data) {

    override fun convert(holder: BaseViewHolder, item: DoorAccessQRKeyDTO) {
        holder.setText(R.id.tv_door_name, if (item.doorDisplayName.isNullOrBlank()) item.doorName else item.doorDisplayName)
        holder.setGone(R.id.tv_temp_auth, item.authType == null || item.authType == DoorAuthType.FOREVER.code)
    }
}
