package com.taltevo.android.vendor.module.rental.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltevo.android.vendor.module.rental.fragment.CommentedFragment
import com.taltevo.android.vendor.module.rental.fragment.WaitingCommentFragment

/** The two pages of the review centre: bookings waiting for a review, and the reviews given. */
class CommentCenterFragmentAdapter(activity: FragmentActivity, private val resourceTypeId: Long) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) WaitingCommentFragment.newInstance(resourceTypeId)
        else CommentedFragment.newInstance(resourceTypeId)
}
