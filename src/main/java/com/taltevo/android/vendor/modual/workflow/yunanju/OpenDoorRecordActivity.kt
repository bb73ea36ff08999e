/*
 * Shows a list of door-opening records in a vertical RecyclerView. onCreate inflates the layout,
 * styles the status bar, configures the recycler view and then attaches an OpenDoorAdapter. The
 * adapter gets three fixed strings, and nothing is loaded from elsewhere.
 */
package com.taltevo.android.vendor.modual.workflow.yunanju

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityOpenDoorRecordBinding
import com.taltevo.android.vendor.modual.workflow.yunanju.adapter.OpenDoorAdapter
import com.gyf.immersionbar.ImmersionBar

class OpenDoorRecordActivity : BaseFragmentActivity() {

    companion object {
        /**
         * No extras are passed, since the list content is fixed in setupListAdapter.
         */
        fun actionActivity(context: Context) {
            val intent = Intent(context, OpenDoorRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityOpenDoorRecordBinding
    private lateinit var adapter: OpenDoorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenDoorRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        setupRecyclerView()
        setupListAdapter()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The non-null assertion throws NullPointerException if getDrawable returns null for
            // the divider resource.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_c107)!!)
            addItemDecoration(dividerItemDecoration)
            // Fixed size holds because the item list is set once in setupListAdapter and never
            // changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupListAdapter() {
        // The rows come from three literal strings in an ArrayList; adding a row means adding a
        // string here.
        adapter = OpenDoorAdapter(
            arrayListOf(
                StringFog.decrypt("s+LHq8/vvs3v"),
                StringFog.decrypt("s+LHq8/vvs/j"),
                StringFog.decrypt("v+XiqcT5v8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRv8vnpfzRve/rqfnjv9j4")
            )
        )
        binding.recyclerView.adapter = adapter
    }
}
