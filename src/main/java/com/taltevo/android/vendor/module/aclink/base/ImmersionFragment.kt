/*
 * Base fragment that passes its lifecycle, visibility and configuration callbacks to an
 * ImmersionProxy so the immersion bar library can track it. Each override calls super first and
 * then the proxy, so the fragment's own state is updated before the proxy reacts. Bar setup is
 * enabled by default. Subclasses fill in the empty hooks to style the bar and to react to lazy
 * loading and visibility changes.
 */
package com.taltevo.android.vendor.module.aclink.base

import android.content.res.Configuration
import android.os.Bundle
import com.taltevo.android.base.BaseFragment
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy

open class ImmersionFragment : BaseFragment(), ImmersionOwner {

    /**
     * Created on first use. setUserVisibleHint can run before onCreate, and lazy makes sure the
     * proxy exists whichever callback comes first.
     */
    private val mImmersionProxy: ImmersionProxy by lazy { ImmersionProxy(this) }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionProxy.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
    }

    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }

    /**
     * Opts every subclass in by default; a subclass can override this to return false.
     */
    override fun immersionBarEnabled(): Boolean = true

    /**
     * Empty by default; subclasses put their bar styling here.
     */
    override fun initImmersionBar() {

    }

    override fun onLazyBeforeView() {

    }

    override fun onLazyAfterView() {

    }

    /**
     * Visibility hooks are left empty for subclasses that must react when the fragment is shown or
     * hidden.
     */
    override fun onInvisible() {

    }

    override fun onVisible() {

    }
}
