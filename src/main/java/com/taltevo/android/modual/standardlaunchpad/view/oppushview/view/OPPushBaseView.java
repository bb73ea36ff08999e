package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One way of showing an OPPush widget's items (the group's style chooses it): its view, fed the
 * items as a cursor over the OPPush cache.
 */
public abstract class OPPushBaseView {

    protected Activity mContext;
    protected Long mModuleId;

    public OPPushBaseView(Activity activity) {
        mContext = activity;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup parent);

    /** Shows the cursor's items (null: none). */
    public abstract void changeCursor(Cursor cursor);

    /** The module the widget's items belong to. */
    public void setModuleId(Long moduleId) {
        mModuleId = moduleId;
    }
}
