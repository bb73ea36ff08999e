package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets a RecyclerView (a ViewPager2's) scroll along one axis per gesture: once a move is more
 * vertical than horizontal (or the other way) for a vertical (horizontal) list, the other axis
 * is given up to the children for the rest of the gesture.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    val listener = object : RecyclerView.OnItemTouchListener, RecyclerView.OnScrollListener() {
        private var scrollState = RecyclerView.SCROLL_STATE_IDLE
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                }
                MotionEvent.ACTION_MOVE -> if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val dx = abs(e.x - startX)
                    val dy = abs(e.y - startY)
                    val horizontal = rv.layoutManager?.canScrollHorizontally() == true
                    if ((horizontal && dy > dx) || (!horizontal && dx > dy)) {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
        }
    }
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
