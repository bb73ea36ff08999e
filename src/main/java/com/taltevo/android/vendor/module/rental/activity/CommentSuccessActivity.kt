/*
 * Shows a confirmation screen with two exits, both wired through MildClickListener and both
 * finishing this activity. One returns to the previous screen. The other opens
 * CommentCenterActivity on its second tab, forwarding the resource type id that actionActivity
 * stored in the Intent.
 */
package com.taltevo.android.vendor.module.rental.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.android.vendor.module.rental.databinding.RentalActivityCommentSuccessBinding
import com.gyf.immersionbar.ImmersionBar

class CommentSuccessActivity : BaseFragmentActivity() {

    private lateinit var binding: RentalActivityCommentSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RentalActivityCommentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        navigationBar?.showDivider = false
        // This button only finishes, so the screen below this one in the back stack shows again.
        binding.btnViewOrderDetail.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                finish()
            }
        })
        binding.btnViewComments.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Forwards the received id, or 0 if it is missing, under the key
                // CommentCenterActivity reads. Position 1 selects its second tab.
                CommentCenterActivity.actionActivity(
                    this@CommentSuccessActivity,
                    intent.getLongExtra(StringFog.decrypt("KBAcIxwcORA7NRkLExE="), 0), 1
                )
                // Finishing after startActivity keeps this screen out of the back stack behind the
                // comment center.
                finish()
            }
        })
    }

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, resourceTypeId: Long) {
            val intent = Intent(context, CommentSuccessActivity::class.java)
            intent.putExtra(StringFog.decrypt("KBAcIxwcORA7NRkLExE="), resourceTypeId)
            context.startActivity(intent)
        }
    }
}
