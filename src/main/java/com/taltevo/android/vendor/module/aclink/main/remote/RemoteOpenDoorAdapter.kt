package com.taltevo.android.vendor.module.aclink.main.remote

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

/** The doors the user may open remotely, each with its "open" button (R.id.btn_open_door). */
class RemoteOpenDoorAdapter(data: MutableList<AesUserKeyDTO>) :
    BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_remote_open_door, data) {

    override fun convert(holder: BaseViewHolder, item: AesUserKeyDTO) {
        holder.setText(R.id.tv_door_name, item.doorName)
    }

    /** The screens hand over read-only lists. */
    @JvmName("setNewList")
    fun setNewInstance(list: List<AesUserKeyDTO>?) {
        super.setNewInstance(list?.toMutableList())
    }
}
