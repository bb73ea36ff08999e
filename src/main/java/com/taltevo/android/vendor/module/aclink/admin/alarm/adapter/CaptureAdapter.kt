/*
 * Binds recognition records into list rows. Each row shows a device name and a person's name after
 * fixed prefixes, a formatted creation time, and a rounded, center-cropped photo loaded with
 * Glide. The base adapter inflates the capture-record layout for each row and calls convert for
 * every bound record. The date formatter lives in the companion object, so all instances share it.
 */
package com.taltevo.android.vendor.module.aclink.admin.alarm.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CaptureAdapter(data: ArrayList<AclinkRecognitionRecordDTO>)
    : BaseQuickAdapter<AclinkRecognitionRecordDTO, BaseViewHolder>(R.layout.aclink_admin_recycler_item_capture_record, data) {

    companion object {
        /**
         * One formatter serves every row and is built once, from a pattern passed through
         * StringFog.decrypt with the China locale; the other three adapters build the same
         * pattern.
         */
        private val dateFormat = SimpleDateFormat(StringFog.decrypt("IwwWNUQjF1gLKEkmEk8CIQ=="), Locale.CHINA)
    }

    override fun convert(holder: BaseViewHolder, item: AclinkRecognitionRecordDTO) {
        // A missing device or person name becomes an empty string, so the row shows its prefix
        // instead of the text null. The user name view is hidden when the name is null or empty
        // and made visible otherwise, so a recycled row never keeps an earlier state. A null
        // createTime falls back to the moment of binding.
        holder.setText(R.id.device_name, StringFog.decrypt("stvRqc3ptcn1")+(item.deviceName ?: ""))
                .setText(R.id.user_name, StringFog.decrypt("v9L8qfnjtcn1")+(item.person?.name ?: ""))
                .setGone(R.id.user_name, (item.person?.name ?: "").isEmpty())
                .setText(R.id.time, dateFormat.format(item.createTime ?: Date(System.currentTimeMillis())))

        // This pixel size goes to override, so Glide decodes a square of that size: a 168 px value
        // gives a 168 by 168 image after cropping and 2 dp corner rounding. RESOURCE caches the
        // transformed result, RGB_565 uses two bytes per pixel, and the same default icon serves
        // as placeholder and error image. A null imgUrl loads an empty string instead of null.
        val photoSize = context.resources.getDimensionPixelSize(R.dimen.aclink_photo_size_56)
        Glide.with(context)
                .load(item.imgUrl ?: "")
                .apply(RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(context, 2f)))
                        .placeholder(R.drawable.uikit_default_icon)
                        .error(R.drawable.uikit_default_icon)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(photoSize)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.getView<ImageView>(R.id.photo))
    }
}
