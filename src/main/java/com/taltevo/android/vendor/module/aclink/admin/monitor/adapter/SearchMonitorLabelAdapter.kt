/*
 * Binds each camera label to one text view in the search tag list and shortens long names. A null
 * or empty name always sets an empty text, so a recycled row never shows an old label.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.R

/**
 * 监控搜索标签adapter
 */
class SearchMonitorLabelAdapter(data: List<AclinkCameraLabelDTO>) :
    BaseQuickAdapter<AclinkCameraLabelDTO, BaseViewHolder>(
        R.layout.aclink_admin_monitor_list_item_search_tag,
        data as MutableList<AclinkCameraLabelDTO>
    ) {

    override fun convert(holder: BaseViewHolder, item: AclinkCameraLabelDTO) {
        item.name?.let {
            if (it.isNotEmpty()) {
                var sName: String
                // A name longer than 16 characters keeps its first 16, and the rest is replaced by
                // a fixed suffix. For example, a 20-character name becomes 16 characters plus the
                // suffix.
                if (it.length > 16)
                    sName = it.replaceRange(16, it.length, StringFog.decrypt("dFtB"))
                else
                    sName = it
                holder.setText(R.id.tv_name, sName)
            } else {
                holder.setText(R.id.tv_name, "")
            }
        } ?: holder.setText(R.id.tv_name, "")
    }

}
