package com.taltevo.android.vendor.module.aclink.main.ecard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

/** The doors one may give a temporary key to; the chosen one ([checkDoorId]) is ticked. */
class ChooseDoorsAdapter(data: MutableList<UserKeyDTO>, private var checkDoorId: Long) :
    BaseQuickAdapter<UserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ecard_choose_doors, data) {

    fun setCheckDoorId(doorId: Long) {
        checkDoorId = doorId
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UserKeyDTO) {
        holder.setText(R.id.tv_door_name, item.doorName)
        holder.setGone(R.id.tv_group, item.doorGroup != 2.toByte())
        holder.setGone(R.id.tv_owner_name, true)
        holder.setGone(R.id.iv_check, item.doorId != checkDoorId)
    }

    /** The screens hand over read-only lists. */
    @JvmName("setNewList")
    fun setNewInstance(list: List<UserKeyDTO>?) {
        super.setNewInstance(list?.toMutableList())
    }
}
