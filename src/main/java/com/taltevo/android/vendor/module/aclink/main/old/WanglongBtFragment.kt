package com.taltevo.android.vendor.module.aclink.main.old

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment

/**
 * The Bluetooth tab when the Wanglong door system is on (BaseConfig.isAclinkWanglong): the nearby
 * doors of the user's Bluetooth keys, as in the plain Bluetooth tab.
 */
class WanglongBtFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, BluetoothFragment.newInstance()).commit()
        }
    }
}
