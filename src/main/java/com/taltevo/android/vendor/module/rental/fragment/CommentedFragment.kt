/*
 * Shows a paged list of the user's evaluations in the EVALUATED status for one resource type,
 * which is passed in through the fragment arguments. onViewCreated sets up the progress overlay,
 * the load-more listener, the adapter and the list, then requests the first page. Each later page
 * is requested with the anchor that the previous response returned. A single REST callback tells a
 * first page from a later one by whether pageNum was set: it replaces the adapter's data for a
 * first page and appends for a later one.
 */
package com.taltevo.android.vendor.module.rental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.android.vendor.module.rental.adapter.CommentedAdapter
import com.taltevo.android.vendor.module.rental.databinding.RentalFragmentCommentCenterBinding
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.rentalv2.GetUserEvaluationsRequest
import com.taltevo.customsp.rest.customsp.rentalv2.RentalGetUserEvaluationsRestResponse
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO
import com.taltevo.customsp.rest.rentalv2.GetUserEvaluationsCommand
import com.taltevo.customsp.rest.rentalv2.UserEvaluationStatusEnum
import com.taltevo.rest.RestResponseBase

/**
 * Implements UiProgress.Callback so the overlay can call the retry hooks at the end of the class.
 */
class CommentedFragment : BaseFragment(), UiProgress.Callback {

    private var _binding: RentalFragmentCommentCenterBinding? = null
    /**
     * Throws if read before onCreateView sets _binding, so every setup step runs from
     * onViewCreated onward.
     */
    private val binding get() = _binding!!
    /**
     * Anchor from the last response that carried one; it stays unchanged when a response returns
     * none, and it is sent as pageNum on the next load-more.
     */
    private var nextPageAnchor: Int? = null
    private lateinit var uiProgress: UiProgress
    private lateinit var adapter: CommentedAdapter

    companion object {
        /**
         * The key written here must match the one onRefresh reads back; if the key were absent,
         * Bundle.getLong would give 0 rather than null.
         */
        @JvmStatic
        fun newInstance(resourceTypeId: Long): CommentedFragment {
            val fragment = CommentedFragment()
            val args = bundleOf(
                StringFog.decrypt("KBAcIxwcORA7NRkLExE=") to resourceTypeId,
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RentalFragmentCommentCenterBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uiProgress and adapter are lateinit and are used by the callback in onRefresh, and
        // setupRecyclerView reads the adapter, so these steps must run in this order and before
        // the first request.
        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        // A new view starts from the first page, so any anchor kept from an earlier view is
        // dropped.
        nextPageAnchor = null
        onRefresh(pageAnchor = null)
    }

    private fun onRefresh(pageAnchor: Int?) {
        val request = GetUserEvaluationsCommand().apply {
            namespaceId = TaltevoApp.getBaseConfig().namespace
            resourceTypeId = arguments?.getLong(StringFog.decrypt("KBAcIxwcORA7NRkLExE="))
            status = UserEvaluationStatusEnum.EVALUATED.code
            // With no anchor, pageNum is left as the command has it, and the callback reads that
            // to take the first-page branch; for example, anchor 2 sets pageNum to 2 and the
            // results are appended.
            if (pageAnchor != null) {
                this.pageNum = pageAnchor
            }
        }
        val restRequestBase = GetUserEvaluationsRequest(requireContext(), request)
        restRequestBase.restCallback = object : RestCallback {

            override fun onRestComplete(base: RestRequestBase, res: RestResponseBase?): Boolean {
                // A null response is shown as the empty state, even when earlier pages are already
                // listed.
                if (null == res) {
                    uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vO/tqv7YvMfOqvXnv8LdpMbqvs7Yq/PqstvNqeT7"))
                    return true
                }

                val response = res as? RentalGetUserEvaluationsRestResponse
                if (null != response && null != response.response) {

                    val evaluations = response.response.evaluations
                    if (request.pageNum == null) {
                        if (evaluations.isNullOrEmpty()) {
                            uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vO/tqv7YvMfOqvXnv8LdpMbqvs7Yq/PqstvNqeT7"))
                        } else {
                            adapter.setNewInstance(evaluations)
                            uiProgress.loadingSuccess()
                        }
                    } else {
                        // An empty later page adds nothing and leaves the overlay as it was.
                        if (!evaluations.isNullOrEmpty()) {
                            adapter.addData(evaluations)
                            uiProgress.loadingSuccess()
                        }
                    }

                    // For example, a response with anchor 3 stores 3 and lets the footer load
                    // again, while a response with no anchor marks the footer as having no more
                    // data.
                    if (null != response.response.nextPageAnchor) {
                        nextPageAnchor = response.response.nextPageAnchor
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vO/tqv7YvMfOqvXnv8LdpMbqvs7Yq/PqstvNqeT7"))
                }
                return true
            }

            override fun onRestError(
                request: RestRequestBase?,
                errCode: Int,
                errDesc: String?
            ): Boolean {
                // An empty list gets the full-screen error with a retry label; otherwise the
                // listed items stay and only the load-more footer is marked as failed.
                if (adapter.itemCount == 0) {
                    uiProgress.error(errDesc, getString(R.string.retry))
                } else {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState) {
                // When the request quits, connectivity decides between the no-network state and
                // the network-blocked state.
                if (state == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        uiProgress.networkNo()
                    } else {
                        uiProgress.networkblocked()
                    }
                }
            }
        }
        executeRequest(restRequestBase.call())
    }

    private fun setupUiProgress() {
        uiProgress = UiProgress(context, this)
            .attach(binding.root as ViewGroup, binding.smartRefreshLayout)
        uiProgress.loading()
    }

    private fun setupRefreshLayout() {
        // Each pull-up requests the page at the last stored anchor.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            onRefresh(pageAnchor = nextPageAnchor)
        }
    }

    private fun setupListAdapter() {
        val evaluationList = mutableListOf<EvaluationDTO>()
        adapter = CommentedAdapter(evaluationList)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)



                    val divider = ContextCompat.getDrawable(
                        context,
                        R.drawable.layer_list_divider_nobg_with_margin_xl_c107
                    )
                    // The !! throws if the drawable resource resolves to null.
                    dividerItemDecoration.setDrawable(divider!!)
                    addItemDecoration(dividerItemDecoration)
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    // Inside apply, adapter names the RecyclerView's property, so the fragment's
                    // field needs the qualified this.
                    adapter = this@CommentedFragment.adapter

        }
    }

    /**
     * Retries from the stored anchor; until a response has carried one, the anchor is null, so the
     * first page is requested again.
     */
    override fun todoAfterNetworkBlocked() {
        onRefresh(pageAnchor = nextPageAnchor)
    }

    /**
     * The empty and error hooks do nothing here.
     */
    override fun todoAfterEmpty() = Unit

    override fun todoAfterError() = Unit

}
