package com.taltevo.android.vendor.module.aclink.main.iccard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.aclink.rest.card.CardSyncStatusEnum
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.R

/**
 * The IC-card tab of door access: the user's door cards (number, whether they reached the doors);
 * a card opens the list of its doors.
 */
class ICCardFragment : BaseFragment() {

    private val adapter = object : BaseQuickAdapter<DoorAccessCardDTO, BaseViewHolder>(R.layout.aclink_item_iccard) {
        override fun convert(holder: BaseViewHolder, item: DoorAccessCardDTO) {
            holder.setText(R.id.tv_card_no, item.cardNo?.toString() ?: "")
            holder.setText(
                R.id.tv_status,
                if (item.syncStatus == CardSyncStatusEnum.SYNC_FAILED.code) R.string.aclink_iccard_sync_failed else R.string.aclink_iccard_synced
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_iccard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        val tvEmpty = view.requireViewById<TextView>(R.id.tv_empty)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val card = adapter.getItem(position)
            ICCardAuthActivity.actionActivity(requireContext(), card.id ?: 0L, card.syncStatus ?: CardSyncStatusEnum.SYNCED.code!!)
        }
        ICCardDataRepository.listDoorAccessCards(requireContext()).observe(viewLifecycleOwner) { result ->
            val cards = result.getOrNull()?.response?.doorAccessCards.orEmpty()
            adapter.setNewInstance(cards.toMutableList())
            tvEmpty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ICCardFragment = ICCardFragment()
    }
}
