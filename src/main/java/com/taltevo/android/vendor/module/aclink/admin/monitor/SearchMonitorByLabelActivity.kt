/*
 * Lets the user start a monitor search in one of two ways: by typing a keyword into a search bar
 * placed in the navigation bar, or by tapping a label from a wrapping list. Either way it opens
 * SearchMonitorActivity and then closes itself. Labels come from MonitorViewModel's labels
 * LiveData and feed the adapter, and the tips view is shown only when a non-empty list arrives.
 * onCreate must build the adapter before the RecyclerView, because the RecyclerView setup reads
 * the lateinit adapter.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorLabelAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminMonitorActivitySearchBgLabelBinding
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar

class SearchMonitorByLabelActivity : BaseFragmentActivity() {

    private lateinit var adapter: SearchMonitorLabelAdapter
    private lateinit var binding: AclinkAdminMonitorActivitySearchBgLabelBinding
    private lateinit var searchView: NavigatorSearchView
    private val viewModel: MonitorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminMonitorActivitySearchBgLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .keyboardEnable(true, 20)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupSearchBar()
        setupListAdapter()
        setupRecyclerView()

        viewModel.setPageAnchor(null)
        // A null or empty list leaves the adapter holding whatever it showed before; only the tips
        // view is hidden.
        viewModel.labels.observe(this) { labels ->
            if (labels != null && labels.isNotEmpty()) {
                adapter.setNewInstance(labels)
                binding.tips.visibility = View.VISIBLE
            } else {
                binding.tips.visibility = View.GONE
            }
        }
    }

    private fun setupSearchBar() {
        searchView = NavigatorSearchView(this)
        searchView.setColorFilter(-3618868, PorterDuff.Mode.MULTIPLY)
        searchView.queryHint = getString(R.string.aclink_monitor_search_key_hint)
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The input is trimmed first, so text made only of whitespace reaches the empty
                // check as an empty string.
                val s = searchView.inputText.toString().trim()
                if (Utils.isNullString(s)) {
                    ToastManager.showToastShort(searchView.context, R.string.aclink_monitor_search_key_hint)
                    // Returning false leaves the search action unconsumed, so the screen stays
                    // open and a toast repeats the hint.
                    return@setOnEditorActionListener false
                }

                val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                // A keyword search passes a null label id and an empty label name, while the label
                // click below passes an empty keyword with the label's id and name.
                SearchMonitorActivity.actionActivity(this, s, null, "")
                // Finishing removes this screen from the back stack, so pressing back on the
                // results does not return here.
                finish()
                return@setOnEditorActionListener true
            }
            false
        }
        searchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                // The search view's button only closes the screen and starts no search.
                finish()
            }
        })
        navigationBar?.setCustomView(searchView)
        navigationBar?.setShowDivider(true)
    }

    private fun setupListAdapter() {
        adapter = SearchMonitorLabelAdapter(ArrayList())
        adapter.setOnItemClickListener { qa, _, position ->
            val item = qa.getItemOrNull(position) as? AclinkCameraLabelDTO ?: return@setOnItemClickListener
            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            SearchMonitorActivity.actionActivity(this, "", item.id, item.name)
            finish()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_bg_flexbox_item_divider))
            })
            // Fixed size is declared to the RecyclerView; the flexbox layout manager wraps label
            // chips into rows, and the drawable decoration spaces them.
            setHasFixedSize(true)
            layoutManager = FlexboxLayoutManager(context)
            // The qualified reference is needed because inside apply a bare adapter would resolve
            // to the RecyclerView's own property.
            adapter = this@SearchMonitorByLabelActivity.adapter
        }
    }

    companion object{
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, SearchMonitorByLabelActivity::class.java))
        }
    }
}
