package com.taltevo.android.vendor.module.aclink.main.shake

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** Chooses the door that shaking the phone opens, among the user's Bluetooth keys. */
class ShakeDeviceChooseActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_top_key)
        setTitle(R.string.aclink_shake_choose_door)
        val keys: List<DoorAuthLiteDTO> = GsonHelper.fromJson<List<DoorAuthLiteDTO>>(
            intent.getStringExtra(KEY_DATA) ?: "[]", object : TypeToken<List<DoorAuthLiteDTO>>() {}.type
        ) ?: emptyList()
        val adapter = object : BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(
            R.layout.aclink_item_authorize_info, keys.filter { !it.hardwareId.isNullOrEmpty() }.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: DoorAuthLiteDTO) {
                holder.setText(R.id.tv_title, item.doorName)
                holder.setText(R.id.tv_content, item.ownerName)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val key = adapter.getItem(position)
            val data = Intent()
            // the extras AclinkSettingActivity reads: door name and device address
            data.putExtra(StringFog.decrypt("PhoAPjYAOxgK"), key.doorName)
            data.putExtra(StringFog.decrypt("PhoAPjYDOxY="), key.hardwareId)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        val list = requireViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun actionActivityForResult(activity: Activity, data: String, requestCode: Int) {
            val intent = Intent(activity, ShakeDeviceChooseActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
