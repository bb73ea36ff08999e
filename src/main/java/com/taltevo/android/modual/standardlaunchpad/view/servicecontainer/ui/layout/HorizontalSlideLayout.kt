/*
 * Builds a horizontally scrolling list for one service-container item group, styled by a
 * HorizontalSlideStyleDTO converted from that group. createView inflates the binding and creates
 * slideAdapter, so it must run before updateData, which uses that lateinit adapter. updateData
 * trims the incoming JSON strings to the configured size and passes them to the adapter, and the
 * module and app ids come from the same config.
 */
package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.databinding.LaunchpadServiceHorizontalSlideLayoutBinding
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.ServiceContainerStyleMapping
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.adapter.RecyclerViewAdapter
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration
import com.taltevo.rest.launchpadbase.ItemGroupDTO
import com.taltevo.rest.portal.HorizontalSlideStyleDTO

class HorizontalSlideLayout: BaseServiceLayout<HorizontalSlideStyleDTO> {

    private lateinit var binding: LaunchpadServiceHorizontalSlideLayoutBinding
    private lateinit var slideAdapter: RecyclerViewAdapter

    constructor(
        fragment: BaseFragment,
        layoutInflater: LayoutInflater,
        itemGroup: ItemGroupDTO?,
        callback: Callback
    ): super(fragment, layoutInflater, itemGroup, callback)


    override fun createView(): View {
        binding = LaunchpadServiceHorizontalSlideLayoutBinding.inflate(layoutInflater)
        val mContentItemViewController = contentItemViewController
        val mInstanceConfig = instanceConfig
        // The display type is set on the controller before the adapter is built around it, and it
        // stays null when there is no config.
        mContentItemViewController.setDisplayType(mInstanceConfig?.displayType)
        slideAdapter = RecyclerViewAdapter(mContentItemViewController)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            // The divider is transparent, so it only adds a gap of sdk_spacing_small pixels
            // between items.
            val spaceLineDecoration = DividerItemDecoration(this.context, 0,ColorDrawable(ContextCompat.getColor(this.context, android.R.color.transparent)))
            spaceLineDecoration.width = this.context.resources.getDimensionPixelOffset(R.dimen.sdk_spacing_small)
            addItemDecoration(spaceLineDecoration)
            adapter = slideAdapter
        }
        return binding.root
    }

    override fun getModuleId(): Long? {
        val mInstanceConfig = instanceConfig
        return mInstanceConfig?.moduleId
    }

    override fun getAppId(): Long? {
        val  mInstanceConfig = instanceConfig
        return mInstanceConfig?.appId
    }

    /**
     * Converts the nullable itemGroup through ServiceContainerStyleMapping into the
     * horizontal-slide style.
     */
    override fun convertInstanceConfig(): HorizontalSlideStyleDTO? {
        return ServiceContainerStyleMapping.convert<HorizontalSlideStyleDTO>(itemGroup)
    }

    override fun updateData(jsonList: List<String>) {
        // With no newsSize, count equals the list size and every string is kept.
        val count = if (instanceConfig?.newsSize != null) {
            instanceConfig?.newsSize!!
        } else {
            jsonList.size
        }
        // Keeps the indexes below count. For example, newsSize 3 with 5 strings keeps indexes 0 to
        // 2, a newsSize of 0 or less keeps none, and a newsSize above 5 keeps all five.
        slideAdapter.setData(jsonList.filterIndexed { index, _ ->  index < count  } )
    }
}
