package com.taltevo.android.vendor.modual.communityforum.adapter.hodler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of a post of a type this version can't show. */
public class UnsupportHolder extends RecyclerView.ViewHolder {

    public UnsupportHolder(View itemView) {
        super(itemView);
    }
}
