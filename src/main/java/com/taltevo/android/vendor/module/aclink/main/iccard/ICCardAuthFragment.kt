/*
 * Shows a paged list of IC card authorizations in a pull-to-refresh layout, with a progress view
 * for the loading, empty, error and network states. Paging runs through the view model's
 * pageAnchor: a refresh and the first resume set it to null, and a load-more copies nextPageAnchor
 * into it. The view model's response LiveData fills the adapter, replacing the items when
 * pageAnchor is null and appending them otherwise. Its result LiveData turns failures into
 * progress states. Views are set up in onViewCreated before the observers, so binding, uiProgress
 * and adapter exist when the first value arrives.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentIcCardAuthBinding
import com.taltevo.android.vendor.module.aclink.main.iccard.adapter.ICCardAuthAdapter
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardAuthViewModel
import kotlin.jvm.JvmStatic

class ICCardAuthFragment : BaseFragment(), UiProgress.Callback {

    private var _binding: AclinkFragmentIcCardAuthBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding: AclinkFragmentIcCardAuthBinding get() = _binding!!

    private val viewModel: ICCardAuthViewModel by viewModels()

    private lateinit var adapter: ICCardAuthAdapter
    private lateinit var uiProgress: UiProgress

    // 首次加载在onResume中触发
    private var isFirstLoad = true

    companion object {
        @JvmStatic
        fun newInstance(
            position: Int,
            id: Long
        ) = ICCardAuthFragment().apply {
            // Stores position and id in the arguments under keys built at runtime by
            // StringFog.decrypt, so code that reads them must use the same calls.
            arguments = bundleOf(
                StringFog.decrypt("KhocJR0HNRs=") to position,
                StringFog.decrypt("MxE=") to id
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AclinkFragmentIcCardAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUiProgress()
        setupRefreshLayout()
        setupListAdapter()
        setupRecyclerView()

        viewModel.apply {

            // An empty or null first page shows the empty placeholder; an empty later page only
            // closes the load-more footer and keeps the loaded items.
            response.observe(viewLifecycleOwner) { response ->
                if (response.isNullOrEmpty() && viewModel.pageAnchor == null) {
                    uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_placeholder))

                } else if (response.isNullOrEmpty()) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {

                    // A null pageAnchor marks the first page, so the list is replaced; after a
                    // refresh, 20 old items give way to the new page, while a later page is added
                    // after the items already shown.
                    if (viewModel.pageAnchor == null) {
                        adapter.setNewInstance(response)
                    } else {
                        adapter.addData(response)
                    }

                    // isLoadMore from the view model decides whether the footer can still load
                    // more or is closed for good.
                    if (isLoadMore) {
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    uiProgress.loadingSuccess()
                }
            }

            result.observe(viewLifecycleOwner) {
                // Only HttpException failures are handled; any other throwable leaves the UI as it
                // was.
                it.onFailure { throwable ->
                    if (throwable is HttpException) {
                        // statusCode -3 shows the blocked-network page and -1 the no-network page,
                        // whether or not the list already holds items.
                        when(throwable.statusCode) {
                            -3 -> {
                                uiProgress.networkblocked()
                            }
                            -1 -> {
                                uiProgress.networkNo()
                            }
                            else -> {
                                // When items are already shown, an error only marks the load-more
                                // as failed, so the loaded list stays visible.
                                if (adapter.itemCount == 0) {
                                    uiProgress.error(getString(R.string.load_data_error_2))
                                } else {
                                    binding.smartRefreshLayout.finishLoadMore(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag keeps later resumes, such as coming back from another screen, from resetting
        // pageAnchor again.
        if (isFirstLoad) {
            isFirstLoad = false
            viewModel.pageAnchor = null
        }
    }

    private fun setupUiProgress() {
        // Starts in the loading state; attach ties the progress view to the content container and
        // the refresh layout.
        uiProgress = UiProgress(context, this)
            .attach(binding.contentContainer, binding.smartRefreshLayout)
            .apply { loading() }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.apply {
            setOnRefreshListener {
                viewModel.pageAnchor = null
            }

            setOnLoadMoreListener {
                // When nextPageAnchor is null, the anchor is left unchanged.
                if (viewModel.nextPageAnchor != null) {
                    viewModel.pageAnchor = viewModel.nextPageAnchor
                }
            }
        }
    }

    private fun setupListAdapter() {
        // The adapter starts empty, and the response observer fills it.
        adapter = ICCardAuthAdapter(ArrayList())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                        )!!
                    )
                }
            )
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@ICCardAuthFragment.adapter
        }
    }

    /**
     * Nothing happens here when the user acts on the empty state.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    /**
     * Retrying after a blocked network goes back to the first page, the same way a pull-to-refresh
     * does.
     */
    override fun todoAfterNetworkBlocked() {
        viewModel.pageAnchor = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super drops view references that would otherwise outlive the
        // view.
        _binding = null
    }
}
