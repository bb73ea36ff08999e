package com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigNextActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceQRScanActivity
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The configuration codes of a Weigen door, one page each (the key code, the group code, then
 * one per door group), with the time they are valid; "refresh" asks the screen for new codes.
 */
class Aclink500ConfigQRPagerAdapter(
    private val activity: Activity,
    private val qrKeys: List<String>,
    @set:JvmName("updateStartTime") var startTime: Long,
    @set:JvmName("updateEndTime") var endTime: Long,
) : RecyclerView.Adapter<Aclink500ConfigQRPagerAdapter.Holder>() {

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val qr: ImageView = view.findViewById(R.id.iv_qr)
        val time: TextView = view.findViewById(R.id.tv_time)
        val refresh: View = view.findViewById(R.id.tv_refresh)
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.aclink_admin_500_qr_page, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        QRCodeUtil.displayQRImage(holder.qr, qrKeys[position])
        holder.time.text = format.format(Date(startTime)) + " – " + format.format(Date(endTime))
        holder.refresh.setOnClickListener {
            when (activity) {
                is Aclink500ConfigNextActivity -> activity.refresh(holder.bindingAdapterPosition)
                is WeigenDeviceQRScanActivity -> activity.refresh(holder.bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = qrKeys.size
}
