package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.rest.issues.IssueOperationRecordDTO;

/**
 * One block of a task's dynamic (operation record) row: inflates its layout into the row's content
 * container, sets up its views and shows the part of a record it stands for.
 */
public abstract class BaseDynamicWidget {

    protected final Context context;
    protected final View view;

    public BaseDynamicWidget(Context context, ViewGroup parent) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(layoutView(), parent, false);
        initViews();
    }

    protected abstract int layoutView();

    protected abstract void initViews();

    public abstract void bindData(IssueOperationRecordDTO dto);

    public View getView() {
        return view;
    }
}
