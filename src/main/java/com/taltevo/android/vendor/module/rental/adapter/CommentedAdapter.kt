package com.taltevo.android.vendor.module.rental.adapter

import android.widget.ImageView
import android.widget.RatingBar
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO

/** The reviews the user gave: the resource, the stars and score, and the text. */
class CommentedAdapter(data: MutableList<EvaluationDTO>) :
    BaseQuickAdapter<EvaluationDTO, BaseViewHolder>(R.layout.rental_recycler_item_commented_center, data) {

    override fun convert(holder: BaseViewHolder, item: EvaluationDTO) {
        val score = item.score ?: 0.0
        holder.setText(R.id.name, item.resourceName ?: "")
        holder.setText(R.id.score, score.toFloat().toString())
        holder.setText(R.id.content, item.content ?: "")
        holder.getView<RatingBar>(R.id.rating).rating = score.toFloat()
        Glide.with(holder.itemView).load(item.resourceCoverUrl)
            .placeholder(R.drawable.ph_icon)
            .into(holder.getView<ImageView>(R.id.cover))
    }
}
