package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository

/**
 * The password tab of the door-access home: the user's doors that open with a password, each with
 * its current password; a door opens the page that changes it. Read again whenever the tab shows.
 */
class PasswordFragment : BaseFragment() {

    private val adapter = object : BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_item_password) {
        override fun convert(holder: BaseViewHolder, item: DoorAuthDTO) {
            holder.setText(R.id.tv_door_name, item.doorName)
            holder.setText(R.id.tv_password, item.newCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).id?.let { UpdatePasswordActivity.actionActivity(requireContext(), it) }
        }
    }

    override fun onResume() {
        super.onResume()
        PasswordDataRepository.listDoorAccessPasswords(requireContext(), null).observe(viewLifecycleOwner) { result ->
            val response = result.getOrNull()?.response ?: return@observe
            val keys = ArrayList<DoorAuthDTO>()
            response.topKeys?.let { keys.addAll(it) }
            response.keys?.let { keys.addAll(it) }
            adapter.setNewInstance(keys)
            view?.findViewById<View>(R.id.tv_empty)?.visibility = if (keys.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
