/*
 * Binds recognition alarm records into list rows for residents. Each bound record fills an
 * identity line, a prefixed alarm time, a handling status, an optional face photo and a risk
 * badge. The photo appears only for face-type records whose person has a non-blank image URL, and
 * the alarm level chooses the badge's text, color and background. Rows are recycled, so every
 * branch sets the avatar's visibility and every level branch sets all three badge properties; no
 * row keeps the previous record's state.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO
import com.taltevo.aclink.rest.aclink.anjufang.AlarmLevel
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmStatus
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangRecordType
import com.taltevo.android.app.StringFog
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class ResidentAdapter(data: ArrayList<AclinkRecognitionAlarmDTO>)
    : BaseQuickAdapter<AclinkRecognitionAlarmDTO, BaseViewHolder>(R.layout.aclink_admin_recycler_item_resident, data) {

    companion object {
        private val dateFormat = SimpleDateFormat(StringFog.decrypt("IwwWNUQjF1gLKEkmEk8CIQ=="), Locale.CHINA)
    }

    override fun convert(holder: BaseViewHolder, item: AclinkRecognitionAlarmDTO) {
        holder.setText(R.id.user_id, StringBuilder().apply {
                    // A record with no person is treated as having no photoId.
                    if (null != item.person?.photoId) {
                        // Both branches build the name, then a fixed separator text, then either
                        // photoId or phone. The closing parenthesis appended after apply ends the
                        // text in either case. For a person named A with phone 123 and no photoId,
                        // the line is A, the separator, 123 and a closing parenthesis.
                        append(item.person?.name ?: "")
                                .append(StringFog.decrypt("elVHqNPUsvHXBS2B5u8="))
                                .append(item.person?.photoId)
                    } else {
                        append(item.person?.name ?: "")
                                .append(StringFog.decrypt("elVH"))
                                .append(item.person?.phone ?: "")
                    }
                }
                .append(')')
                .toString())
                .setText(R.id.warning_time, StringFog.decrypt("s9frpMTIvOLZpf7atcn1")+dateFormat.format(item.createTime ?: Date(System.currentTimeMillis())))
                .setText(R.id.warning_status, if (AnjufangAlarmStatus.DEALING.code == (item.status
                                ?: AnjufangAlarmStatus.UNHANDLE.code)) {
                    StringFog.decrypt("v9Hrq/novs3C")
                } else {
                    StringFog.decrypt("vOnFqsnWvOrK")
                })
        //设置人脸
        val avatar = holder.getView<ImageView>(R.id.avatar)
        // alarmRecordType is compared without a default, so a null type does not match FACE and
        // the avatar is hidden.
        if (AnjufangRecordType.FACE.code == item.alarmRecordType) {
            // A null person gives a null URL here, which also hides the avatar.
            if (item.person?.imgUrl.isNullOrBlank()) {
                avatar.visibility = View.GONE
            } else {
                avatar.visibility = View.VISIBLE
                val avatarSize: Int = context.resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_88)//人脸的尺寸
                // Two query parameters are added to the image URL, each set to the avatar size in
                // pixels, and override then receives the same size. If the dimension resolves to
                // 264 px, both parameters carry 264 and Glide decodes a 264 by 264 image.
                val imgUrl: String = WebUrlUtils.addParameter(
                        WebUrlUtils.addParameter(item.person.imgUrl, StringFog.decrypt("LQ=="), avatarSize.toString()), StringFog.decrypt("Mg=="), avatarSize.toString())
                // Logs the final URL and the size at info level.
                Timber.i(imgUrl + StringFog.decrypt("dlU=") + avatarSize)
                Glide.with(context)
                        .load(imgUrl)
                        .apply(RequestOptions()
                                .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                                .error(R.drawable.aclink_panel_face_recognition_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(context, 2f)))
                                .override(avatarSize)
                                .format(DecodeFormat.PREFER_RGB_565))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(avatar)

            }
        } else {
            avatar.visibility = View.GONE
        }

        //设置风险状态
        when (item.level) {
            AlarmLevel.MIDDLE.code -> {
                holder.setText(R.id.risk_status, StringFog.decrypt("vs3Cpcrgs+zG"))
                        .setTextColor(R.id.risk_status, ContextCompat.getColor(context, R.color.aclink_orange))
                        .setBackgroundResource(R.id.risk_status, R.drawable.aclink_admin_alarm_status_medium_bg)
            }
            AlarmLevel.HIGH.code -> {
                holder.setText(R.id.risk_status, StringFog.decrypt("s973pcrgs+zG"))
                        .setTextColor(R.id.risk_status, ContextCompat.getColor(context, R.color.sdk_color_red))
                        .setBackgroundResource(R.id.risk_status, R.drawable.aclink_admin_alarm_status_high_bg)
            }
            else -> {
                holder.setText(R.id.risk_status, StringFog.decrypt("vsjhpcrgs+zG"))
                        .setTextColor(R.id.risk_status, ContextCompat.getColor(context, R.color.sdk_color_106))
                        .setBackgroundResource(R.id.risk_status, R.drawable.aclink_admin_alarm_status_low_bg)
            }
        }
    }
}
