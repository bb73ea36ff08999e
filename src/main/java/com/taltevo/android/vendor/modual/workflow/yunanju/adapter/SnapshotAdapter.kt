package com.taltevo.android.vendor.modual.workflow.yunanju.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO
import com.taltevo.android.R
import com.taltevo.android.sdk.glide.GlideApp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One row per alarm record: the snapshot picture, the device that took it and when.
 */
class SnapshotAdapter(data: MutableList<AclinkRecognitionRecordDTO>) :
    BaseQuickAdapter<AclinkRecognitionRecordDTO, BaseViewHolder>(R.layout.yunanju_recycler_item_snapshot, data) {

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: AclinkRecognitionRecordDTO) {
        holder.setText(R.id.tv_name, item.deviceName ?: "")
        holder.setText(R.id.tv_time, item.createTime?.let { format.format(it) } ?: "")
        GlideApp.with(context).load(item.imgUrl).into(holder.getView<ImageView>(R.id.image))
    }
}
