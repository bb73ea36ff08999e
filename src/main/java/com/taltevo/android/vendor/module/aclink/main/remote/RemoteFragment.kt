/*
 * Shows a paged list of door keys that can be opened remotely, loads its pages through
 * RemoteViewModel and opens a door when a row's button is tapped. onViewCreated builds the
 * progress overlay, the refresh layout, the adapter and the list, and onActivityCreated then
 * starts the first load and observes two LiveData streams. The data stream fills or extends the
 * adapter and drives the progress overlay and the refresh layout's refresh and load-more states.
 * The open stream shows the returned message and resets the button of the row whose position was
 * stored in the list's tag when it was tapped.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentRemoteBinding

import kotlin.jvm.JvmStatic

import timber.log.Timber

class RemoteFragment: BaseFragment(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun newInstance() = RemoteFragment()
    }

    private val viewModel by viewModels<RemoteViewModel>()

    private var _binding: AclinkFragmentRemoteBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView, so
     * it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created in setupListAdapter with an empty list; the data observer replaces its rows on the
     * first page and appends rows on later pages.
     */
    private lateinit var adapter: RemoteOpenDoorAdapter

    private lateinit var uiProgress: UiProgress

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AclinkFragmentRemoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.aclink_title_remote)

        setupUiProgress()

        setupRefreshLayout()

        // The adapter must exist before setupRecyclerView runs, because that step hands it to the
        // list.
        setupListAdapter()

        setupRecyclerView()

    }

    private fun setupUiProgress() {
        // Attached over the top layout and the refresh layout and put straight into the loading
        // state, which stays until the first data result arrives.
        uiProgress = UiProgress(context, this).apply {
            attach(binding.topLayout, binding.smartRefreshLayout)
            loading()
        }
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.apply {
            // Pull-to-refresh restarts from the first page through pullUp, while load-more asks
            // the view model for the next page.
            setOnRefreshListener {
                viewModel.pullUp()
            }
            setOnLoadMoreListener {
                viewModel.loadMore("")
            }
        }
    }

    private fun setupListAdapter() {
        adapter = RemoteOpenDoorAdapter(mutableListOf()).apply {
            addChildClickViewIds(R.id.btn_open_door)
            setOnItemChildClickListener { mAdapter, view, position ->
                when (view.id) {
                    R.id.btn_open_door -> {
                        //点击开门
                        val dto = mAdapter.getItemOrNull(position) as? AesUserKeyDTO ?: return@setOnItemChildClickListener
                        // A row without an authId cannot be opened, so the tap is ignored before
                        // the button changes state.
                        if (dto.authId == null) {
                            return@setOnItemChildClickListener
                        }
                        (view as? SubmitMaterialButton)?.updateState(2)
                        // The tapped position is kept in the list's tag so the open-result
                        // observer can find this row's button again, and a later tap overwrites
                        // it.
                        binding.recyclerView.tag = position
                        viewModel.remoteOpen(dto.authId!!)
                    }
                }

            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(context, layoutManager.orientation).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.aclink_divider_transparent_large
                        )!!
                    )
                }
            )
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Called only from the data observer once the first page holds 8 or more rows; the field is
     * made non-focusable so a tap opens SearchRemoteActivity instead of accepting typing here.
     */
    private fun setupSearchView() {
        binding.searchContainer.txtSearch.apply {
            setHint(getString(R.string.aclink_search))
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    SearchRemoteActivity.actionActivity(requireContext())
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first page is requested before the observers are registered, and the result reaches
        // the observer below when it is delivered.
        viewModel.pullUp()
        viewModel.getData().observe(viewLifecycleOwner) {
            Timber.i("$it")
            if (it.isSuccess) {
                val list: List<AesUserKeyDTO>? = it.getOrNull()
                // A successful but empty result is shown as empty on the first page.
                // On a later page it ends load-more and keeps the rows already loaded.
                if (!list.isNullOrEmpty()) {
                    // For example, a first page of 8 rows replaces the list and shows the search
                    // bar, while 7 rows hide it; a later page is appended and leaves the bar as it
                    // is.
                    if (viewModel.isFirstPage()) {
                        adapter.setNewInstance(list)
                        if (adapter.itemCount >= 8) {
                            binding.searchContainer.searchBar.visibility = View.VISIBLE
                            setupSearchView()
                        } else {
                            binding.searchContainer.searchBar.visibility = View.GONE
                        }
                    } else {
                        adapter.addData(list)
                    }
                    // When isLoadMore is true, load-more stays enabled; when it is false, the
                    // layout is marked as having no more data.
                    if (viewModel.isLoadMore()) {
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (adapter.itemCount == 0) {
                        uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                    } else {
                        uiProgress.loadingSuccess()
                    }
                } else if (viewModel.isFirstPage()) {
                    uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                val t = it.exceptionOrNull()
                Timber.i(StringFog.decrypt("fwZDbEwd"), t?.message, t?.cause?.message)
                // HttpException codes are handled below. Other failures show an error page or mark
                // the load-more as failed, and the refresh is still finished below.
                if (t is HttpException) {
                    // Status -1 shows the no-network page and -3 shows the blocked-network page
                    // whatever rows are already shown; every other code gets the same handling as
                    // a non-HTTP failure.
                    when (t.statusCode) {
                        -1 ->
                            uiProgress.networkNo()
                        -3 ->
                            uiProgress.networkblocked()
                        else -> {
                            // With no rows loaded, an error page replaces the list; with rows
                            // present, only the load-more is marked failed so those rows stay
                            // visible.
                            if (adapter.itemCount == 0) {
                                uiProgress.error(getString(R.string.load_data_error_2))
                            } else {
                                binding.smartRefreshLayout.finishLoadMore(false)
                            }
                        }
                    }
                } else {
                    if (adapter.itemCount == 0) {
                        uiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
            }
            // This runs for every result, success or failure, so a pull-to-refresh spinner is
            // always closed.
            binding.smartRefreshLayout.finishRefresh();
        }
        viewModel.getRemoteOpenMsg().observe(viewLifecycleOwner) {
            // A null or empty message shows no tip, but the button is still reset below.
            if (!it.isNullOrEmpty()) {
                showTopTip(it)
            }
            // Falls back to row 0 when no position was stored; if the lookup yields no
            // SubmitMaterialButton, no button is reset.
            val position = binding.recyclerView.tag as? Int ?: 0
            (adapter.getViewByPosition(position, R.id.btn_open_door) as? SubmitMaterialButton)?.updateState(1)
        }
    }

    override fun todoAfterNetworkBlocked() {
        // autoRefresh starts the refresh layout's refresh, which runs the listener from
        // setupRefreshLayout and so reloads the first page through pullUp.
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * The empty and error callbacks from UiProgress take no action.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the binding does not outlive the view, and any later read of binding throws.
        _binding = null
    }
}
