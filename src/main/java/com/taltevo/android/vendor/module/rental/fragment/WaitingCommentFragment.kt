/*
 * Shows a paged list of evaluations in the waiting-to-evaluate status for one resource type and
 * lets the user start a comment on one of them. onViewCreated sets up the progress view, the
 * load-more listener, the adapter and the recycler view, then requests the first page with
 * onRefresh(null). Load-more and the network-blocked retry call onRefresh again with the stored
 * nextPageAnchor. Each response either replaces or appends the adapter data and updates the anchor
 * and the load-more footer. Tapping an item's comment button re-checks that evaluation's status by
 * order id before opening CommentActivity.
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
import com.taltevo.android.vendor.module.rental.RentalUtils
import com.taltevo.android.vendor.module.rental.activity.CommentActivity
import com.taltevo.android.vendor.module.rental.adapter.WaitingCommentAdapter
import com.taltevo.android.vendor.module.rental.databinding.RentalFragmentCommentCenterBinding
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.rentalv2.FindEvaluationByOrderIdRequest
import com.taltevo.customsp.rest.customsp.rentalv2.GetUserEvaluationsRequest
import com.taltevo.customsp.rest.customsp.rentalv2.RentalFindEvaluationByOrderIdRestResponse
import com.taltevo.customsp.rest.customsp.rentalv2.RentalGetUserEvaluationsRestResponse
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO
import com.taltevo.customsp.rest.rentalv2.FindEvaluationByOrderIdCommand
import com.taltevo.customsp.rest.rentalv2.GetUserEvaluationsCommand
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO
import com.taltevo.customsp.rest.rentalv2.UserEvaluationStatusEnum
import com.taltevo.rest.RestResponseBase

class WaitingCommentFragment : BaseFragment(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun newInstance(resourceTypeId:Long) = WaitingCommentFragment().apply {
            // The resource type id is stored under an encrypted key, and onRefresh and the click
            // handler read it back with the same key, so all three places must use identical text.
            arguments = bundleOf(StringFog.decrypt("KBAcIxwcORA7NRkLExE=") to resourceTypeId)
        }
    }

    private var _binding: RentalFragmentCommentCenterBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var uiProgress: UiProgress

    private lateinit var adapter: WaitingCommentAdapter

    /**
     * Stays null until a response carries an anchor, and keeps its last value when a later
     * response has none.
     */
    private var nextPageAnchor: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RentalFragmentCommentCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()
        onRefresh(null)
    }

    /**
     * A null pageAnchor leaves command.pageNum at its default, and the completion handler treats a
     * null pageNum as the first page, which means replacing the list rather than appending to it.
     */
    private fun onRefresh(pageAnchor: Int?) {
        val command = GetUserEvaluationsCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        // Bundle.getLong returns 0 when the key is absent; if arguments itself is null,
        // resourceTypeId becomes null.
        command.resourceTypeId = arguments?.getLong(StringFog.decrypt("KBAcIxwcORA7NRkLExE="))
        command.status = UserEvaluationStatusEnum.WAITING_EVALUATE.code
        if (pageAnchor != null) {
            command.pageNum = pageAnchor
        }
        val request = GetUserEvaluationsRequest(requireContext(), command)
        request.restCallback = object : RestCallback{
            override fun onRestStateChanged(
                request: RestRequestBase?,
                state: RestRequestBase.RestState?
            ) {
                if(state == RestRequestBase.RestState.QUIT){
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        uiProgress.networkNo()
                    } else uiProgress.networkblocked()
                }
            }

            override fun onRestComplete(base: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (null == response) {
                    uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vO/tqv7YvMfOqvXnv8vqpMbqvs7Yq/PqstvNqeT7"))
                    return true
                }
                val resp = response as? RentalGetUserEvaluationsRestResponse
                if (resp != null && resp.response != null) {
                    val data = resp.response.evaluations
                    // Example: a first call with three items replaces the list and shows it; a
                    // later call with pageNum 2 and an empty list adds nothing and leaves the
                    // progress state as it was.
                    if (command.pageNum == null) {
                        if (data.isNullOrEmpty()) {
                            uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vO/tqv7YvMfOqvXnv8vqpMbqvs7Yq/PqstvNqeT7"))
                        } else {
                            adapter.setNewInstance(data)
                            uiProgress.loadingSuccess()
                        }
                    } else {
                        if (!data.isNullOrEmpty()) {
                            adapter.addData(data)
                            uiProgress.loadingSuccess()
                        }
                    }
                    // With an anchor, it is stored and the footer finishes normally so another
                    // load-more can fire; without one, the footer switches to no-more-data.
                    if (resp.response.nextPageAnchor != null) {
                        nextPageAnchor = resp.response.nextPageAnchor
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return true
                } else {
                    uiProgress.loadingSuccessButEmpty(StringFog.decrypt("vO/tqv7YvMfOqvXnv8vqpMbqvs7Yq/PqstvNqeT7"))
                    return true
                }
            }

            override fun onRestError(
                request: RestRequestBase?,
                errCode: Int,
                errDesc: String?
            ): Boolean {
                // With an empty list the whole page shows the error with a retry label; otherwise
                // only the load-more is marked failed and the loaded items stay visible.
                if (adapter.itemCount == 0) {
                    uiProgress.error(errDesc, getString(R.string.retry))
                } else {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                return true
            }

        }
        executeRequest(request.call())
    }

    private fun setupUiProgress() {
        // The progress view is attached over the root and the refresh layout and starts in the
        // loading state before the first request goes out.
        uiProgress = UiProgress(context, this).attach(binding.root as ViewGroup,binding.smartRefreshLayout).apply {
            loading()
        }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Before any anchor has arrived this passes null, which reloads the first page and
            // replaces the list.
            onRefresh(nextPageAnchor)
        }
    }

    private fun setupListAdapter() {
        adapter = WaitingCommentAdapter(arrayListOf()).apply {
            // Registering the button id is what makes taps on it reach the child-click listener
            // below.
            addChildClickViewIds(R.id.btn_comment)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_comment -> {
                        // Returns early if the position no longer maps to an item.
                        val data = adapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
                        if (data is EvaluationDTO) {
                            //路由
                            val rentalOrderDTO = RentalOrderDTO()
                            rentalOrderDTO.siteName = data.resourceName
                            rentalOrderDTO.peopleSpec = data.peopleSpec
                            rentalOrderDTO.spec = data.spec
                            rentalOrderDTO.resourceCoverUrl = data.resourceCoverUrl
                            rentalOrderDTO.rentalSiteId = data.resourceId
                            rentalOrderDTO.resourceTypeId = arguments?.getLong(StringFog.decrypt("KBAcIxwcORA7NRkLExE="))
                            findEvaluationByOrderId(data.orderId,rentalOrderDTO)
                        }
                    }
                }
            }
        }
    }

    /**
     * The list may be out of date, so the status is fetched again from the server before the user
     * can comment.
     */
    private fun findEvaluationByOrderId(orderId: Long, rentalOrderDTO: RentalOrderDTO) {
        val command = FindEvaluationByOrderIdCommand()
        command.orderId = orderId
        val request = FindEvaluationByOrderIdRequest(requireContext(),command)
        request.restCallback = object : RestCallback{
            override fun onRestStateChanged(
                request: RestRequestBase?,
                state: RestRequestBase.RestState?
            ) {
            }

            override fun onRestComplete(base: RestRequestBase?, response: RestResponseBase?): Boolean {
                // A null response is ignored without any message.
                response ?: return true
                if (response is RentalFindEvaluationByOrderIdRestResponse){
                    // If the order is still waiting, CommentActivity opens with the server's
                    // orderId and the host activity finishes; any other status shows a top
                    // warning. Responses of other types are ignored.
                    if (response.response.status == UserEvaluationStatusEnum.WAITING_EVALUATE.code){
                        //待评价
                        CommentActivity.actionActivity(requireContext(),response.response.orderId,rentalOrderDTO)
                        activity?.finish()
                    }else{
                        showWarningTopTip(StringFog.decrypt("stvNqeT7vs3iqebBstrrqNLZ"))
                    }
                }
                return true
            }

            override fun onRestError(
                request: RestRequestBase?,
                errCode: Int,
                errDesc: String?
            ): Boolean {
                // The dialog appears only when the error description has non-blank text.
                if (!errDesc.isNullOrBlank()){
                    RentalUtils.showTipDialogWithoutTitle(context,errDesc)
                }
                return true
            }

        }
        executeRequest(request.call())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(context, R.drawable.layer_list_divider_nobg_with_margin_xl_c107)!!
                    )
                }
            )
            // Tells RecyclerView that changes to the adapter's contents do not change its own
            // size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply the name adapter refers to the
            // RecyclerView's own property.
            adapter = this@WaitingCommentFragment.adapter
        }
    }

    override fun todoAfterNetworkBlocked() {
        // Retries with the last anchor, so a failure before any anchor arrived reloads the first
        // page.
        onRefresh(nextPageAnchor)
    }

    /**
     * The empty and error callbacks do nothing, so only the network-blocked case retries
     * automatically.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }
}
