package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.ListChooseItemsCommand
import com.taltevo.aclink.rest.aclink.ListChooseItemsRequest
import com.taltevo.aclink.rest.aclink.ListChooseItemsRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import org.greenrobot.eventbus.EventBus

/**
 * The door admin's picker: the company sites (type 1) or the access groups (type 2) of an owner.
 * The choice goes back as the result (name and id) and, for a site, also as a [ChooseEvent].
 */
class AclinkChooseActivity : BaseFragmentActivity(), UiProgress.Callback, RestCallback {

    private lateinit var uiProgress: UiProgress
    private val adapter = object : BaseQuickAdapter<ChooseModel, BaseViewHolder>(R.layout.aclink_admin_choose_item) {
        override fun convert(holder: BaseViewHolder, item: ChooseModel) {
            holder.setText(R.id.tv_name, item.name ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_alarm_list_activity)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (intent.getIntExtra(KEY_TYPE, TYPE_SITE) == TYPE_SITE) {
                EventBus.getDefault().post(ChooseEvent(item))
            }
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(StringFog.decrypt("MxE="), item.id ?: 0L)
                .putExtra(StringFog.decrypt("NBQCKQ=="), item.name))
            finish()
        }
        uiProgress = UiProgress(this, this).attach(findViewById<ViewGroup>(R.id.content_container), recyclerView)
        load()
    }

    private fun load() {
        uiProgress.loading()
        val cmd = ListChooseItemsCommand()
        cmd.ownerType = intent.getSerializableExtra(KEY_OWNER_TYPE) as? Byte
        cmd.ownerId = intent.getSerializableExtra(KEY_OWNER_ID) as? Long
        cmd.type = intent.getIntExtra(KEY_TYPE, TYPE_SITE)
        val request = ListChooseItemsRequest(this, cmd)
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val items = (response as? ListChooseItemsRestResponse)?.response.orEmpty()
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

    companion object {
        private const val KEY_OWNER_TYPE = "ownerType"
        private const val KEY_OWNER_ID = "ownerId"
        private const val KEY_TYPE = "type"
        private const val KEY_DEVICE = "device"
        const val TYPE_SITE = 1
        const val TYPE_GROUP = 2

        /** The intent to start for a result: type 1 lists company sites, 2 access groups. */
        @JvmStatic
        fun actionActivityForRequest(context: Context?, ownerType: Byte?, ownerId: Long?, type: Int): Intent =
            Intent(context, AclinkChooseActivity::class.java)
                .putExtra(KEY_OWNER_TYPE, ownerType)
                .putExtra(KEY_OWNER_ID, ownerId)
                .putExtra(KEY_TYPE, type)

        /** Starts the picker for a result from an activity (the device being activated rides along). */
        @JvmStatic
        fun actionActivityForRequest(activity: Activity, requestCode: Int, device: BleDevice?, ownerType: Byte?, ownerId: Long?, type: Int) {
            val intent = actionActivityForRequest(activity, ownerType, ownerId, type)
            if (device != null) {
                intent.putExtra(KEY_DEVICE, device)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
