/*
 * Shows up to nine attachment images in a RecyclerView and loads each one through Glide. Each bind
 * resizes the image view from the constructor sizes, picks contentUrl or falls back to contentUri,
 * and forwards clicks as the adapter position to an optional listener. setList swaps the data and
 * refreshes everything.
 */
package com.taltevo.android.vendor.modual.communityforum.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.R
import com.taltevo.android.sdk.widget.RoundAngleImageView
import com.taltevo.android.utils.Utils
import com.taltevo.customsp.rest.forum.AttachmentDTO

/**
 * When imageViewSizeWidth is 0, each image is full width and imageViewSize tall. Any other value
 * gives an imageViewSize square, and the width value itself is not used as a size.
 */
class DynamicImageAdapter(private var list: List<AttachmentDTO>,    // 图片List
                          private val imageViewSize: Int,   // imageview size
                          private val imageViewSizeWidth: Int   // imageview width
) : RecyclerView.Adapter<DynamicImageAdapter.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    fun setList(list: List<AttachmentDTO>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mImageView: RoundAngleImageView
        /**
         * When Utils.isNullString reports the URL as null-like, no load request is made.
         */
        fun bindData(url: String?) {
            if (!Utils.isNullString(url)) {
                // Sizes the request to the view's current width and height. RGB_565 uses half the
                // memory per pixel of ARGB_8888.
                Glide.with(mImageView.context)
                    .load(url)
                    .apply(
                        RequestOptions().override(mImageView.width, mImageView.height)
                        .format(DecodeFormat.PREFER_RGB_565) // 设置解码格式
                        .priority(Priority.IMMEDIATE) // 设置加载图片的优先级
                        .dontAnimate()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置缓存策略
                        .placeholder(R.drawable.bg_default_grey))
                    .into(mImageView)
            }
        }

        init {
            mImageView = itemView.findViewById(R.id.rniv_pic)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_images_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Layout params are replaced on every bind, so a recycled view always gets this adapter's
        // size.
        holder.mImageView.layoutParams =
            if (imageViewSizeWidth == 0) RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                imageViewSize
            ) else RecyclerView.LayoutParams(imageViewSize, imageViewSize)
        val dto = list[position]
        val url = dto.contentUrl
        // Falls back to contentUri when contentUrl is null-like.
        holder.bindData(if (Utils.isNullString(url)) dto.contentUri else url)
        holder.mImageView.setOnClickListener {
            // The lambda captures the position at bind time and passes it to the listener, if one
            // is set.
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        val size = list.size
        // Caps the row count at 9. For example, 12 attachments show the first 9, and 4 attachments
        // show 4.
        return if (size > 9) 9 else size    // 阈值
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
