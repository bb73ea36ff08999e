package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.BaseContentItemViewController

/** A list of content items (their JSON texts), each drawn by the container's view controller. */
class RecyclerViewAdapter(private val controller: BaseContentItemViewController<*, *>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<String> = ArrayList()

    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        controller.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        controller.bindViewHolder(holder, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
