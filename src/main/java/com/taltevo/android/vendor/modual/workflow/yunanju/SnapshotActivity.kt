package com.taltevo.android.vendor.modual.workflow.yunanju

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListRestResponse
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivitySnapshotBinding
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.modual.workflow.yunanju.adapter.SnapshotAdapter
import com.taltevo.android.vendor.modual.workflow.yunanju.rest.AlarmRecordListRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic

/**
 * 报警记录快照
 */

class SnapshotActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context,
                           id: Long) {
            val intent = Intent(context, SnapshotActivity::class.java)
                intent.putExtra(StringFog.decrypt("MxE="), id)
            context.startActivity(intent)
        }
    }

   private val records = ArrayList<AclinkRecognitionRecordDTO>()
    private lateinit var uiProgress: UiProgress


    private lateinit var binding: ActivitySnapshotBinding
    private lateinit var adapter: SnapshotAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySnapshotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()

        var cmd = AlarmRecordListCommand();
        cmd.id = intent.getLongExtra(StringFog.decrypt("MxE="),0L);
        AlarmRecordListRequest(this, cmd).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (response is AnjufangAlarmVisitorRecordListRestResponse) {
                        records.addAll(response.response?.records?:listOf())
                        adapter.notifyDataSetChanged()
                        uiProgress.loadingSuccess()
                        return true
                    }
                    return false
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    if (state == RestRequestBase.RestState.QUIT) {
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            uiProgress.networkNo()
                        } else {
                            uiProgress.networkblocked()
                        }
                    }
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    uiProgress.error(getString(R.string.load_data_error_2))
                    return true
                }

            }
            RestRequestManager.addRequest(call(), this@SnapshotActivity)
        }
     }



    private fun setupUiProgress() {
        uiProgress = UiProgress(this, this).attach(binding.rootContainer, binding.contentContainer).apply {
            loading()
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.divider_c107)!!)
            recyclerView.addItemDecoration(this)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

    }

    private fun setupListAdapter() {
        adapter = SnapshotAdapter(records);
        binding.recyclerView.adapter = adapter
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }



}
