package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.taltevo.android.app.ContextHelper
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.cache.LaunchpadServiceContentCache
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest.ListServiceContainerContentCommand
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest.ListServiceContainerContentRequest
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest.ListServiceContainerContentRestResponse
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.ServiceContainerStyleMapping
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout.BaseServiceLayout
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.launchpadbase.ItemGroupDTO
import kotlinx.coroutines.launch

/**
 * The launch pad's service container widget: its group's style chooses the layout
 * ([ServiceContainerStyleMapping.getServiceLayout]), which shows the content items the server lists
 * for the group, kept per request so that the last ones show at once the next time.
 */
class ServiceContainerView(
    fragment: BaseFragment,
    inflater: LayoutInflater?,
    handler: Handler?,
    requestHandler: RequestHandler?,
) : LaunchPadBaseView(fragment, inflater, handler, requestHandler), RestCallback, BaseServiceLayout.Callback {

    private var container: FrameLayout? = null
    private var serviceLayout: BaseServiceLayout<*>? = null
    private var layoutView: View? = null
    private var request: ListServiceContainerContentRequest? = null

    override fun newView(): View {
        return FrameLayout(mActivity).also { container = it }
    }

    override fun bindData(launchPadType: Int, layoutId: Long?, itemGroup: ItemGroupDTO?, widgetCornersRadius: Int, appearanceStyle: Int, pageType: Byte?) {
        if (serviceLayout == null || serviceLayout?.itemGroup !== itemGroup) {
            serviceLayout?.onDestroy()
            layoutView?.let { container?.removeView(it) }
            layoutView = null
            serviceLayout = ServiceContainerStyleMapping.getServiceLayout(mFragment, mLayoutInflater, itemGroup, this)
        }
        super.bindData(launchPadType, layoutId, itemGroup, widgetCornersRadius, appearanceStyle, pageType)
    }

    override fun bindView() {
        val layout = serviceLayout
        if (layout == null) {
            updateStatus(STATUS_EMPTY)
            return
        }
        layout.widgetCornersRadius = mWidgetCornersRadius
        if (layoutView == null) {
            layoutView = layout.getView()
            if (layoutView == null) {
                updateStatus(STATUS_EMPTY)
                return
            }
            container?.addView(layoutView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        configAndShowTitleView {
            layout.moreRouter?.let { ModuleDispatchingController.forward(mActivity, null, it) }
        }
        layout.onConfigTitle(mLaunchPadTitleViewController)
        layout.onConfigContentBackground(mContentLayout)
        updateStatus(STATUS_LOADING)
        load(layout)
        updateData()
    }

    private fun load(layout: BaseServiceLayout<*>) {
        val apiKey = apiKey()
        mFragment.viewLifecycleOwner.lifecycleScope.launch {
            layout.loadData(apiKey)
        }
    }

    private fun command(): ListServiceContainerContentCommand {
        val cmd = ListServiceContainerContentCommand()
        cmd.layoutId = mLayoutId
        cmd.groupId = mItemGroup?.groupId
        cmd.appId = serviceLayout?.getAppId()
        cmd.moduleId = serviceLayout?.getModuleId()
        cmd.context = ContextHelper.getAppContext(mLaunchPadType)
        return cmd
    }

    private fun apiKey(): String = ListServiceContainerContentRequest(mActivity, command()).apiKey

    override fun updateData() {
        super.updateData()
        if (serviceLayout == null || layoutView == null) {
            return
        }
        cancelUpdateData()
        request = ListServiceContainerContentRequest(mActivity, command()).also {
            it.restCallback = this
            mRequestHandler.call(it.call())
        }
    }

    override fun cancelUpdateData() {
        request?.let {
            it.restCallback = null
            it.cancel()
        }
        request = null
        super.cancelUpdateData()
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val layout = serviceLayout ?: return true
        val result = (response as? ListServiceContainerContentRestResponse)?.response
        layout.moreRouter = result?.moreRouter
        val jsonList = result?.contents?.map { GsonHelper.toJson(it) } ?: emptyList()
        val apiKey = apiKey()
        LaunchpadServiceContentCache.update(mActivity, apiKey, jsonList)
        if (jsonList.isEmpty()) {
            updateStatus(STATUS_EMPTY)
        }
        load(layout)
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (mCurrentStatus != STATUS_SUCCESS) {
            updateStatus(STATUS_FAILED)
        }
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (state == RestRequestBase.RestState.QUIT && mCurrentStatus != STATUS_SUCCESS) {
            updateStatus(STATUS_FAILED)
        }
    }

    override fun isUnifiedSettingWidgetCorner(): Boolean {
        return serviceLayout?.isUnifiedSettingWidgetCorner() ?: false
    }

    override fun getExposeEventNo(): Int? = null

    override fun show() {
        mRoot?.visibility = View.VISIBLE
    }

    override fun hide() {
        mRoot?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        serviceLayout?.onResume()
    }

    override fun onPause() {
        super.onPause()
        serviceLayout?.onPause()
    }

    override fun onDestroy() {
        serviceLayout?.onDestroy()
        super.onDestroy()
    }
}
