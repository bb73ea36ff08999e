package com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.vendor.module.aclink.R

/** The admin's doors of one type: name and place, one row each. */
class MoredianDeviceAdapter(data: ArrayList<DoorAccessDTO>) :
    BaseQuickAdapter<DoorAccessDTO, BaseViewHolder>(R.layout.aclink_admin_device_item, data) {

    override fun convert(holder: BaseViewHolder, item: DoorAccessDTO) {
        holder.setText(R.id.tv_name, item.name ?: "")
            .setText(R.id.tv_address, item.address ?: "")
    }
}
