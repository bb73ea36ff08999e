/*
 * Binds door access records into list rows, showing each record's name and its creation time with
 * a formatter that all instances share through the companion object.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OpenDoorAdapter(data: ArrayList<DoorAccessDTO>)
    : BaseQuickAdapter<DoorAccessDTO, BaseViewHolder>(R.layout.aclink_admin_recycler_item_open_door_record, data) {

    companion object {
        private val dateFormat = SimpleDateFormat(StringFog.decrypt("IwwWNUQjF1gLKEkmEk8CIQ=="), Locale.CHINA)
    }

    override fun convert(holder: BaseViewHolder, item: DoorAccessDTO) {
        // A null name shows as empty text, and a null createTime shows the time at which the row
        // is bound.
        holder.setText(R.id.name, item.name?:"")
                .setText(R.id.time, dateFormat.format(item.createTime ?: Date(System.currentTimeMillis())))
    }
}
