package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.BaseContentItemViewController

/** The carousel's pages: content items (their JSON texts), each drawn by the container's view controller, filling the page. */
class BannerAdapter(private val controller: BaseContentItemViewController<*, *>) :
    com.youth.banner.adapter.BannerAdapter<String, RecyclerView.ViewHolder>(ArrayList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = controller.createViewHolder(parent)
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return holder
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: String, position: Int, size: Int) {
        controller.bindViewHolder(holder, data, position)
    }
}
