package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/**
 * The frame the alarm record lists share: one list under a progress view, filled from one
 * request's answer ([rowsOf]); [load] sends it again.
 */
abstract class AlarmRecordListActivity<T> : BaseFragmentActivity(), UiProgress.Callback, RestCallback {

    protected lateinit var uiProgress: UiProgress
    protected abstract val adapter: BaseQuickAdapter<T, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_alarm_list_activity)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        uiProgress = UiProgress(this, this).attach(findViewById<ViewGroup>(R.id.content_container), recyclerView)
        load()
    }

    protected abstract fun newRequest(): RestRequestBase

    protected abstract fun rowsOf(response: RestResponseBase): List<T>?

    protected fun load() {
        uiProgress.loading()
        val request = newRequest()
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val rows = response?.let { rowsOf(it) }.orEmpty()
        adapter.setList(rows)
        if (rows.isEmpty()) {
            uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
        } else {
            uiProgress.loadingSuccess()
        }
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
