/*
 * Shows a two-tab pager of comment fragments for one resource type. It is opened through
 * actionActivity, which puts the resource type id and a starting tab index into the Intent.
 * onCreate inflates the layout, styles the status and navigation bars, builds the pager adapter
 * from the id, selects the starting tab, and then links each tab to its page using the titles from
 * the companion array.
 */
package com.taltevo.android.vendor.module.rental.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.android.vendor.module.rental.adapter.CommentCenterFragmentAdapter
import com.taltevo.android.vendor.module.rental.databinding.RentalActivityCommentCenterBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

class CommentCenterActivity : BaseFragmentActivity() {

    private lateinit var binding: RentalActivityCommentCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RentalActivityCommentCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        navigationBar?.showDivider = false
        navigationBar?.setBackgroundColor(Color.WHITE)
        // The adapter gets the resource type id, read with the same key that actionActivity
        // writes. A missing extra gives 0.
        binding.pager.adapter = CommentCenterFragmentAdapter(
            this,
            intent.getLongExtra(StringFog.decrypt("KBAcIxwcORA7NRkLExE="), 0)
        )
        // This is set after the adapter is assigned so that the index has pages to select.
        // Position 1 opens the second tab, and the default 0 opens the first.
        binding.pager.currentItem =
            intent.getIntExtra(StringFog.decrypt("KhocJR0HNRs="), 0)
        // The tab text comes from titles, indexed by pager position, so a position past its two
        // entries would throw. Passing true lets the tabs refresh when the adapter's data changes.
        TabLayoutMediator(binding.tabs, binding.pager, true) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    companion object {

        private val titles = arrayOf(
            StringFog.decrypt("v8vqpMbqvs7Y"),
            StringFog.decrypt("v8LdpMbqvs7Y")
        )

        @JvmStatic
        fun actionActivity(context: Context, resourceTypeId: Long, position: Int = 0) {
            val intent = Intent(context, CommentCenterActivity::class.java)
            intent.putExtra(StringFog.decrypt("KBAcIxwcORA7NRkLExE="), resourceTypeId)
            intent.putExtra(StringFog.decrypt("KhocJR0HNRs="), position)
            context.startActivity(intent)
        }
    }
}
