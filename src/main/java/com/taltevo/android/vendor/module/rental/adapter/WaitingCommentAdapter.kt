package com.taltevo.android.vendor.module.rental.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO

/** The bookings waiting for a review: the resource's picture and name, and the review button. */
class WaitingCommentAdapter(data: MutableList<EvaluationDTO>) :
    BaseQuickAdapter<EvaluationDTO, BaseViewHolder>(R.layout.rental_recycler_item_waiting_comment_center, data) {

    override fun convert(holder: BaseViewHolder, item: EvaluationDTO) {
        holder.setText(R.id.name, item.resourceName ?: "")
        Glide.with(holder.itemView).load(item.resourceCoverUrl)
            .placeholder(R.drawable.ph_icon)
            .into(holder.getView<ImageView>(R.id.cover))
    }
}
