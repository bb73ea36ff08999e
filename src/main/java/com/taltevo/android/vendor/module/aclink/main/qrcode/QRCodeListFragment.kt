/*
 * Shows a paged list of door-access QR keys whose data comes from a view model shared with the
 * host activity. Pull-to-refresh and load-more gestures call that view model. The observer on its
 * result LiveData merges each response's single keys and key lists into one list. That list
 * replaces the adapter's data on the first page and is appended on later pages. A separate anchor
 * LiveData decides whether more pages remain, tapping a row opens a detail screen with the key as
 * JSON, and an UpdateEvent from EventBus starts a new refresh.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentQrListBinding
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeListAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class QRCodeListFragment : BaseFragment(), UiProgress.Callback {
    private var _binding: AclinkFragmentQrListBinding? = null
    /**
     * Non-null accessor for the binding; it is only valid between onCreateView and onDestroyView
     * and throws if read outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so paging state and results are shared with anything else in
     * that activity using the same view model.
     */
    private val viewModel: QRCodeViewModel by activityViewModels()
    /**
     * Assigned in setupListAdapter, which must run before setupRecyclerView reads it, or the
     * lateinit access throws.
     */
    private lateinit var adapter: QRCodeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events can arrive while no view
        // exists; the isRegistered check avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AclinkFragmentQrListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
    }

    private fun setupRefreshLayout() {
        // setup refresh layout
        binding.smartRefreshLayout.setOnRefreshListener {
            // Refresh asks the view model for the first page and load-more for the next one; both
            // answers come back through the result observer set up in onActivityCreated.
            viewModel.pullUp()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    private fun setupListAdapter() {
        val listAdapter =
            QRCodeListAdapter(mutableListOf<DoorAccessQRKeyDTO>())
        listAdapter.setOnItemClickListener { adapter, view, position ->
            listAdapter.getItemOrNull(position)?.let {
                // Only DoorAccessQRKeyDTO rows open the detail screen, and the key is passed as a
                // JSON string rather than as an object.
                if (it is DoorAccessQRKeyDTO) {
                    QRCodeListDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(it))
                }
            }
        }
        adapter = listAdapter
    }


    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // The divider drawable is transparent, so it adds spacing between rows instead
                    // of a visible line; the !! throws if the resource is missing.
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.aclink_divider_transparent_large
                        )!!
                    )
                }
            )
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Qualified so it assigns the fragment's adapter field, not the RecyclerView's own
            // adapter property that is in scope inside apply.
            adapter = this@QRCodeListFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so the observer stops with the view and never touches a null
        // binding.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            Timber.i(result.toString())
            if (result.isSuccess) {
                result.getOrNull()?.let { response ->
                    response.response?.let { qrListResultDTO ->

                        if (response.toString() != StringFog.decrypt("IQg=")) {
                            // Rows are ordered wgMixKey, mixKey, topKeys, then keys; for example,
                            // both mix keys, 2 top keys and 3 keys give 7 rows with the mix keys
                            // first.
                            var listAllType = mutableListOf<DoorAccessQRKeyDTO>()
                            qrListResultDTO.apply {
                                wgMixKey?.let {
                                    listAllType.add(it)
                                }
                                mixKey?.let {
                                    listAllType.add(it)
                                }
                                topKeys?.apply {
                                    if (isNotEmpty()) {
                                        listAllType.addAll(this)
                                    }
                                }
                                keys?.apply {
                                    if (isNotEmpty()) {
                                        listAllType.addAll(this)
                                    }
                                }
                            }.run {
                                // On the first page the data is replaced, so a refresh drops old
                                // rows; later pages are appended.
                                if (viewModel.isFirstPage()) {
                                    adapter.setNewInstance(listAllType)
                                } else {
                                    adapter.addData(listAllType)
                                }

                            }

                            qrListResultDTO.apply {
                                if (!qrIntro.isNullOrEmpty()) {
                                    // The intro text is saved only when it is non-empty, so an
                                    // empty intro leaves the previously stored value in place.
                                    MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
                                        ?.encode(StringFog.decrypt("KwcmIh0cNQ=="), qrIntro)
                                }
                            }
                        }

                    }
                }
            } else {
                // A failed request marks load-more as failed; on success, ending load-more is left
                // to the nextPageAnchor observer.
                binding.smartRefreshLayout.finishLoadMore(false)
            }
            // The refresh indicator is stopped after both success and failure.
            binding.smartRefreshLayout.finishRefresh()
        }

        viewModel.nextPageAnchor.observe(viewLifecycleOwner) { nextPageAnchor ->
            if (nextPageAnchor != null) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                // A null anchor means there are no further pages, so load-more is turned off with
                // the no-more-data footer.
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun todoAfterNetworkBlocked() {
        // Starts the refresh animation, which fires the refresh listener and so calls pullUp.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent?) {
        event ?: return
        // The event is also delivered while the view is destroyed; it is skipped then.
        _binding?.smartRefreshLayout?.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

}
