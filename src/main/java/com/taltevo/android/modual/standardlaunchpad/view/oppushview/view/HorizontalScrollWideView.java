/*
 * Builds a horizontally scrolling RecyclerView of wide items backed by a cursor, with medium side
 * padding and transparent gaps between items. getView creates the adapter and gives it the
 * RecyclerView itself, and changeCursor and setModuleId only forward to that adapter, so they need
 * getView to have run first.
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
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollWideAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollWideView extends OPPushBaseView {
    private HorizontalScrollWideAdapter mAdapter;

    public HorizontalScrollWideView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, parent, false);
        recyclerView.setPadding(
                TaltevoApp.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium), 0,
                TaltevoApp.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium), 0
        );
        // Unlike the square variants, this adapter also gets the RecyclerView it is attached to,
        // along with the context and inflater, and it starts with no cursor until changeCursor
        // supplies one.
        mAdapter = new HorizontalScrollWideAdapter(mContext, inflater, null, recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider is drawn with a fully transparent color, so it only adds space between
        // neighbouring items.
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
        // Forwards the id stored by the superclass so the adapter stays in step with this view.
        mAdapter.setmModuleId(mModuleId);
    }
}
