/*
 * Shows each attachment as a fixed-width thumbnail. The hosting screen passes in the data list and
 * a pixel width, and convert applies that width and loads the attachment's content URL into the
 * row's image.
 */
package com.taltevo.android.vendor.modual.workflow.adapter

import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.R
import com.taltevo.android.sdk.glide.GlideApp
import com.taltevo.android.utils.DensityUtils
import com.taltevo.customsp.rest.relocation.AttachmentDescriptor

class RelocationSimpleAdapter (
    data: MutableList<AttachmentDescriptor>,
    var width: Int) : BaseQuickAdapter<AttachmentDescriptor, BaseViewHolder>(R.layout.relocation_recycler_item_simple_image, data) {

    override fun convert(holder: BaseViewHolder, item: AttachmentDescriptor) {
        val imageView = holder.getView<ImageView>(R.id.image)
        // The width is read each time a row is bound, so changing the var affects only rows bound
        // afterwards; the height stays as the layout defines it.
        imageView.layoutParams.width = width
        // Center-crop runs before rounding, so the 2 dp corners (converted to pixels) are cut on
        // the already cropped image.
        GlideApp.with(context)
            .load(item.contentUrl)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(context, 2F)))
            .into(imageView)
    }
}
