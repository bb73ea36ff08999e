/*
 * Hosts ICCardFragment as the window's whole content under a navigation bar with no divider. It
 * slides in from the bottom and slides back out on finish. actionActivity passes an optional
 * display name as an extra, and onAttachFragment reads it back as the title, falling back to a
 * string resource when the extra is absent.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic

class ICCardActivity : BaseFragmentActivity() {

    companion object {

        /**
         * 允许外部调用
         */
        @JvmStatic
        fun actionActivity(context: Context, displayName: String?) {
            val intent = Intent(context, ICCardActivity::class.java)
            // The same decrypted key is read in onAttachFragment, so the two must stay identical.
            intent.putExtra(StringFog.decrypt("PhwcPAUPIzsOIQw="), displayName)
            // The cast runs after startActivity, so a non-Activity context starts the screen and
            // then throws ClassCastException.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(
                R.anim.activity_bottom_enter,
                R.anim.activity_open_exit
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        val navigationBar = navigationBar
        navigationBar?.setShowDivider(false)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Targets android.R.id.content, so no layout of this activity is inflated.
        // commitAllowingStateLoss avoids an exception if the state has already been saved.
        transaction.replace(android.R.id.content, ICCardFragment.newInstance())
        transaction.commitAllowingStateLoss()
    }

    /**
     * Runs for every fragment attached, so the title is set again on each attach.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        var title = intent.getStringExtra(StringFog.decrypt("PhwcPAUPIzsOIQw="))
        if (null == title) {
            title =
                getString(R.string.aclink_title_open_via_iccard) //门禁的title
        }
        // Only a null extra falls back to the resource; an empty string leaves the existing title
        // unchanged.
        if (title.isNotEmpty()) {
            val navigationBar = navigationBar
            navigationBar?.setTitle(title)
        }
    }

    override fun finish() {
        super.finish()
        // Pairs with the bottom-enter animation used in actionActivity, reversing it on close.
        overridePendingTransition(
            R.anim.activity_close_enter,
            R.anim.activity_bottom_exit
        )
    }
}
