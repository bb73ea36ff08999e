package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.rest.acl.ProjectDTO

/** The projects (scenes) the admin can pick, one name a row. */
class ChooseSceneAdapter(data: MutableList<ProjectDTO>) :
    BaseQuickAdapter<ProjectDTO, BaseViewHolder>(R.layout.aclink_admin_choose_item, data) {

    override fun convert(holder: BaseViewHolder, item: ProjectDTO) {
        holder.setText(R.id.tv_name, item.projectName ?: "")
    }
}
