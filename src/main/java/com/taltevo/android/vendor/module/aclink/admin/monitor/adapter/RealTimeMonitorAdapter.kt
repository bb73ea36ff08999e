/*
 * Binds each camera entry of the real-time monitor list to one row: a name, owner and status text,
 * then a snapshot image. Each text is hidden when its value is null or empty. The status label
 * appears only when the code maps to a StatusType. The image is fitted into a 16:9 box worked out
 * from the screen width, and that size is added to the picture URL before Glide loads it.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import timber.log.Timber

/**
 * 监控列表-实时监控
 */
class RealTimeMonitorAdapter(data: MutableList<AclinkCameraVideoDTO>) :
    BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(
        R.layout.aclink_admin_monitor_real_time_adapter,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: AclinkCameraVideoDTO) {
        holder.setText(R.id.camera_name, item.name ?: "")
            .setVisible(R.id.camera_name, !Utils.isNullString(item.name))
            .setText(R.id.owner_name, item.ownerName ?: "")
            .setVisible(R.id.owner_name, !Utils.isNullString(item.ownerName))
            .setGone(R.id.gap, Utils.isNullString(item.ownerName))
            .setText(R.id.link_status, if (item.status == null || StatusType.fromCode(item.status) == null) "" else StatusType.fromCode(item.status).description) // 监控状态描述
            .setVisible(R.id.link_status, item.status != null && StatusType.fromCode(item.status) != null)

        // The width is the screen width minus 40dp, and the height keeps 16:9 with integer
        // division. For example, at 3x density 1080 - 120 = 960 px wide gives 540 px high.
        val imageWidth: Int = DensityUtils.displayWidth(context) - DensityUtils.dp2px(context, 40f)
        val imageHeight: Int = (imageWidth * 9 / 16)
        Timber.i(imageWidth.toString() + StringFog.decrypt("dlU=") + imageHeight)

        // A null picUrl becomes empty, but the size suffix is still added. RGB_565 uses half the
        // memory of ARGB_8888. The image is cropped first and its corners rounded after.
        Glide.with(context)
            .load((item.picUrl ?: "") + StringFog.decrypt("fAJS") + imageWidth + StringFog.decrypt("fB1S") + imageHeight)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.aclink_monitor_default_bg)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(context, 12f)))
            .into(holder.getView<ImageView>(R.id.image))
    }

}
