package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.aclink.rest.aclink.monitor.ListExceptionsRequest
import com.taltevo.aclink.rest.aclink.monitor.ListExceptionsRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The second monitoring tab: the exceptions the cameras raised for the admin's project; a row
 * opens its detail, the menu opens the warning setting.
 */
class ExceptionWarningFragment : BaseFragment(), UiProgress.Callback, RestCallback {

    private lateinit var uiProgress: UiProgress
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private val adapter = object : BaseQuickAdapter<AclinkExceptionDTO, BaseViewHolder>(R.layout.aclink_admin_monitor_exception_item) {
        override fun convert(holder: BaseViewHolder, item: AclinkExceptionDTO) {
            holder.setText(R.id.tv_type, item.exceptionType?.let { ExceptionType.fromCode(it)?.description } ?: "")
                .setText(R.id.tv_camera_info, item.cameraName ?: item.doorAccessName ?: "")
                .setText(R.id.tv_create_time, item.createTime?.let { dateFormat.format(it) } ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_admin_monitor_exception_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ExceptionDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(adapter.getItem(position)))
        }
        uiProgress = UiProgress(context, this).apply {
            attach(view.findViewById(R.id.content_container), recyclerView)
        }
        load()
    }

    private fun load() {
        uiProgress.loading()
        val command = ListCameraLabelCommand()
        val owner = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))?.decodeInt(StringFog.decrypt("NxoBJR0BKCoAOwcLKCobNRkL"))
        if (owner == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            command.ownerId = CommunityHelper.getCommunityId()
            command.ownerType = DoorAccessOwnerType.COMMUNITY.code
        } else {
            command.ownerId = WorkbenchHelper.getOrgId()
            command.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        }
        val request = ListExceptionsRequest(requireContext(), command)
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val list = (response as? ListExceptionsRestResponse)?.response.orEmpty()
        adapter.setList(list)
        if (list.isEmpty()) {
            uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_monitor_exception_reminder))
        } else {
            uiProgress.loadingSuccess()
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errorCode: Int, errorDescription: String?): Boolean {
        uiProgress.error(errorDescription)
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (state == RestRequestBase.RestState.QUIT && uiProgress.progress == UiProgress.PROGRESS_LOADING) {
            uiProgress.networkNo()
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.addTextMenuView(MENU_ITEM_SETTING, R.string.aclink_setting)
    }

    override fun onMenuClick(id: Int): Boolean {
        if (id == MENU_ITEM_SETTING) {
            SettingActivity.actionActivity(requireContext())
            return true
        }
        return super.onMenuClick(id)
    }

    override fun todoAfterError() = load()

    override fun todoAfterNetworkBlocked() = load()

    override fun todoAfterEmpty() {}

    private companion object {
        const val MENU_ITEM_SETTING = 1
    }
}
