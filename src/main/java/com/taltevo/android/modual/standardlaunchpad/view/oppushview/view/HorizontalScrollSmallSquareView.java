/*
 * Builds a horizontally scrolling RecyclerView of small square items and passes the cursor data
 * and the module id on to the adapter it creates. getView must run first, because changeCursor and
 * setModuleId both go through the adapter that only getView assigns.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSmallSquareAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollSmallSquareView extends OPPushBaseView {
    private HorizontalScrollSmallSquareAdapter mAdapter;

    public HorizontalScrollSmallSquareView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, parent, false);
        // Extra-large padding goes on the left and right only, so the first and last items sit
        // inset from the screen edges.
        recyclerView.setPadding(TaltevoApp.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_xl), 0, TaltevoApp.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_xl), 0);
        // A new adapter is made on every getView call and replaces the earlier one, so later
        // cursor and module-id updates only reach the list inflated most recently.
        mAdapter = new HorizontalScrollSmallSquareAdapter(mContext, inflater, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A transparent divider with its width set to the medium spacing gives an empty gap
        // between neighbouring items, and turning off the last divider keeps the end padding as
        // the only space after the final item.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 0, new ColorDrawable(0));
        itemDecoration.setWidth(TaltevoApp.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        itemDecoration.setLastDividerEnable(false);
        recyclerView.addItemDecoration(itemDecoration);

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
        // Passes the field the superclass has just set, so the adapter gets the stored module id.
        mAdapter.setmModuleId(mModuleId);
    }
}
