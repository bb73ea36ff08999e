package com.taltevo.android.vendor.modual.community.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.R
import com.taltevo.android.annotation.Router
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.address.standard.CommunityModel
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.modual.community.model.ItemModel
import com.taltevo.android.vendor.modual.community.repository.CommunitySwitchRepository
import com.taltevo.android.vendor.modual.community.ui.adapter.CommunitySwitchAdapter
import com.taltevo.android.vendor.modual.community.viewmodel.CommunitySwitchActivityViewModel
import com.taltevo.rest.user.SetUserVisitCommand

/**
 * Choosing the community to be in. The chosen one becomes the current community (kept by
 * CommunityHelper), the server is told of the visit, and the caller gets it back as the
 * serializable extra [KEY_COMMUNITY]. Opened by the data initialisation (the user must choose one
 * before the main screen shows) or from a launch pad's title.
 */
@Router(value = ["community/switch"])
class CommunitySwitchActivity : BaseFragmentActivity() {

    companion object {
        /** The extra of the chosen CommunityModel (the key DataInitialFragment reads). */
        @JvmField
        val KEY_COMMUNITY: String = StringFog.decrypt("")
        private const val KEY_DATA_INIT = "data_init"
        private const val REQUEST_LOCATION = 1

        /** From a launch pad: the chosen community becomes the current one. */
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, CommunitySwitchActivity::class.java))
        }

        /** From the data initialisation: the result carries the chosen community. */
        @JvmStatic
        fun dataInitActionActivity(activity: Activity?, requestCode: Int) {
            activity?.startActivityForResult(
                Intent(activity, CommunitySwitchActivity::class.java).putExtra(KEY_DATA_INIT, true),
                requestCode
            )
        }
    }

    private lateinit var viewModel: CommunitySwitchActivityViewModel
    private lateinit var recyclerView: RecyclerView
    private val itemModels = ArrayList<ItemModel>()
    private lateinit var adapter: CommunitySwitchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community_switch)
        setTitle(R.string.address_switch_choose_community)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(TaltevoApp.getApplication())
        ).get(CommunitySwitchActivityViewModel::class.java)

        adapter = CommunitySwitchAdapter(viewModel.listMode.value!!, itemModels)
        adapter.callback = object : CommunitySwitchAdapter.Callback {
            override fun onItemClick(communityModel: CommunityModel) {
                choose(communityModel)
            }

            override fun onRelocate() {
                if (PermissionUtils.hasPermissionForLocation(this@CommunitySwitchActivity)) {
                    viewModel.locate()
                } else {
                    PermissionUtils.requestPermissions(
                        this@CommunitySwitchActivity,
                        PermissionUtils.PERMISSION_LOCATION,
                        REQUEST_LOCATION
                    )
                }
            }
        }
        recyclerView.adapter = adapter

        viewModel.items.observe(this) {
            itemModels.clear()
            itemModels.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.listMode.observe(this) {
            adapter.listMode = it
            recyclerView.adapter = adapter
        }
        viewModel.error.observe(this) {
            if (!it.isNullOrEmpty()) {
                showWarningTopTip(it)
            }
        }
        viewModel.load()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION) {
            viewModel.locate()
        }
    }

    /** Makes the community the current one, tells the server and returns it. */
    private fun choose(communityModel: CommunityModel) {
        CommunityHelper.setCurrent(communityModel)
        val cmd = SetUserVisitCommand()
        cmd.communityId = communityModel.id
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        CommunitySwitchRepository.setUserVisitRequest(TaltevoApp.getContext(), cmd)
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_COMMUNITY, communityModel))
        finish()
    }
}
