package com.taltevo.android.vendor.modual.communityforum.adapter.hodler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row shown when the list has no posts. */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
