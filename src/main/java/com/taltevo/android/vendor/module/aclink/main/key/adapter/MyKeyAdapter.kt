package com.taltevo.android.vendor.module.aclink.main.key.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.vendor.module.aclink.R

/**
 * Rows of "my keys": the door, its owner (community or company), and, for a permanent key, the
 * button that gives someone a temporary key to the door. Rows take turns with four backgrounds.
 */
class MyKeyAdapter(data: MutableList<DoorAuthLiteDTO>) :
    BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_item_my_key, data), LoadMoreModule {

    private val backgrounds = listOf(
        R.drawable.aclink_shape_bg_gradient_dark,
        R.drawable.aclink_shape_bg_gradient_brown,
        R.drawable.aclink_shape_bg_gradient_grey,
        R.drawable.aclink_shape_bg_gradient_blue
    )

    override fun convert(holder: BaseViewHolder, item: DoorAuthLiteDTO) {
        holder.setText(R.id.tv_door_name, item.doorName)
        holder.setText(R.id.tv_owner_name, item.ownerName)
        holder.setGone(R.id.tv_temp_auth, item.authType != 0.toByte())
        holder.setBackgroundResource(R.id.container, backgrounds[holder.layoutPosition % backgrounds.size])
    }
}
