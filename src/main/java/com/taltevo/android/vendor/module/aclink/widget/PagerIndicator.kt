package com.taltevo.android.vendor.module.aclink.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

/** Which page of a ViewPager2 is shown, as "2 / 5". */
class PagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setViewPager2(pager: ViewPager2) {
        val show = { position: Int ->
            val count = pager.adapter?.itemCount ?: 0
            text = if (count > 1) "${position + 1} / $count" else ""
        }
        show(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                show(position)
            }
        })
    }
}
