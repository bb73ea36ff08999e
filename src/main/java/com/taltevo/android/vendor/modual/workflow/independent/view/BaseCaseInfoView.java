package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * The information part of a workflow case screen for one kind of case: its view is built once
 * (mContainer) and bound to the case (a FlowCaseBriefDTO or FlowCaseDetailDTOV2) and its form
 * values.
 */
public abstract class BaseCaseInfoView {

    protected final Context mContext;
    protected final Bundle mBundle;
    protected ViewGroup mContainer;
    /** The case's FlowCaseStatus code as last learned. */
    protected byte mStatus;
    /** The case's title as shown. */
    protected String mTitle;

    public BaseCaseInfoView(Context context, Bundle bundle) {
        mContext = context;
        mBundle = bundle;
    }

    public abstract View getView();

    public abstract void bindData(Object data, GeneralFormValueDTO form);

    public void onDestroy() {
    }
}
