package com.taltevo.android.vendor.module.aclink.main.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R

/** The authorisations the user gave: door, to whom, until when, and whether still valid. */
class TempAuthRecordAdapter(data: MutableList<DoorAuthDTO>) :
    BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ecard_temp_auth_logs, data) {

    @JvmName("setNewList")
    fun setNewInstance(list: List<DoorAuthDTO>?) {
        super.setNewInstance(list?.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: DoorAuthDTO) {
        holder.setText(R.id.tv_door_name, item.doorName)
        holder.setText(R.id.tv_nick_name, listOfNotNull(item.nickname, item.phone).joinToString(" "))
        holder.setText(R.id.tv_create_time, item.validEndMs?.let { DateUtils.changeStringTime(it, "yyyy-MM-dd HH:mm") } ?: "")
        holder.setText(R.id.tv_status, if (item.status == DoorAuthStatus.VALID.code) R.string.aclink_valid else R.string.aclink_invalid)
    }
}
