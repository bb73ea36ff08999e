package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R

/** The cameras a search found: name, owner and link status, one row each. */
class SearchMonitorAdapter(data: MutableList<AclinkCameraVideoDTO>) :
    BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(R.layout.aclink_admin_monitor_list_item_search, data) {

    override fun convert(holder: BaseViewHolder, item: AclinkCameraVideoDTO) {
        val status = if (item.status == null) null else StatusType.fromCode(item.status)
        holder.setText(R.id.camera_name, item.name ?: "")
            .setText(R.id.owner_name, item.ownerName ?: "")
            .setGone(R.id.owner_name, Utils.isNullString(item.ownerName))
            .setText(R.id.link_status, status?.description ?: "")
    }
}
