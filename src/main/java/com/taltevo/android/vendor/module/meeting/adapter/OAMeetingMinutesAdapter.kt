package com.taltevo.android.vendor.module.meeting.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordSimpleInfoDTO

/** Minutes found by a search: the meeting, who wrote them and when, the text with the keyword marked. */
class OAMeetingMinutesAdapter : RecyclerView.Adapter<OAMeetingMinutesAdapter.ViewHolder>() {

    private val data = mutableListOf<MeetingRecordSimpleInfoDTO>()
    private var keyword: String = ""
    private var onItemClick: ((MeetingRecordSimpleInfoDTO) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val subject: TextView = view.findViewById<TextView>(R.id.tv_subject)!!
        val info: TextView = view.findViewById<TextView>(R.id.tv_info)!!
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
    }

    fun setOnItemClickListener(listener: (MeetingRecordSimpleInfoDTO) -> Unit) {
        onItemClick = listener
    }

    fun setData(list: List<MeetingRecordSimpleInfoDTO>?) {
        setData("", list)
    }

    fun setData(keyword: String, list: List<MeetingRecordSimpleInfoDTO>?) {
        this.keyword = keyword
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<MeetingRecordSimpleInfoDTO>?) {
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.meeting_recycler_item_minutes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto = data[position]
        holder.subject.text = mark(holder.subject, dto.meetingSubject ?: "")
        holder.info.text = (dto.operatorName ?: "") + "  " +
            (dto.operateDateTime?.let { DateUtils.getYearMonthDay(it) } ?: "")
        holder.content.text = mark(holder.content, dto.content ?: "")
        holder.itemView.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                onItemClick?.invoke(dto)
            }
        })
    }

    private fun mark(view: TextView, text: String): CharSequence {
        if (keyword.isEmpty()) return text
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(view.context, R.color.sdk_color_theme)
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return spannable
    }

    override fun getItemCount(): Int = data.size
}
