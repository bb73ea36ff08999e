package com.taltevo.android.vendor.module.aclink.main.ecard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R

/** Temporary keys the user gave: door, to whom, when, and whether it is still valid. */
class TempAuthLogsAdapter(data: MutableList<DoorAuthDTO>) :
    BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ecard_temp_auth_logs, data) {

    override fun convert(holder: BaseViewHolder, item: DoorAuthDTO) {
        holder.setText(R.id.tv_door_name, item.doorName)
        holder.setText(R.id.tv_nick_name, listOfNotNull(item.nickname, item.phone).joinToString(" "))
        holder.setText(R.id.tv_create_time, item.createTime?.let { DateUtils.changeStringTime(it, "yyyy-MM-dd HH:mm") } ?: "")
        holder.setText(R.id.tv_status, if (item.status == 1.toByte()) R.string.aclink_valid else R.string.aclink_invalid)
    }
}
