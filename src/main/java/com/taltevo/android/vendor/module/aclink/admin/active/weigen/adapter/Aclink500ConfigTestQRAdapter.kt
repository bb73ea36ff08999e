package com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigTestActivity
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil

/** The opening codes to test a configured Weigen door with: the door's own, then one per access group. */
class Aclink500ConfigTestQRAdapter(
    private val activity: Aclink500ConfigTestActivity,
    private val groups: List<WeigenGroupQrDTO>,
) : RecyclerView.Adapter<Aclink500ConfigTestQRAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val qr: ImageView = view.findViewById(R.id.iv_qr)
        val name: TextView = view.findViewById(R.id.tv_time)
        val refresh: View = view.findViewById(R.id.tv_refresh)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.aclink_admin_500_qr_page, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups[position]
        QRCodeUtil.displayQRImage(holder.qr, group.qrCode)
        holder.name.text = group.groupName ?: ""
        holder.refresh.setOnClickListener { activity.refresh(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = groups.size
}
