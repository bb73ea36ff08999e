package com.taltevo.android.vendor.module.aclink.main.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R

/** The user's door openings: door, time and how it was opened. */
class OpenDoorRecordAdapter(data: MutableList<DoorAuthDTO>) :
    BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ecard_open_door_logs, data) {

    @JvmName("setNewList")
    fun setNewInstance(list: List<DoorAuthDTO>?) {
        super.setNewInstance(list?.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: DoorAuthDTO) {
        holder.setText(R.id.tv_info, item.doorName)
        holder.setText(R.id.tv_open_door_time, item.createTime?.let { DateUtils.changeStringTime(it, "yyyy-MM-dd HH:mm") } ?: "")
        holder.setText(R.id.tv_open_method, item.authMethod ?: "")
    }
}
