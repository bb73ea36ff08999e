package com.taltevo.android.vendor.module.aclink.main.iccard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.card.CardSyncStatusEnum
import com.taltevo.android.vendor.module.aclink.R

/** The doors an IC card opens: door, its owner, and whether the card reached it. */
class ICCardAuthAdapter(data: MutableList<DoorAccessCardAuthDTO>) :
    BaseQuickAdapter<DoorAccessCardAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ic_card_auth, data) {

    @JvmName("setNewList")

    fun setNewInstance(list: List<DoorAccessCardAuthDTO>?) {
        super.setNewInstance(list?.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: DoorAccessCardAuthDTO) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_company, item.ownerName)
        holder.setGone(R.id.tv_group, true)
        holder.setText(
            R.id.tv_status,
            if (item.cardSyncStatus == CardSyncStatusEnum.SYNCED.code) R.string.aclink_iccard_synced else R.string.aclink_iccard_sync_failed
        )
    }
}
