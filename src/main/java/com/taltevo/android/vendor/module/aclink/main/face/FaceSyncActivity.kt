/*
 * Shows the face-sync key list for the photo id passed in the intent and lets the user resync it.
 * Every list load goes through viewModel.setCommand with the photo id, the status filter held in
 * syncStatus and a page anchor. The result observer then replaces or appends adapter rows and sets
 * the UiProgress state. A resync runs a confirm dialog, a progress indicator with a 15 s fallback
 * timer, the sync request, then a status query ten seconds later. The button is restored by
 * whichever comes first: a successful query, an EventBus failure event or the timer.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityFaceAsyncBinding
import com.taltevo.android.vendor.module.aclink.main.face.adapter.FaceSyncAdapter
import com.taltevo.android.vendor.module.aclink.main.face.event.GetAclinkSyncMessageEvent
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SyncViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class FaceSyncActivity : BaseFragmentActivity(), UiProgress.Callback {
    /**
     * Assigned first in onCreate; every observer and listener reads it, so none may be registered
     * before inflation.
     */
    private lateinit var binding: AclinkActivityFaceAsyncBinding

    private lateinit var uiProgress: UiProgress

    private lateinit var adapter: FaceSyncAdapter

    private val viewModel: SyncViewModel by viewModels()

    /**
     * Status filter passed to every setCommand call: null for all, or 0 or 1 as chosen in the
     * drop-down. It starts null, so the first load is unfiltered.
     */
    private var syncStatus: Byte? = null

    /**
     * Reshoot dialog for failure events; it is built on the first event and reused afterwards, as
     * errorAlertDialog and syncAlertDialog are.
     */
    private var alertDialog: AlertDialog? = null

    private var errorAlertDialog: AlertDialog? = null

    private var syncAlertDialog: AlertDialog? = null

    // Restores the sync button if no result arrives within 15 seconds
    private val timer: CountDownTimer = object : CountDownTimer(15000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        // With 15000 ms total and empty ticks, only onFinish matters. The status query fires at 10
        // s, so if it does not report success, the progress and button are still cleared at 15 s.
        override fun onFinish() {
            hideProgress()
            binding.btnSync.updateState(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityFaceAsyncBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        setupTitle()
        setupUiProgress()
        setupRefreshLayout()
        // setupListAdapter must run before setupRecyclerView, which reads the lateinit adapter and
        // would throw if it were unset.
        setupListAdapter()
        setupRecyclerView()
        setupDropDownView()

        // First load: photo id, current filter and a null anchor, which the view model treats as
        // the first page.
        viewModel.setCommand(intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L), syncStatus, null)

        // A null anchor means there are no further pages, so the footer switches to no-more-data
        // instead of offering load more.
        viewModel.nextPageAnchor.observe(this) { anchor ->
            if (anchor != null) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // The same observer handles refresh, load more and filter changes. isFirstPage decides
        // whether the list is replaced or appended to. An empty first page and a response without
        // keys both show the empty placeholder, unless load more returns no keys while rows are
        // already shown.
        viewModel.result.observe(this, { result ->
            if (result.isSuccess) {
                val it = result.getOrNull()
                if (it?.response == null || it.response.aesUserKeys.isNullOrEmpty()) {
                    if (viewModel.isFirstPage || adapter.itemCount == 0) {
                        uiProgress.loadingSuccessButEmpty(resources.getString(R.string.aclink_empty_key_placeholder))
                    } else {
                        uiProgress.loadingSuccess()
                    }
                } else {
                    if (viewModel.isFirstPage) {
                        adapter.setNewInstance(it.response.aesUserKeys)
                    } else {
                        adapter.addData(it.response.aesUserKeys)
                    }
                    Timber.i(adapter.itemCount.toString())
                    if (adapter.itemCount == 0) {
                        uiProgress.loadingSuccessButEmpty(resources.getString(R.string.aclink_empty_key_placeholder))
                    } else {
                        uiProgress.loadingSuccess()
                    }
                }
            } else {
                val it = result.exceptionOrNull()
                Timber.i(StringFog.decrypt("fwZDbEwd"), it?.message, it?.cause?.message)
                // Status code -3 shows the blocked-network state and -1 the no-network state. For
                // any other code, a full error replaces the screen only when the list is empty;
                // with rows shown, only the load-more footer is marked failed, so the rows stay.
                when (it) {
                    is HttpException -> {
                        when (it.statusCode) {
                            -3 -> uiProgress.networkblocked()
                            -1 -> uiProgress.networkNo()
                            else -> {
                                if (adapter.itemCount == 0) {
                                    uiProgress.error(resources.getString(R.string.load_data_error_2))
                                } else {
                                    binding.smartRefreshLayout.finishLoadMore(false)
                                }
                            }
                        }

                    }
                }
            }
            // Runs after both branches, so the pull-to-refresh spinner stops on every result,
            // including exceptions that are not HttpException, which change nothing else.
            binding.smartRefreshLayout.finishRefresh()
        })

        // Reads the photo id under the same intent key as setCommand, so the view model holds it
        // for sync operations.
        viewModel.setSyncPhotoId(intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L))

        // True hides the resync button row and false shows it.
        viewModel.syncOperate.observe(this){
            if(it){
                binding.buttonContainer.visibility = View.GONE
            }else{
                binding.buttonContainer.visibility = View.VISIBLE
            }
        }

        binding.btnSync.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                showSyncDialog()
            }
        })
    }

    private fun setupTitle() {
        setTitle(R.string.aclink_see_doors)
        setSubtitle(R.string.aclink_see_doors_sub_regular)
    }

    private fun setupUiProgress() {
        // Starts in the loading state and covers the refresh layout until the first result
        // arrives.
        uiProgress = UiProgress(this, this).attach(
            findViewById<ViewGroup>(R.id.root_container),
            binding.smartRefreshLayout
        )
            .apply { loading() }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.apply {
            // Pull to refresh reloads from the first page with the current filter.
            setOnRefreshListener {
                viewModel.setCommand(intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L), syncStatus, null)
            }
            setOnLoadMoreListener {
                // Load more passes the last anchor received; if it is null, the footer already
                // reports no more data.
                viewModel.setCommand(intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L), syncStatus, viewModel.nextPageAnchor.value)
            }
        }
    }

    private fun setupListAdapter() {
        adapter = FaceSyncAdapter(arrayListOf())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // getDrawable is forced non-null, so a missing drawable resource throws here.
            addItemDecoration(DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                    )!!
                )
            })
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Qualified because, inside apply, a plain adapter refers to the RecyclerView's own
            // property.
            adapter = this@FaceSyncActivity.adapter
        }
    }

    private fun setupDropDownView() {
        binding.dropdownview.apply {
            setDropDownListItem(
                listOf(
                    getString(R.string.aclink_all),
                    getString(R.string.aclink_iccard_normal),
                    getString(R.string.aclink_iccard_exception)
                )
            )
            // Position 0 matches the initial null syncStatus.
            setSelectingPosition(0)
            // Every selection shows loading and reloads from the first page with a null anchor; an
            // unknown position keeps the previous filter.
            setOnSelectionListener { _, pos ->
                uiProgress.loading()
                // Position 0 shows all, 1 normal, 2 failed
                syncStatus = when (pos) {
                    0 -> null
                    1 -> 0.toByte()
                    2 -> 1.toByte()
                    else -> syncStatus
                }
                viewModel.setCommand(intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L), syncStatus, null)
            }}
    }

    private fun showSyncDialog(){
        // The dialog is built once and reused, so later taps only show it again.
        if (syncAlertDialog == null) {
            syncAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.aclink_face_resync)
                .setMessage(R.string.aclink_face_sync_all_msg)
                .setNegativeButton(R.string.aclink_cancel, null)
                .setPositiveButton(R.string.aclink_confirm, DialogInterface.OnClickListener { _, _ ->
                    showProgress(resources.getString(R.string.aclink_syncing_msg))
                    binding.btnSync.updateState(2)
                    // The fallback starts before the request so the button is restored even if
                    // neither a query result nor an event arrives.
                    timer.start()
                    val cmd = SyncFailedFacialAuthCommand()
                    cmd.photoId = intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L)
                    // A new observer is attached on each confirm. Only a successful request
                    // schedules the status query; after a failed one, recovery is left to the
                    // timer.
                    viewModel.syncFailedFacialAuth(this, cmd).observe(this,Observer{
                        if(it.isSuccess){
                            // Query the sync status after ten seconds
                            Handler().postDelayed({
                                querySyncStatus()
                            },10000)
                        }
                    })
                })
                .create()

            syncAlertDialog?.show()
        }else{
            syncAlertDialog?.show()
        }
    }

    private fun querySyncStatus(){
        val cmd = SyncFailedFacialAuthCommand()
        cmd.photoId = intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L)
        viewModel.getSyncFailedFacialAuthStatus(this, cmd).observe(this,Observer{
            if(it.isSuccess){
                val response = it.getOrNull()
                if (response != null) {
                    // Only SUCCESS ends the sync early: progress hidden, timer cancelled, button
                    // row hidden and the first page reloaded with the current filter. Any other
                    // code leaves the progress showing until the timer fires.
                    if (PhotoSyncOperateCode.fromCode(response.response) == PhotoSyncOperateCode.SUCCESS) {
                        hideProgress()
                        binding.btnSync.updateState(1)
                        timer.cancel()
                        showTopTip(R.string.aclink_face_all_sync_success)
                        binding.buttonContainer.visibility = View.GONE
                        viewModel.setCommand(intent.getLongExtra(StringFog.decrypt("Kh0AOAYnPg=="),0L), syncStatus, null)
                    } else {
                        binding.buttonContainer.visibility = View.VISIBLE
                    }
                }
            }else{
                // A failed query shows one reused error dialog, and the progress stays until the
                // 15 s timer clears it.
                if (errorAlertDialog == null) {
                    errorAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.aclink_sync_fail)
                        .setMessage(R.string.aclink_sync_fail_msg)
                        .setPositiveButton(R.string.aclink_known, null)
                        .create()
                }
                errorAlertDialog?.show()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        TopTip.dismiss()
        // Mirrors the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAclinkSyncMessageEvent(event: GetAclinkSyncMessageEvent?) {
        // Null events are ignored. A failure event ends the sync at once, just as a successful
        // query does, but offers a reshoot instead of reloading.
        event?.let {
            hideProgress()
            binding.btnSync.updateState(1)
            timer.cancel()
            if (alertDialog == null) {
                // The reshoot button opens ShotFaceActivity for a result with request code 18.
                alertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.aclink_sync_fail)
                    .setMessage(R.string.aclink_sync_fail_msg_photo)
                    .setPositiveButton(R.string.aclink_reshoot){_,_ ->
                        ShotFaceActivity.actionActivityForResult(this, 18)
                    }
                    .setNegativeButton(R.string.aclink_cancel, null)
                    .create()
            }
            alertDialog?.show()
        }
    }

    companion object{
        @JvmStatic
        fun actionActivity(context: Context, photoId: Long, syncStatus: Byte) {
            // Writes the photo id under the key every read in this class uses, plus syncStatus
            // under a second key.
            val intent = Intent(context, FaceSyncActivity::class.java)
            intent.putExtra(StringFog.decrypt("Kh0AOAYnPg=="), photoId)
            intent.putExtra(StringFog.decrypt("KQwBLzoaOwEaPw=="),syncStatus)
            context.startActivity(intent)
        }
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
    }

}
