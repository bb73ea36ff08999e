package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkSpaceDTO
import com.taltevo.aclink.rest.aclink.ListSpacesCommand
import com.taltevo.aclink.rest.aclink.ListSpacesRequest
import com.taltevo.aclink.rest.aclink.ListSpacesRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivitySearchSpaceBinding
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import org.greenrobot.eventbus.EventBus

/**
 * Picks the building floor a door stands on: the community's floors (searchable by building,
 * floor or company); the choice is posted as a [ChooseBuildingEvent] and returned with the
 * company and space names.
 */
class SearchSpaceActivity : BaseFragmentActivity(), UiProgress.Callback, RestCallback {

    private lateinit var binding: AclinkActivitySearchSpaceBinding
    private lateinit var uiProgress: UiProgress
    private var keyword: String? = null
    private val adapter = object : BaseQuickAdapter<AclinkSpaceDTO, BaseViewHolder>(R.layout.aclink_admin_choose_item) {
        override fun convert(holder: BaseViewHolder, item: AclinkSpaceDTO) {
            holder.setText(R.id.tv_name, spaceName(item) + " " + (item.orgName ?: ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivitySearchSpaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            EventBus.getDefault().post(ChooseBuildingEvent(item.buildingId ?: 0L, item.buildingName, item.floorNum ?: 0L))
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(StringFog.decrypt("OAAGIA0HNBIhLQQL"), item.orgName ?: "")
                .putExtra(StringFog.decrypt("PBkAIxsgOxgK"), spaceName(item)))
            finish()
        }
        binding.btnCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: android.view.View?) {
                finish()
            }
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                keyword = query?.trim()
                load()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        uiProgress = UiProgress(this, this).attach(binding.rootContainer, binding.recyclerView)
        load()
    }

    private fun spaceName(item: AclinkSpaceDTO) = (item.buildingName ?: "") + " " + (item.floorNum ?: "") + "F"

    private fun load() {
        uiProgress.loading()
        val cmd = ListSpacesCommand()
        val id = intent.getLongExtra(StringFog.decrypt("ORoCIRwAMwEWBQ0="), 0L)
        cmd.communityId = if (id != 0L) id else CommunityHelper.getCommunityId()
        cmd.keyword = keyword
        val request = ListSpacesRequest(this, cmd)
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val items = (response as? ListSpacesRestResponse)?.response.orEmpty()
        adapter.setList(items)
        if (items.isEmpty()) uiProgress.loadingSuccessButEmpty() else uiProgress.loadingSuccess()
        return true
    }

    override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
        uiProgress.error(errorDescription ?: getString(R.string.load_data_error_2))
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (state == RestRequestBase.RestState.QUIT && uiProgress.progress == UiProgress.PROGRESS_LOADING) {
            uiProgress.networkNo()
        }
    }

    override fun todoAfterError() = load()

    override fun todoAfterNetworkBlocked() = load()

    override fun todoAfterEmpty() {}
}
