package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

/**
 * The OPPush row of wide items (picture, title and subtitle), each four fifths of the row's width
 * so that the next one peeks in.
 */
public class HorizontalScrollWideAdapter extends OPPushCursorAdapter {

    private final RecyclerView mRecyclerView;

    public HorizontalScrollWideAdapter(Context context, LayoutInflater inflater, Cursor cursor, RecyclerView recyclerView) {
        super(context, inflater, cursor);
        mRecyclerView = recyclerView;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.oppush_horizontal_scroll_wide_item;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = super.onCreateViewHolder(parent, viewType);
        int width = mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
        if (width > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = width * 4 / 5;
            holder.itemView.setLayoutParams(params);
        }
        return holder;
    }
}
