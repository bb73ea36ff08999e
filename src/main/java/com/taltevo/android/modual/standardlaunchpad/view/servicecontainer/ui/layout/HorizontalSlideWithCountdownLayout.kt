/*
 * Builds a horizontally paged carousel of service items with a page indicator, a countdown timer
 * widget and a per-page background colour. createView inflates the binding, wires the adapter,
 * snap helper and listeners, and fills the timer and title from the item group's content layout
 * config. updateData then feeds JSON strings into the adapter, capped by the configured size. When
 * adapter data changes or a scroll comes to rest, updateIndexLayout reads the snapped page and
 * sends its index to the indicator, its colour to the root view and its start and end times to the
 * timer. createView must run before updateData, because both lateinit fields are set there.
 */
package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.databinding.LaunchpadServiceHorizontalSlideCountdownLayoutBinding
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.ServiceContainerStyleMapping
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.adapter.RecyclerViewAdapter
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.BackgroundColorListener
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.SlideLeftRightContentItemViewController
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration
import com.taltevo.rest.launchpadbase.ItemGroupDTO
import com.taltevo.rest.portal.HorizontalSlideStyleDTO
import com.taltevo.rest.portal.SladeLeftRightTypeDTO

class HorizontalSlideWithCountdownLayout(
    fragment: BaseFragment,
    layoutInflater: LayoutInflater,
    itemGroup: ItemGroupDTO?,
    callback: BaseServiceLayout.Callback
) : BaseServiceLayout<HorizontalSlideStyleDTO>(fragment, layoutInflater, itemGroup, callback) {
    private lateinit var binding: LaunchpadServiceHorizontalSlideCountdownLayoutBinding
    private lateinit var mAdapter: RecyclerViewAdapter

    private var snapHelper = PagerSnapHelper()
    /**
     * Maps a page index to a colour and is filled by the controller's BackgroundColorListener;
     * while it is null, page changes leave the background unchanged.
     */
    private var backgroundColorMap: Map<Int, Int>? = null

    /**
     * Held in a field so that onDestroy can unregister this same instance.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateIndexLayout()
        }
    }

    override fun createView(): View {
        binding = LaunchpadServiceHorizontalSlideCountdownLayoutBinding.inflate(layoutInflater)
        mAdapter = RecyclerViewAdapter(contentItemViewController)
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.indicator.setCount(mAdapter.itemCount)
                // Hides the indicator for zero or one item; for example, itemCount 1 gives GONE
                // and 3 gives VISIBLE.
                binding.indicator.setVisibility(if (mAdapter.itemCount <= 1) View.GONE else View.VISIBLE)
            }
        })

        binding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A transparent divider adds sdk_spacing_small of space between pages without drawing
            // a visible line.
            addItemDecoration(
                DividerItemDecoration(context, RecyclerView.HORIZONTAL, ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))).apply {
                    setWidth(context.resources.getDimensionPixelOffset(R.dimen.sdk_spacing_small))
                }
            )
            setHasFixedSize(false)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Only IDLE triggers an update, so the indicator, colour and timer change
                        // once the snap settles, not during dragging or settling.
                        RecyclerView.SCROLL_STATE_IDLE -> updateIndexLayout()
                    }
                }
            })
        }
        mAdapter.registerAdapterDataObserver(observer)
        // updateIndexLayout relies on this helper's findSnapView to find the current page.
        snapHelper.attachToRecyclerView(binding.recyclerView)

        contentItemViewController.setBackgroundColorListener(object : BackgroundColorListener {
            override fun onGenerate(colorMap: Map<Int, Int>) {
                backgroundColorMap = colorMap
                // Applies the colour for the page the indicator already shows, since the colours
                // may arrive after that page was selected.
                colorMap[binding.indicator.getCurrentIndex()]?.let {
                    binding.root.setBackgroundColor(it)
                }
            }
        })

        // The timer and the title both come from the content layout config parsed as
        // SladeLeftRightTypeDTO; if it yields null, timer setup is skipped and the title receives
        // null.
        ServiceContainerStyleMapping.getLayoutViewItem(
            itemGroup?.contentLayoutConfig, SladeLeftRightTypeDTO::class.java)?.let { data ->
            binding.timerWidget.apply {
                setTimerBean(data.timer)
                setTimerTitleBean(data.timerText)
            }
        }
        binding.tvTitle.setTextBean(ServiceContainerStyleMapping.getLayoutViewItem(
            itemGroup?.contentLayoutConfig, SladeLeftRightTypeDTO::class.java)?.iconText)
        return binding.root
    }

    // Syncs indicator, background colour and countdown with the snapped page (first page if none is snapped)
    private fun updateIndexLayout() {
        // Stays 0 when no view is snapped, so the timer shows the first item while the indicator
        // and background are left as they are.
        var position = 0
        snapHelper.findSnapView(binding.recyclerView.layoutManager)?.let {
            // Returns RecyclerView.NO_POSITION (-1) for a view without a layout position; the
            // bounds check below rejects that value.
            position = binding.recyclerView.getChildLayoutPosition(it)
            binding.indicator.setCurrentIndex(position)
            backgroundColorMap?.let { map ->
                map[position]?.let { bg -> binding.root.setBackgroundColor(bg) }
            }
        }
        // Guards the data lookup; with an empty adapter, position 0 >= itemCount 0 returns early.
        if (position < 0 || position >= mAdapter.itemCount) return

        (contentItemViewController as SlideLeftRightContentItemViewController).let {
            val now = System.currentTimeMillis()
            it.convertData(mAdapter.data.get(position) as String).apply {
                // A missing start or end time falls back to now; if both are null, the call is
                // setTime(now, now, now).
                binding.timerWidget.setTime(now, startTime?.time ?: now, endTime?.time ?: now)
            }
        }
    }

    override fun getModuleId(): Long? = instanceConfig?.moduleId

    override fun getAppId(): Long? = instanceConfig?.appId

    override fun convertInstanceConfig(): HorizontalSlideStyleDTO? {
        return ServiceContainerStyleMapping.getLayoutViewItem(
            itemGroup?.instanceConfig, HorizontalSlideStyleDTO::class.java)
    }

    override fun updateData(jsonList: List<String>) {
        // newsSize caps the item count; for example, newsSize 3 with five strings keeps indices 0
        // to 2, a null newsSize keeps all of them and 0 keeps none.
        val size = instanceConfig?.newsSize ?: jsonList.size
        mAdapter.setData(jsonList.filterIndexed { index, _ -> index < size })
        // Sets the count directly, whatever notification setData sends to the observers.
        binding.indicator.setCount(mAdapter.itemCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Catches the IllegalStateException that RecyclerView throws for an observer that is not
        // registered, and also an uninitialized mAdapter if createView never ran.
        try {
            mAdapter.unregisterAdapterDataObserver(observer)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

}
