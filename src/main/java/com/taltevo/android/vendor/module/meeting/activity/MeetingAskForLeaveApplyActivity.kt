package com.taltevo.android.vendor.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.router.Route
import com.taltevo.android.router.Router
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.android.vendor.module.meeting.adapter.AskForLeaveApplyAdapter
import com.taltevo.android.vendor.module.meeting.adapter.TextAdapter
import com.taltevo.android.vendor.module.meeting.databinding.MeetingActivityAskForLeaveApplyBinding
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.officeauto.rest.meeting.AskForLeaveRecordDTO
import com.taltevo.officeauto.rest.meeting.AskForLeaveStatus
import com.taltevo.officeauto.rest.meeting.ListMeetingAskForLeaveRecordsCommand
import com.taltevo.officeauto.rest.officeauto.meeting.ListMeetingAskForLeaveRecordsRequest
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingListMeetingAskForLeaveRecordsRestResponse
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.flow.FlowUserType
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class MeetingAskForLeaveApplyActivity : BaseFragmentActivity() {

    private lateinit var binding: MeetingActivityAskForLeaveApplyBinding
    private lateinit var uiProgress: UiProgress

    private lateinit var adapter: ConcatAdapter
    private lateinit var approvalAdapter: AskForLeaveApplyAdapter
    private lateinit var approvedAdapter: AskForLeaveApplyAdapter
    private lateinit var textAdapter: TextAdapter

    private val approvalAskForLeaveRecords: MutableList<AskForLeaveRecordDTO> = mutableListOf()
    private val approvedAskForLeaveRecords: MutableList<AskForLeaveRecordDTO> = mutableListOf()
    private var count: Int = -1

    private var meetingReservationId: Long = 0

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, meetingReservationId: Long){
            Intent(context, MeetingAskForLeaveApplyActivity::class.java).apply {
                putExtra(StringFog.decrypt(""), meetingReservationId)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MeetingActivityAskForLeaveApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        meetingReservationId = intent.getLongExtra(StringFog.decrypt(""), 0)
        listMeetingAskForLeaveRecords(meetingReservationId)

        LiveEventBus
            .get<Any>(StringFog.decrypt(""))
            .observe(this) {
                binding.smartRefreshLayout.autoRefresh()
            }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener {
            listMeetingAskForLeaveRecords(meetingReservationId)
        }
    }

    private fun listMeetingAskForLeaveRecords(meetingReservationId: Long) {
        val command = ListMeetingAskForLeaveRecordsCommand()
        command.meetingReservationId = meetingReservationId
        val request = ListMeetingAskForLeaveRecordsRequest(this, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                if (state == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        uiProgress.networkNo()
                    } else {
                        uiProgress.networkblocked()
                    }
                    binding.smartRefreshLayout.finishRefresh()
                }
            }

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                if (response != null && response is MeetingListMeetingAskForLeaveRecordsRestResponse) {
                    val list = response.response
                    if (list?.isNotEmpty() == true) {
                        approvalAskForLeaveRecords.clear()
                        approvedAskForLeaveRecords.clear()

                        approvalAskForLeaveRecords.addAll(list.filter {
                            it.status != null && it.status == AskForLeaveStatus.APPROVING.code
                        })
                        approvedAskForLeaveRecords.addAll(
                            list.filter {
                                it.status == null || it.status != AskForLeaveStatus.APPROVING.code
                            }
                        )
                        approvalAdapter.notifyDataSetChanged()
                        when {
                            approvedAskForLeaveRecords.isEmpty() -> {
                                textAdapter.setCount(0)
                                textAdapter.notifyDataSetChanged()
                                approvedAdapter.notifyDataSetChanged()
                            }
                            approvalAskForLeaveRecords.isEmpty() -> {
                                count = approvedAskForLeaveRecords.size
                                textAdapter.setCount(count)
                                textAdapter.notifyDataSetChanged()
                                approvedAdapter.notifyDataSetChanged()
                            }
                            else -> {
                                if (count != -1) {
                                    count = approvedAskForLeaveRecords.size
                                    approvedAdapter.notifyDataSetChanged()
                                }
                                textAdapter.setCount(count)
                                textAdapter.notifyDataSetChanged()
                            }
                        }
                        uiProgress.loadingSuccess()
                        binding.smartRefreshLayout.finishRefresh()
                        return true
                    }
                }
                approvalAskForLeaveRecords.clear()
                approvedAskForLeaveRecords.clear()
                approvalAdapter.notifyDataSetChanged()
                approvedAdapter.notifyDataSetChanged()
                uiProgress.loadingSuccessButEmpty(StringFog.decrypt(""))
                binding.smartRefreshLayout.finishRefresh()
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean {
                uiProgress.apiError()
                binding.smartRefreshLayout.finishRefresh()
                return true
            }
        }
        executeRequest(request.call())
    }

    private fun setupUiProgress() {
        uiProgress =
            UiProgress(this@MeetingAskForLeaveApplyActivity, object : UiProgress.Callback {
                override fun todoAfterEmpty() {
                    listMeetingAskForLeaveRecords(meetingReservationId)
                }

                override fun todoAfterError() {
                    listMeetingAskForLeaveRecords(meetingReservationId)
                }

                override fun todoAfterNetworkBlocked() {
                    listMeetingAskForLeaveRecords(meetingReservationId)
                }
            }).attach(
                binding.container,
                binding.smartRefreshLayout
            ).apply {
                loading()
            }
    }

    private fun setupListAdapter() {
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build()
        approvalAdapter = AskForLeaveApplyAdapter(approvalAskForLeaveRecords) { dto ->
            Router.open(
                Route.Builder(this)
                    .path(StringFog.decrypt(""))
                    .withParam(StringFog.decrypt(""), dto.flowCaseId)
                    .withParam(
                        StringFog.decrypt(""),
                        FlowUserType.PROCESSOR.code
                    )
                    .withParam(StringFog.decrypt(""), 0)
                    .build()
            )
        }
        approvedAdapter = AskForLeaveApplyAdapter(approvedAskForLeaveRecords) { dto ->
            Router.open(
                Route.Builder(this)
                    .path(StringFog.decrypt(""))
                    .withParam(StringFog.decrypt(""), dto.flowCaseId)
                    .withParam(
                        StringFog.decrypt(""),
                        FlowUserType.PROCESSOR.code
                    )
                    .withParam(StringFog.decrypt(""), 0)
                    .build()
            )
        }
        textAdapter = TextAdapter(count) {
            count = approvedAskForLeaveRecords.size
            textAdapter.setCount(count)
            textAdapter.notifyDataSetChanged()
            approvedAdapter.notifyDataSetChanged()
        }
        adapter = ConcatAdapter(config, approvalAdapter, textAdapter, approvedAdapter)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@MeetingAskForLeaveApplyActivity.adapter
        }
    }

}
