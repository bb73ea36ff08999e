package com.taltevo.android.modual.form.component.editor.switcher

import android.os.Bundle
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.contacts.rest.GetOrgMemberDetailRequest
import com.taltevo.android.modual.form.adapter.BaseRVSingleSelectAdapter
import com.taltevo.android.modual.form.adapter.MyDepartmentSingleSelectedAdapter
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.organization_v6.GetOrgMemberDetailCommand
import com.taltevo.rest.organization_v6.GetOrgMemberDetailRestResponse
import com.taltevo.rest.organization_v6.OrganizationDTO
import com.google.gson.reflect.TypeToken

class SingleSwitchMyDepartmentPanelFragment : BaseSingleSwitchPanelHalfFragment<OrganizationDTO>(), RestCallback {

    private var mOrganizationId = WorkbenchHelper.getOrgId()

    companion object {
        @JvmField
        val KEY_ORGANIZATION_ID = StringFog.decrypt("")

        @JvmStatic
        fun newBuilder(bundle: Bundle): BasePanelHalfFragment.Builder {
            return BasePanelHalfFragment.Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(SingleSwitchMyDepartmentPanelFragment::class.java.name)
        }
    }

    override fun initViews() {
        super.initViews()
        val height = DensityUtils.displayHeight(context) / 2
        root.minimumHeight = height
        recyclerView.minimumHeight = height
        uiProgress.view.minimumHeight = height
    }

    override fun onExpanded() {
        super.onExpanded()
        arguments?.run {
            mOrganizationId = getLong(KEY_ORGANIZATION_ID, mOrganizationId)
        }
        getDataRequest()
    }

    private fun getDataRequest() {
        dataLoading()
        val organizationId = mOrganizationId
        val cmd = GetOrgMemberDetailCommand()
        cmd.userId = UserInfoCache.getUid()
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        cmd.organizationId = organizationId

        val request = GetOrgMemberDetailRequest(requireContext(), cmd)
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun parseOptionList(json: String?): List<OrganizationDTO>? {
        return GsonHelper.fromJson(json, object : TypeToken<List<OrganizationDTO?>?>() {}.type)
    }

    override fun parseSelectedOption(bundle: Bundle, key: String?): OrganizationDTO? {
        return GsonHelper.fromJson(bundle.getString(key), OrganizationDTO::class.java)
    }

    override fun createAdapter(selectedOption: OrganizationDTO?): BaseRVSingleSelectAdapter<OrganizationDTO> {
        return MyDepartmentSingleSelectedAdapter(selectedOption)
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val res = (response as GetOrgMemberDetailRestResponse).response
        if (res != null) {
            dataLoadingSuccess(res.departments)
        } else {
            dataLoadingError()
        }
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) { }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        dataLoadingError()

        return false
    }

    override fun todoAfterEmpty() {
        getDataRequest()
    }

    override fun todoAfterError() {
        getDataRequest()
    }

    override fun todoAfterNetworkBlocked() {
        getDataRequest()
    }
}
