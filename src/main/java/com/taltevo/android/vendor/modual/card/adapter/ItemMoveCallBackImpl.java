package com.taltevo.android.vendor.modual.card.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dragging rows up and down between two positions (a header or footer outside them stays); the
 * moves go to the {@link ItemMoveHelperApi}. A drag starts on a long press, by the list's owner.
 */
public class ItemMoveCallBackImpl extends ItemTouchHelper.Callback {

    private final ItemMoveHelperApi mHelperApi;
    private int mDragStartPosition = 0;
    private int mDragEndPosition = Integer.MAX_VALUE;

    public ItemMoveCallBackImpl(ItemMoveHelperApi helperApi) {
        mHelperApi = helperApi;
    }

    public void setDragStartPosition(int dragStartPosition) {
        mDragStartPosition = dragStartPosition;
    }

    public void setDragEndPosition(int dragEndPosition) {
        mDragEndPosition = dragEndPosition;
    }

    private boolean inRange(int position) {
        return position >= mDragStartPosition && position <= mDragEndPosition;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!inRange(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!inRange(from) || !inRange(to)) {
            return false;
        }
        mHelperApi.onItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mHelperApi.onMoveStart(viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            mHelperApi.onMoveEnd();
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        mHelperApi.onClearView(viewHolder);
    }
}
