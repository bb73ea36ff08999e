package com.taltevo.android.vendor.module.aclink.main.face.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

/** The doors the user's face photo was synced to: door and its owner. */
class FaceSyncAdapter(data: MutableList<AesUserKeyDTO>) :
    BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_face_sync, data) {

    override fun convert(holder: BaseViewHolder, item: AesUserKeyDTO) {
        holder.setText(R.id.tv_name, item.doorName)
        holder.setText(R.id.tv_company, item.ownerName)
    }
}
