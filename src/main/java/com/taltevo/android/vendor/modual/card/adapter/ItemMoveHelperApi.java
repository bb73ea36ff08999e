package com.taltevo.android.vendor.modual.card.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** What a list whose rows can be dragged into another order is told. */
public interface ItemMoveHelperApi {
    void onItemMoved(int fromPosition, int toPosition);

    void onMoveStart(RecyclerView.ViewHolder holder);

    void onMoveEnd();

    void onClearView(RecyclerView.ViewHolder holder);
}
