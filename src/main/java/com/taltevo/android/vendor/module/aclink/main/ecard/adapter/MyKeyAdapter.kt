package com.taltevo.android.vendor.module.aclink.main.ecard.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.rest.common.TrueOrFalseFlag

/**
 * "My keys": one row a key with its door, a password line (hidden until toggled) and the open
 * buttons the key allows: Bluetooth and remote side by side, or one "open" button for the only one.
 */
class MyKeyAdapter(data: MutableList<UserKeyDTO>) :
    BaseQuickAdapter<UserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ecard_my_keys, data) {

    override fun convert(holder: BaseViewHolder, item: UserKeyDTO) {
        val mode = item.mode
        val remote = mode?.remote == TrueOrFalseFlag.TRUE.code
        val bt = mode?.bt == TrueOrFalseFlag.TRUE.code
        val pwd = mode?.pwd == TrueOrFalseFlag.TRUE.code && mode.pwdInfo?.newPwd != null
        holder.setText(R.id.tv_door_name, item.doorName)
        holder.setGone(R.id.tv_door_group, item.doorGroup != 2.toByte())
        holder.setGone(R.id.iv_top, item.sortCode.isNullOrEmpty())
        holder.setGone(R.id.tv_temp_auth, item.supportTempAuth != TrueOrFalseFlag.TRUE.code)
        holder.setGone(R.id.tv_owner_name, true)
        holder.setGone(R.id.tv_password, !pwd)
        holder.setGone(R.id.iv_toggle_pwd, !pwd)
        holder.setText(R.id.tv_password, "******")
        holder.setImageResource(R.id.iv_toggle_pwd, R.drawable.entrance_guard_hide_password_icon)
        holder.getView<View>(R.id.btn_bt_open).visibility = if (bt && remote) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.btn_remote_open).visibility = if (bt && remote) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.btn_open).visibility = if (bt != remote) View.VISIBLE else View.GONE
    }

    /** The screens hand over read-only lists. */
    @JvmName("setNewList")
    fun setNewInstance(list: List<UserKeyDTO>?) {
        super.setNewInstance(list?.toMutableList())
    }
}
