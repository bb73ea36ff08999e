package com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice

/** The doors in Bluetooth range, each with its "open" button (R.id.btn_open_door). */
class BluetoothOpenDoorAdapter(data: MutableList<LockDevice>) :
    BaseQuickAdapter<LockDevice, BaseViewHolder>(R.layout.aclink_recycler_item_bluetooth_open_door, data) {

    override fun convert(holder: BaseViewHolder, item: LockDevice) {
        holder.setText(R.id.tv_door_name, item.doorName ?: item.bleDevice.name)
    }
}
