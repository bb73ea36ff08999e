/*
 * Builds a horizontally scrolling RecyclerView of square items backed by a cursor and passes data
 * and the module id on to its adapter. getView creates that adapter, so it must run before
 * changeCursor or setModuleId, which both call into it.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSquareAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollSquareView extends OPPushBaseView {
    private HorizontalScrollSquareAdapter mAdapter;

    public HorizontalScrollSquareView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, parent, false);
        // Medium padding on the sides only, read through the activity's resources, insets the
        // first and last items horizontally.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium), 0);
        // Each getView call replaces the adapter, so later updates only reach the list inflated
        // most recently.
        mAdapter = new HorizontalScrollSquareAdapter(mContext, inflater, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Transparent divider with its default width, so items are separated by empty space rather
        // than a drawn line.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, new ColorDrawable(0)));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void setModuleId(Long moduleId) {
        super.setModuleId(moduleId);
        // Hands over the id the superclass stored, so the adapter and the view hold the same
        // module id.
        mAdapter.setmModuleId(mModuleId);
    }
}
