package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R

/**
 * Chooses the keys shown first in the key lists: the user's keys, the top ones ticked; "save"
 * stores the ticked ones in list order.
 */
class TopKeyActivity : BaseFragmentActivity() {

    private val checked = LinkedHashSet<Long>()
    private val adapter = object : BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_item_top_key) {
        override fun convert(holder: BaseViewHolder, item: DoorAuthLiteDTO) {
            holder.setText(R.id.tv_door_name, item.doorName)
            val box = holder.getView<CheckBox>(R.id.cb_top)
            box.setOnCheckedChangeListener(null)
            box.isChecked = checked.contains(item.authId)
            box.setOnCheckedChangeListener { _, isChecked ->
                val id = item.authId ?: return@setOnCheckedChangeListener
                if (isChecked) checked.add(id) else checked.remove(id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_top_key)
        setTitle(R.string.aclink_top_keys)
        val recyclerView = requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        KeyDataRepository.listAesUserKeyByUser(this, null).asLiveData().observe(this) { result ->
            val response = result.getOrNull()?.response ?: return@observe
            val keys = ArrayList<DoorAuthLiteDTO>()
            response.topAuths?.forEach { key ->
                key.authId?.let { checked.add(it) }
                keys.add(key)
            }
            response.auths?.let { keys.addAll(it) }
            adapter.setNewInstance(keys)
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.addTextMenuView(0, R.string.aclink_top_keys_save)
    }

    override fun onMenuClick(menuId: Int): Boolean {
        if (menuId != 0) return super.onMenuClick(menuId)
        val order = adapter.data.mapNotNull { it.authId }.filter { checked.contains(it) }
        KeyDataRepository.setTopKeyList(this, order.joinToString(",")).asLiveData().observe(this) {
            if (it.isSuccess) {
                showTopTip(R.string.aclink_top_keys_saved)
                finish()
            } else {
                showWarningTopTip(it.exceptionOrNull()?.message ?: getString(R.string.load_data_error_2))
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, TopKeyActivity::class.java))
        }
    }
}
