package com.taltevo.android.vendor.module.meeting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.officeauto.rest.meeting.AskForLeaveRecordDTO
import com.taltevo.officeauto.rest.meeting.AskForLeaveStatus

/** Leave requests of a meeting: who asks, the kind of leave, the reason and the state; a tap opens one. */
class AskForLeaveApplyAdapter(
    private val records: MutableList<AskForLeaveRecordDTO>,
    private val onItemClick: (AskForLeaveRecordDTO) -> Unit
) : RecyclerView.Adapter<AskForLeaveApplyAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        val type: TextView = view.findViewById<TextView>(R.id.tv_type)!!
        val reason: TextView = view.findViewById<TextView>(R.id.tv_reason)!!
        val status: TextView = view.findViewById<TextView>(R.id.tv_status)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.meeting_recycler_item_ask_for_leave_apply, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        holder.name.text = record.userName ?: ""
        holder.type.text = record.leaveTypeName ?: ""
        holder.reason.text = record.reason ?: ""
        holder.status.setText(
            when (record.status) {
                AskForLeaveStatus.APPROVING.code -> R.string.meeting_leave_approving
                AskForLeaveStatus.PASS.code -> R.string.meeting_leave_passed
                AskForLeaveStatus.REJECT.code -> R.string.meeting_leave_rejected
                else -> R.string.meeting_leave_withdrawn
            }
        )
        holder.itemView.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                onItemClick(record)
            }
        })
    }

    override fun getItemCount(): Int = records.size
}
