/*
 * Shows three tabbed pages for one card id: a ViewPager2 filled by ICCardAuthFragmentAdapter and
 * linked to a TabLayout. A sync button appears only when the launch status equals SYNC_FAILED.
 * Tapping it puts the button into its loading state and asks ICCardAuthViewModel to refresh the
 * same id. The activity observes syncResult and hides the button once a response's errorCode
 * equals TrueOrFalseFlag.TRUE.code. The id and status travel as intent extras under decrypted keys
 * that actionActivity and onCreate must share.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taltevo.aclink.rest.aclink.SyncUserCardResponse
import com.taltevo.aclink.rest.card.CardSyncStatusEnum
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.alarm.enforceSingleScrollDirection
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityIccardAsyncBinding
import com.taltevo.android.vendor.module.aclink.main.iccard.adapter.ICCardAuthFragmentAdapter
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardAuthViewModel
import com.taltevo.rest.common.TrueOrFalseFlag
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic

class ICCardAuthActivity : BaseFragmentActivity() {

    private lateinit var binding: AclinkActivityIccardAsyncBinding
    private val viewModel: ICCardAuthViewModel by viewModels()
    /**
     * Tab labels are indexed by pager position, so the adapter must supply at most three pages or
     * the tab strategy throws ArrayIndexOutOfBoundsException.
     */
    private val titles = arrayOf(
        StringFog.decrypt("v/DHperG"),
        StringFog.decrypt("vNjMqdHW"),
        StringFog.decrypt("v8ntqdHW")
    )

    companion object {
        /**
         * 允许外部调用
         */
        @JvmStatic
        fun actionActivity(context: Context, id: Long, syncStatus: Byte) {
            val intent = Intent(context, ICCardAuthActivity::class.java)
            // A launch without this extra is read later as id 0L.
            intent.putExtra(StringFog.decrypt("MxE="), id)
            intent.putExtra(StringFog.decrypt("KQwBLzoaOwEaPw=="), syncStatus)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AclinkActivityIccardAsyncBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        binding.pager.adapter = ICCardAuthFragmentAdapter(
            this,
            intent.getLongExtra(StringFog.decrypt("MxE="), 0L)
        )

        // ViewPager2's first child is its internal RecyclerView. A null result throws
        // NullPointerException with a decrypted message.
        val recyclerView = binding.pager.getChildAt(0) as
                RecyclerView? ?: throw NullPointerException(
            StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxEXYhsLOQwMIAwcLBwKO0cZMxEIKR1ACBAMNQoCPwc5JQwZ")
        )
        // Stops the layout manager from binding neighbouring pages ahead of a scroll.
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
        recyclerView.enforceSingleScrollDirection()

        // The default value keeps no fixed number of offscreen pages and leaves caching to the
        // RecyclerView.
        binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The true argument makes the mediator rebuild the tabs whenever the adapter's data
        // changes.
        TabLayoutMediator(
            binding.tabLayout, binding.pager, true,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text = titles[position]
            }).attach()

        // A missing extra defaults to the SYNC_FAILED code, so the button shows. The !! throws if
        // that enum's code is null.
        val syncStatus = intent.getByteExtra(
            StringFog.decrypt("KQwBLzoaOwEaPw=="),
            CardSyncStatusEnum.SYNC_FAILED.code!!
        )
        if (syncStatus != CardSyncStatusEnum.SYNC_FAILED.code) {
            binding.btnSync.visibility = View.GONE
        } else {
            // Only this branch forces the container visible; the other branch hides just btnSync
            // and leaves the container as the layout sets it.
            binding.buttonContainer.visibility = View.VISIBLE
            binding.btnSync.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    // 2: loading state
                    binding.btnSync.updateState(2)
                    // Reads the id again with the same 0L default used for the adapter.
                    viewModel.refresh(intent.getLongExtra(StringFog.decrypt("MxE="), 0L))
                }
            })
        }
        // A null value is ignored, and the observer lives only while this activity's lifecycle is
        // active.
        viewModel.syncResult.observe(this, { response: SyncUserCardResponse? ->
            if (response == null) {
                return@observe
            }

            //服务器标示，此时处理Resonse
            if (response.errorCode == null
                || response.errorCode != TrueOrFalseFlag.TRUE.code
            ) {
                return@observe
            }
            //服务器标示，同步成功
            if (response.errorMsg != null && response.errorMsg.isNotEmpty()) {
                showTopTip(response.errorMsg)
            } else {
                showTopTip(R.string.aclink_update_status_success)
            }
            //同步成功后隐藏同步按钮
            binding.btnSync.visibility = View.GONE
        })
    }
}
