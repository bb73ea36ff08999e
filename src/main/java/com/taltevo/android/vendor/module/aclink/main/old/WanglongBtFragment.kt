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

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: containerId.takeIf { it != View.NO_ID } ?: View.generateViewId()
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, BluetoothFragment.newInstance()).commit()
        }
    }

    private companion object {
        const val KEY_CONTAINER_ID = "wanglong_bt_container_id"
    }
}
