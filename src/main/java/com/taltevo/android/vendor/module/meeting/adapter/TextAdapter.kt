/*
 * Renders a single row whose look depends on count: -1 shows a centered, clickable prompt with a
 * fold icon, 0 hides the text, and any other value shows left-aligned text ending in the count.
 * getItemCount fixes the list at one item, so count is the only state. The click handler and
 * onBindViewHolder both read it, and setCount changes it.
 */
package com.taltevo.android.vendor.module.meeting.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.android.vendor.module.meeting.databinding.MeetingRecyclerItemAskForLeaveApplyTextBinding
import com.qmuiteam.qmui.kotlin.onClick

class TextAdapter(private var count: Int,
                  private val onItemClick: () -> Unit) : RecyclerView.Adapter<TextAdapter.ViewHolder>() {

    /**
     * Inner so the click listener can read the adapter's current count when the click happens, so
     * a setCount call changes click behaviour even before the row is rebound.
     */
    inner class ViewHolder(val binding: MeetingRecyclerItemAskForLeaveApplyTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                if (count == -1)
                    onItemClick();
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(MeetingRecyclerItemAskForLeaveApplyTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        ));
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            when (count) {
                -1 -> {
                    binding.text.isVisible = true;
                    binding.text.setText(StringFog.decrypt("vOrKq/Xlv8LdqcfPvPzW"))
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uikit_navigator_fold_btn, 0)
                    binding.text.setTextSize(16.0f)
                    binding.text.setTextColor(ContextCompat.getColor(binding.text.context, R.color.sdk_color_gray_dark))
                    binding.root.gravity = Gravity.CENTER
                }
                // Only the text view is hidden; the row is still created and bound because
                // getItemCount ignores count.
                0 -> {
                    binding.text.isVisible = false;
                }
                else -> {
                    binding.text.isVisible = true;
                    // For example, count 3 gives the fixed prefix followed by "3）"; negative
                    // values other than -1 also land in this branch.
                    binding.text.setText(StringFog.decrypt("v8LdqcfPvPzWo9Xm") + "${count}）")
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.text.setTextSize(17.0f)
                    binding.text.setTextColor(ContextCompat.getColor(binding.text.context, R.color.sdk_color_067))
                    binding.root.gravity = Gravity.LEFT
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Only stores the value; the shown text changes after the adapter rebinds the row, for example
     * through notifyItemChanged(0).
     */
    fun setCount(count: Int) {
        this.count = count;
    }
}
