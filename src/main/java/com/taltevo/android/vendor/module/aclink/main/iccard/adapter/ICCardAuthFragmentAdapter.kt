package com.taltevo.android.vendor.module.aclink.main.iccard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardAuthFragment

/** The three tabs of an IC card's doors: all, synced, failed. */
class ICCardAuthFragmentAdapter(activity: FragmentActivity, private val id: Long) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = ICCardAuthFragment.newInstance(position, id)
}
