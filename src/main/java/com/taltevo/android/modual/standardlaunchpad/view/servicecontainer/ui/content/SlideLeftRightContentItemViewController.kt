package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taltevo.android.R
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Draws an item as picture, title and subtitle; a tap opens the item's route. Display type 1 shows
 * the text only. An item's background colour is told to the [BackgroundColorListener] with those of
 * the items bound before it.
 */
class SlideLeftRightContentItemViewController(context: Context) :
    BaseContentItemViewController<SlideLeftRightContentDTO, SlideLeftRightContentItemViewController.Holder>(context) {

    private val colorMap = HashMap<Int, Int>()

    override fun convertData(json: String): SlideLeftRightContentDTO {
        return GsonHelper.fromJson(json, SlideLeftRightContentDTO::class.java) ?: SlideLeftRightContentDTO()
    }

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.launchpad_service_content_slide_left_right_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, data: SlideLeftRightContentDTO, position: Int) {
        holder.tvTitle.text = data.title ?: ""
        holder.tvSubTitle.text = data.subTitle ?: ""
        holder.tvSubTitle.visibility = if (data.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (getDisplayType() == DISPLAY_TYPE_TEXT || data.imageUrl.isNullOrEmpty()) {
            holder.ivImage.visibility = View.GONE
        } else {
            holder.ivImage.visibility = View.VISIBLE
            Glide.with(context).load(data.imageUrl).into(holder.ivImage)
        }
        holder.itemView.setOnClickListener {
            ModuleDispatchingController.forward(context, data.accessControlType, data.router)
        }
        val color = data.backgroundColor
        if (color != null && color.startsWith("#") && (color.length == 7 || color.length == 9)) {
            try {
                colorMap[position] = Color.parseColor(color)
                getBackgroundColorListener()?.onGenerate(HashMap(colorMap))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    }

    companion object {
        const val DISPLAY_TYPE_TEXT: Byte = 1
    }
}
